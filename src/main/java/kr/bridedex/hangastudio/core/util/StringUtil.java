/*
 * Null-tolerant string checks: isEmpty treats whitespace-only text as empty, toNotNull maps null
 * to "", and isEquals counts two nulls as equal.
 */
package kr.bridedex.hangastudio.core.util;

public class StringUtil
{
    public static boolean isEmpty(String str)
    {
        return str == null || str.trim().length() == 0;
    }

    public static String toNotNull(String str)
    {
        return (str == null) ? "" : str;
    }

    public static boolean isEquals(String str1, String str2)
    {
        return (str1 == null) ? str2 == null : str1.equals(str2);
    }
}
