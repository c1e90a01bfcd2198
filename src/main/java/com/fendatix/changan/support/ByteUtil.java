/*
 * Joins two bytes into a big-endian short, with b1 as the high byte.
 */
package com.fendatix.changan.support;

public class ByteUtil {
    public static short toShort(byte b1,byte b2){
       return (short) ((b1&0xFF)<<8 | b2 & 0xFF);
    }
}
