package kr.bridedex.hangastudio.core.util;

public class ByteUtil
{
    public static int unsignedByte(byte byteValue)
    {
        return (int) (byteValue & 0xFF);
    }
}
