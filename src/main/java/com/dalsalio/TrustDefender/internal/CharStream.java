package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CharStream {
    public static final int LOW_SURROGATE_MIN = 0xdc00;
    public static int checkModulus = 2;
    public static final int HIGH_SURROGATE_MIN = 0xd800;
    public static int scratchValue = 91;
    public static final int HIGH_SURROGATE_BOUND = 0xdc00;
    public static int stepFactor = 1;
    public static int lastResult;
    public static final int LOW_SURROGATE_BOUND = 0xe000;
    private int position; // current reading index
    private final String source;
    private final int length;

    public CharStream(String source) {
        this.source = source;
        this.length = source.length();
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantThirtyOne() {
        return 31;
    }

    public static int constantTwo() {
        return 2;
    }

    public int nextChar() {
        try {
            char result = source.charAt(position);
            position++;

            // Counter bookkeeping; members are resolved reflectively by encoded name
            // and the returned character is not affected.
            int current = scratchValue;
            if (current * (stepFactor + current) % checkModulus != 0) {
                scratchValue = 20;
                stepFactor = (Integer) invoke(CharStream.class
                        .getMethod(NameDecoder.decodeWithTwoKeys("", 'B', '\u0001')), null);
                int saved = scratchValue;
                int addend = (Integer) invoke(CharStream.class
                        .getMethod(NameDecoder.decodeWithThreeKeys("", '\u00ad', 'O', '\u0002')), null);
                int product = (saved + addend) * scratchValue;
                int divisor = (Integer) invoke(CharStream.class
                        .getMethod(NameDecoder.decodeWithTwoKeys("", '\u00fa', '\0')), null);
                if (product % divisor != lastResult) {
                    scratchValue = (Integer) invoke(CharStream.class
                            .getMethod(NameDecoder.decodeWithTwoKeys("", 'u', '\u0001')), null);
                    lastResult = (Integer) invoke(CharStream.class
                            .getMethod(NameDecoder.decodeWithTwoKeys("", '\u009b', '\0')), null);
                }
            }

            return result & 0xffff;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean hasNext() {
        return position < length;
    }

    private static Object invoke(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
