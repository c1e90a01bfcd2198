/*
 * Holds byte and short constants in nested classes: opcodes 0 to 5, state codes 0x0a to 0x0c,
 * service id codes 0 to 3, level codes 0 to 2, plus short range, limit and default values.
 */
package com.fendatix.changan.support;

/**
 * 常量定义
 */
public class ProtocolConstants {
    public static final class OpCodes{
        public static final byte OP_0 = 0x00;
        public static final byte OP_1 = 0x01;
        public static final byte OP_2 = 0x02;
        public static final byte OP_3 = 0x03;
        public static final byte OP_4 = 0x04;
        public static final byte OP_5 = 0x05;
    }
    
    public static final class StateCodes{
        /**
         * State codes start at 0x0a, so their values never coincide with any opcode, service id or
         * level code.
         */
        public static final byte STATE_A = 0x0a;
        public static final byte STATE_B = 0x0b;
        public static final byte STATE_C = 0x0c;
    }
    
    public static final class ServiceIdCodes {
        public static final byte TYPE_0 = 0x00;
        public static final byte TYPE_1 = 0x01;
        public static final byte TYPE_2 = 0x02;
        public static final byte TYPE_3 = 0x03;
    }
    
    public static final class LevelCodes{
        public static final byte LEVEL_0 = 0x00;
        public static final byte LEVEL_1 = 0x01;
        public static final byte LEVEL_2 = 0x02;
    }
    
    public static final class ShortRange{
        /**
         * Only LOW_VALUE is nonzero; the range runs from -256 up to zero.
         */
        public static final short LOW_VALUE = -256;
        public static final short HIGH_VALUE = 0;
    }
    
    public static final class ShortLimits{
        public static final short MIN_VALUE = 0;
    }
    
    public static final class ShortDefaults{
        public static final short DEFAULT_VALUE = 0;
    }
}
