package app.coroutine;

import c9.class__2;
import f6.i_2;
import f6.o_2;

public final class BoxingKt {
    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Boolean boxBoolean(boolean value) {
        // Autoboxing goes through Boolean.valueOf and returns the shared TRUE or FALSE instance.
        return value;
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Byte boxByte(byte value) {
        // Autoboxing goes through Byte.valueOf, and every byte value is cached.
        return value;
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Character boxChar(char value) {
        // The constructors from here on always allocate a new object. Two boxes of the same value
        // are equal() but never ==.
        return new Character(value);
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Short boxShort(short value) {
        return new Short(value);
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Long boxLong(long value) {
        return new Long(value);
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Float boxFloat(float value) {
        return new Float(value);
    }

    @class__2
    @i_2
    @o_2(version = "1.3")
    public static final Double boxDouble(double value) {
        return new Double(value);
    }
}
