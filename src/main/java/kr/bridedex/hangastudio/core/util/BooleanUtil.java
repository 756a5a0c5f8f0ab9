/*
 * Converts a Boolean to a primitive boolean, reading null as false.
 */
package kr.bridedex.hangastudio.core.util;

public class BooleanUtil
{
    public static boolean booleanValue(Boolean boolObj)
    {
        if (boolObj == null) return false;

        return boolObj.booleanValue();
    }
}
