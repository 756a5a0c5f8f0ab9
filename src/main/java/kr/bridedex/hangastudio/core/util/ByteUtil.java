/*
 * Widens a signed byte to its unsigned int value, so byte -1 becomes 255.
 */
package kr.bridedex.hangastudio.core.util;

public class ByteUtil
{
    public static int unsignedByte(byte byteValue)
    {
        return byteValue & 0xFF;
    }
}
