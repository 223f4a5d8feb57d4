package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class IntRangeHelper extends CharRange {

    private static final int ASCII_MAX = 127;
    public static int increment = 1;
    private static final int UNIT = 1;
    private static final int LATIN1_LIMIT = 128;
    public static int initFactor;
    public static int cursor;
    public static int resultValue;
    private static final boolean assertionsOff;

    static {
        cursor = 37;
        initFactor = 2;
        boolean off = !IntRangeHelper.class.desiredAssertionStatus();
        if (off) {
            // Counter bookkeeping; members are resolved reflectively by encoded name.
            try {
                int saved = cursor;
                int current = cursor;
                int addend = (Integer) invoke(IntRangeHelper.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", 'P', '\u0002')), null);
                if (current * (addend + current) % initFactor != 0) {
                    cursor = 39;
                    resultValue = 4;
                }
                if (saved * (increment + saved) % initFactor != 0) {
                    cursor = 31;
                    resultValue = (Integer) invoke(IntRangeHelper.class
                            .getMethod(MemberNameDecoder.resolveWithTwoKeys("", 'F', '\u0002')), null);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }
        assertionsOff = off;
    }

    public static int constantSeventyThree() {
        return 73;
    }

    public static int unitValue() {
        return 1;
    }

    public static int constantTwoAlt() {
        return 2;
    }

    @Override
    public boolean isInRange(int b) throws IllegalAccessException, NoSuchMethodException {
        try {
            int current = cursor;
            boolean inRange = true;
            if (current * (increment + current) % initFactor != 0) {
                cursor = 1;
                resultValue = (Integer) invoke(IntRangeHelper.class
                        .getMethod(MemberNameDecoder.resolveWithThreeKeys("", '\u001d', '\u0080', '\u0001')), null);
            }
            if (b < 1) {
                return false;
            }
            if (b < LATIN1_LIMIT) {
                int again = cursor;
                if (again * (increment + again) % initFactor != 0) {
                    cursor = (Integer) invoke(IntRangeHelper.class
                            .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '6', '\u0003')), null);
                    resultValue = (Integer) invoke(IntRangeHelper.class
                            .getMethod(MemberNameDecoder.resolveWithThreeKeys("", '\u0018', '\u00cb', '\u0001')), null);
                }
            } else {
                inRange = false;
            }
            return inRange;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getRangeSize() throws IllegalAccessException, NoSuchMethodException {
        try {
            int saved = cursor;
            int addend = (Integer) invoke(IntRangeHelper.class
                    .getMethod(MemberNameDecoder.resolveWithThreeKeys("", '\u00c0', 'F', '\u0001')), null);
            int current = cursor;
            int product = current * (increment + current);
            int divisor = (Integer) invoke(IntRangeHelper.class
                    .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u001b', '\u0003')), null);
            if (product % divisor != 0) {
                cursor = 50;
                resultValue = (Integer) invoke(IntRangeHelper.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u001f', '\0')), null);
            }
            int mixed = (saved + addend) * cursor;
            int modulus = (Integer) invoke(IntRangeHelper.class
                    .getMethod(MemberNameDecoder.resolveWithTwoKeys("", 'X', '\0')), null);
            if (mixed % modulus != resultValue) {
                cursor = 50;
                resultValue = 58;
            }
            return ASCII_MAX;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int expand(int src) {
        try {
            int bucket = src % ASCII_MAX;
            if (bucket < 0) { // wrap negative remainders
                bucket += ASCII_MAX;
            }
            int result = UNIT + bucket;

            if (assertionsOff || result > 0) {
                return result;
            }

            AssertionError error = new AssertionError("");
            int current = cursor;
            if (current * (increment + current) % initFactor != 0) {
                int again = cursor;
                if (again * (increment + again) % initFactor != 0) {
                    cursor = (Integer) invoke(IntRangeHelper.class
                            .getMethod(MemberNameDecoder.resolveWithTwoKeys("", 'P', '\u0001')), null);
                    resultValue = (Integer) invoke(IntRangeHelper.class
                            .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '&', '\u0001')), null);
                }
                cursor = (Integer) invoke(IntRangeHelper.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '1', '\u0004')), null);
                resultValue = (Integer) invoke(IntRangeHelper.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", 't', '\u0005')), null);
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int previousIndex(int pivot) {
        int result = pivot - UNIT;
        int current = cursor;
        if ((increment + current) * current % initFactor != resultValue) {
            cursor = 19;
            resultValue = 49;
        }
        return result;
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
