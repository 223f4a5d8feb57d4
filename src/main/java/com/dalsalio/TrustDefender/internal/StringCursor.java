package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StringCursor {
    public static int stepMultiplier = 23;

    /** Start of the high surrogate range. */
    public final static int highSurrogateStart = 0xD800;

    /** Start of the low surrogate range. */
    public final static int lowSurrogateStart = 0xDC00;

    public static int stepOffset = 1;

    /** End (exclusive) of the high surrogate range. */
    public final static int highSurrogateEnd = 0xDC00;

    /** End (exclusive) of the surrogate range. */
    public final static int surrogateRangeEnd = 0xE000;
    public static int expectedCheck;
    public static int modulus = 2;

    public static int getSeed() {
        return 0x50;
    }

    /** Next index to read. */
    private int index;

    /** Length of the string. */
    private final int length;

    /** Source string to be read. */
    private final String source;

    public StringCursor(String sourceString) {
        source = sourceString;
        length = sourceString.length();
    }

    public boolean hasNextChar() {
        try {
            if (index >= length) {
                return false;
            }
            if (stepMultiplier * (stepOffset + stepMultiplier) % modulus != 0) {
                stepMultiplier = 0x3A;
                Method method = StringCursor.class.getMethod(DecoderRegistry.decodeSingleString("", '7', '\u0001'));
                int i = ((Integer) method.invoke((Object) null)).intValue();
                expectedCheck = i;
            }
            return true;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Returns the current code unit and advances the cursor. */
    public int nextChar() throws Throwable {
        try {
            char str = source.charAt(index);
            if (stepMultiplier * (stepOffset + stepMultiplier) % modulus != expectedCheck) {
                stepMultiplier = 0x43;
                Method method = StringCursor.class.getMethod(DecoderRegistry.decodePairString("", '\t', '\u0091', '\u0002'));
                int i = ((Integer) method.invoke((Object) null)).intValue();
                expectedCheck = i;
            }
            ++index;
            if (stepMultiplier * (stepOffset + stepMultiplier) % modulus != expectedCheck) {
                stepMultiplier = 0x3A;
                Method method = StringCursor.class.getMethod(DecoderRegistry.decodeSingleString("", '\u0015', '\u0003'));
                int i = ((Integer) method.invoke((Object) null)).intValue();
                expectedCheck = i;
            }
            return str & 0xFFFF;
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
