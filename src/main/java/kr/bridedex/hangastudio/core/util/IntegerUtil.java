/*
 * Unboxes Integers, or parses Strings, to int with a fallback default, and compares two Integers
 * by value with null-tolerant rules.
 */
package kr.bridedex.hangastudio.core.util;

public class IntegerUtil
{
    public static int intValue(Integer intObj, int defValue)
    {
        if (intObj == null) return defValue;

        return intObj.intValue();
    }

    public static int intValue(Integer intObj)
    {
        // Uses -1 as the default, so a null input and a real -1 return the same result.
        return intValue(intObj, -1);
    }

    public static int intValue(String str, int defValue)
    {
        if (str == null) return intValue((Integer) null, defValue);

        // The parsed value goes through the one-argument overload, so defValue is used only for
        // null; a non-numeric string such as "abc" makes Integer.valueOf throw
        // NumberFormatException.
        return intValue(Integer.valueOf(str));
    }

    public static int intValue(String str)
    {
        return intValue(str, -1);
    }

    public static boolean compareIntValue(Integer int1Obj, Integer int2Obj)
    {
        if (int1Obj == null || int2Obj == null)
        {
            return false;
        } else
        {
            // Compares unboxed values, not references, so two equal Integers outside the boxing
            // cache still match; either argument being null gives false.
            if (int1Obj.intValue() == int2Obj.intValue())
            {
                return true;
            } else
            {
                return false;
            }
        }
    }
}
