package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SupplementaryCodec
        extends CodecBase {
    public static int modulus = 2;
    private static final int CODE_POINT_LIMIT = 0x110000;
    public static int offsetStep = 1;
    private static final int PLANE_SIZE = 1 << 20;
    private static final int SUPPLEMENTARY_BASE = 0x10000;
    public static int stateA;
    public static int stateB;
    private static final boolean assertionsOff;

    static {
        stateA = 7;
        boolean z;
        if (!SupplementaryCodec.class.desiredAssertionStatus()) {
            z = true;
            int current = stateA;
            if (current * (offsetStep + current) % modulus != 0) {
                stateA = invokeStatic(StringDecoder.decodeWithDecoder("", '\u00b4', '\u0005'));
                stateB = 64;
            }
        } else {
            z = false;
        }
        assertionsOff = z;
    }

    // The static accessors below are looked up by name through reflection.
    public static int b042E042E042EЮЮ042E() {
        return 2;
    }

    public static int b042EЮ042EЮЮ042E() {
        return 0;
    }

    public static int bЮ042E042EЮЮ042E() {
        return 1;
    }

    public static int bЮЮЮ042EЮ042E() {
        return 1;
    }

    /**
     * Map a supplementary code point to its index within the supplementary range.
     */
    @Override
    public int toIndex(int index) throws IllegalAccessException, NoSuchMethodException {
        if (!assertionsOff) {
            int current = stateA;
            if ((offsetStep + current) * current % modulus != stateB) {
                stateA = invokeStatic(StringDecoder.decodeWithDecoder("", '.', '\u0002'));
                stateB = 7;
                int refreshed = stateA;
                int moduloA = (offsetStep + refreshed) * refreshed % modulus;
                if (moduloA != invokeStatic(StringDecoder.decodeWithTransform("", 'j', 'E', '\u0003'))) {
                    stateA = invokeStatic(StringDecoder.decodeWithTransform("", '\u0004', '\u00fd', '\u0002'));
                    stateB = invokeStatic(StringDecoder.decodeWithTransform("", '\f', '\u00bd', '\u0002'));
                }
            }
            if (index < SUPPLEMENTARY_BASE) {
                throw new AssertionError("");
            }
        }
        return index - SUPPLEMENTARY_BASE;
    }

    /**
     * Calculate the number of code points in the supplementary range.
     */
    @Override
    public int getRangeSize() throws IllegalAccessException, NoSuchMethodException {
        int temp = invokeStatic(StringDecoder.decodeWithTransform("", 'K', '\u00a4', '\u0003')) + offsetStep;
        temp *= invokeStatic(StringDecoder.decodeWithDecoder("", '\u00a3', '\u0005'));
        if (temp % invokeStatic(StringDecoder.decodeWithDecoder("", '\u00a8', '\u0004')) != stateB) {
            stateB = invokeStatic(StringDecoder.decodeWithTransform("", '\u00f9', '6', '\u0002'));
            int current = stateA;
            if ((offsetStep + current) * current % modulus != stateB) {
                stateA = invokeStatic(StringDecoder.decodeWithDecoder("", '\u00ce', '\u0005'));
                stateB = invokeStatic(StringDecoder.decodeWithTransform("", '\u00dc', 'K', '\u0001'));
            }
        }
        return PLANE_SIZE;
    }

    /**
     * A valid code point is anything from the start of supplements up to the upper limit.
     */
    @Override
    public boolean isValidCodePoint(int cp) throws IllegalAccessException, NoSuchMethodException {
        if (cp < SUPPLEMENTARY_BASE) {
            return false;
        }
        int current = stateA;
        if ((offsetStep + current) * current % modulus != stateB) {
            if (current * (invokeStatic(StringDecoder.decodeWithDecoder("", '\u00f7', '\u0002')) + current) % modulus != 0) {
                stateA = invokeStatic(StringDecoder.decodeWithDecoder("", 'e', '\0'));
                stateB = 19;
            }
            stateA = invokeStatic(StringDecoder.decodeWithDecoder("", '\u0090', '\u0004'));
            stateB = 5;
        }
        return cp < CODE_POINT_LIMIT;
    }

    /**
     * Convert an index into a code point of the supplementary range.
     */
    @Override
    public int fromIndex(int cp) {
        cp %= PLANE_SIZE;
        if (cp < 0) {
            cp += PLANE_SIZE;
            boolean moduloCheck = (stateA + offsetStep) * stateA % modulus == stateB;
            if (!moduloCheck) {
                int current = stateA;
                if ((offsetStep + current) * current % modulus != stateB) {
                    stateA = 80;
                    stateB = 91;
                }
                stateA = 62;
                stateB = invokeStatic(StringDecoder.decodeWithDecoder("", '\u0003', '\0'));
            }
        }
        return cp + SUPPLEMENTARY_BASE;
    }

    // Calls one of this class's public static accessors by name; failures propagate unwrapped.
    private static int invokeStatic(String name) {
        try {
            Method method = SupplementaryCodec.class.getMethod(name);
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
