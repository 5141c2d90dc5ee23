/*
 * Static helpers that turn each of the eight primitive types into its wrapper object. boolean and
 * byte are autoboxed, which goes through the valueOf cache, so equal inputs give the same
 * instance. The other six call wrapper constructors, which return a new object on every call.
 */
package app.coroutine;

import org.jetbrains.annotations.NotNull;
import kotlin.PublishedApi;
import kotlin.SinceKotlin;

public final class BoxingKt {
    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Boolean boxBoolean(boolean value) {
        // Autoboxing returns the shared Boolean.TRUE or Boolean.FALSE, never a new object.
        return value;
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Byte boxByte(byte value) {
        return value;
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Character boxChar(char value) {
        // A constructor always allocates, so two calls with the same char give objects that are
        // equal but not identical.
        return new Character(value);
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Short boxShort(short value) {
        return new Short(value);
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Long boxLong(long value) {
        return new Long(value);
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Float boxFloat(float value) {
        return new Float(value);
    }

    @NotNull
    @PublishedApi
    @SinceKotlin(version = "1.3")
    public static final Double boxDouble(double value) {
        return new Double(value);
    }
}
