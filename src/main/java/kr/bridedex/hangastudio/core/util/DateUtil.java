/*
 * Static helpers that convert between Date and String with a caller-given SimpleDateFormat
 * pattern, building a new formatter on every call.
 */
package kr.bridedex.hangastudio.core.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil
{
    public static String getString(Date date, String pattern)
    {
        if (date == null) return null;

        return new SimpleDateFormat(pattern).format(date);
    }

    public static Date getDate(String str, String pattern) throws Exception
    {
        if (StringUtil.isEmpty(str)) return null;

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling them
        // over. The input is trimmed first, and blank input gives null.
        format.setLenient(false);
        return format.parse(str.trim());
    }

    public static Date getToday()
    {
        return new Date();
    }
}
