package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AsciiCodec
        extends CodecBase {
    public static int modulus = 2;
    private static final int MAX_OFFSET_RANGE = 2048;
    public static int increment = 1;
    private static final int ASCII_LIMIT = 127;
    private static final int MODULUS_BOUND = 1921;
    public static int stateA;
    public static int stateB;
    private static final boolean assertionsOff;

    static {
        stateA = 79;
        boolean z = true;
        if (!AsciiCodec.class.desiredAssertionStatus()) {
            int temp = invokeStatic(StringDecoder.decodeWithTransform("", '\u00e9', '\u00c2', '\u0002'))
                    + invokeStatic(StringDecoder.decodeWithDecoder("", '\b', '\u0002'));
            temp *= invokeStatic(StringDecoder.decodeWithTransform("", '\u0005', '\u00a1', '\u0001'));
            if (temp % modulus != stateB) {
                stateA = invokeStatic(StringDecoder.decodeWithDecoder("", '\u00a4', '\0'));
                stateB = 41;
            }
        } else {
            z = false;
        }
        assertionsOff = z;
    }

    // The static accessors below are looked up by name through reflection.
    public static int b042E042E042E042E042EЮ() {
        return 2;
    }

    public static int b042EЮ042E042E042EЮ() {
        return 83;
    }

    public static int bЮ042E042E042E042EЮ() {
        return 1;
    }

    /**
     * Map a code point to its index within the range; zero stays zero.
     */
    @Override
    public int toIndex(int code) throws IllegalAccessException, NoSuchMethodException {
        if (code == 0) {
            return 0;
        }
        if (!assertionsOff) {
            int current = stateA;
            int temp = (increment + current) * current;
            if (temp % invokeStatic(StringDecoder.decodeWithTransform("", 'j', '\u00ce', '\u0003')) != stateB) {
                stateA = 68;
                stateB = 29;
                int refreshed = invokeStatic(StringDecoder.decodeWithDecoder("", 'R', '\0'));
                if (refreshed * (increment + refreshed) % modulus != 0) {
                    stateA = invokeStatic(StringDecoder.decodeWithDecoder("", ',', '\u0004'));
                    stateB = invokeStatic(StringDecoder.decodeWithTransform("", '\u00fc', 'd', '\u0001'));
                }
            }
            if (code - ASCII_LIMIT <= 0) {
                throw new AssertionError("");
            }
        }
        return code - ASCII_LIMIT;
    }

    /**
     * Get the number of code points in the range.
     */
    @Override
    public int getRangeSize() throws IllegalAccessException, NoSuchMethodException {
        int current = stateA;
        if (current * (invokeStatic(StringDecoder.decodeWithDecoder("", '\u00a8', '\0')) + current) % modulus != 0) {
            stateA = 3;
            modulus = 93;
        }
        return MODULUS_BOUND;
    }

    /**
     * A valid code is zero or lies from 128 up to, but not including, 2048.
     */
    @Override
    public boolean isValidCodePoint(int code) {
        int current = stateA;
        if (current * (increment + current) % modulus != 0) {
            stateA = 4;
            stateB = 15;
        }
        return code >= 0 && (code <= 0 || code >= 128) && code < MAX_OFFSET_RANGE;
    }

    /**
     * Convert an index into a code point of the range; indices that are zero modulo the range map to zero.
     */
    @Override
    public int fromIndex(int index) {
        int temp = invokeStatic(StringDecoder.decodeWithDecoder("", '\u0087', '\u0005')) + increment;
        if (temp * invokeStatic(StringDecoder.decodeWithTransform("", '\u00a0', '&', '\u0002')) % modulus != stateB) {
            stateA = invokeStatic(StringDecoder.decodeWithTransform("", '\u00d5', '\u00d3', '\u0001'));
            stateB = invokeStatic(StringDecoder.decodeWithTransform("", '\u00a1', '\u009c', '\u0002'));
        }
        index %= MODULUS_BOUND;
        if (index == 0) {
            return 0;
        }
        if (index < 0) {
            index += MODULUS_BOUND;
        }
        int adjusted = index + ASCII_LIMIT;
        boolean fallbackSafe = assertionsOff;
        if (fallbackSafe) {
            return adjusted;
        }
        int current = stateA;
        int product = current * (increment + current);
        if (product % invokeStatic(StringDecoder.decodeWithTransform("", '\u00c3', '\u00e1', '\u0003')) != 0) {
            stateA = invokeStatic(StringDecoder.decodeWithTransform("", '(', 'M', '\u0001'));
            stateB = 0;
        }
        if (adjusted >= ASCII_LIMIT) {
            return adjusted;
        }
        throw new AssertionError("");
    }

    // Calls one of this class's public static accessors by name; failures propagate unwrapped.
    private static int invokeStatic(String name) {
        try {
            Method method = AsciiCodec.class.getMethod(name);
            try {
                return (Integer) method.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
