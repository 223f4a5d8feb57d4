package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SevenBitCodec extends CodecBase {

    public static int seedStep = 2;

    private static final int baseOffset = 1;

    private static final int charLimit = 128;

    private static final int cycleLength = charLimit - baseOffset;

    public static int phaseOne;

    public static int stateA;

    public static int stateB;

    private static final boolean assertionsOff;

    static {
        try {
            stateA = 95;
            phaseOne = 1;
            boolean assertionStatus = SevenBitCodec.class
                    .desiredAssertionStatus();
            if (!assertionStatus) {
                Method method = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithTransform("", '\u0086', '\u0095', '\u0001'));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i = ((Integer) o).intValue() + phaseOne;
                Method method1 = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '\u00a8', '\u0005'));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i2 = ((Integer) o1).intValue();
                int i3 = stateA;
                // Self-check of the static state; a mismatch reseeds it from looked-up methods
                boolean flag = (phaseOne + i3) * i3 % seedStep == stateB;
                if (!flag) {
                    Method method2 = SevenBitCodec.class
                            .getMethod(StringDecoder.decodeWithDecoder("", '<', '\u0000'));
                    Object[] os2 = new Object[0];
                    Object o2;
                    try {
                        o2 = method2.invoke(null, os2);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateA = ((Integer) o2).intValue();
                    Method method3 = SevenBitCodec.class
                            .getMethod(StringDecoder.decodeWithTransform("", '\u00af', '\u008b', '\u0003'));
                    Object[] os3 = new Object[0];
                    Object o3;
                    try {
                        o3 = method3.invoke(null, os3);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = ((Integer) o3).intValue();
                }
                int i4 = i * i2;
                int i5 = i4 % seedStep;
                flag = i5 == stateB;
                if (!flag) {
                    stateA = 37;
                    stateB = 11;
                }
            }
            assertionsOff = !assertionStatus;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static int b042EЮ042EЮ042EЮ() {
        return 33;
    }

    public static int bЮ042EЮЮ042EЮ() {
        return 2;
    }

    @Override
    public int b042E042E042EЮ042EЮ(int index) {
        try {
            index -= 1;
            int i = (stateA + phaseOne) * stateA % seedStep;
            int i1 = stateB;
            boolean b = i == i1;
            if (!b) {
                int i2 = stateA;
                int i3 = i2 * (phaseOne + i2) % seedStep;
                boolean flag = i3 == 0;
                if (!flag) {
                    Method method = SevenBitCodec.class
                            .getMethod(StringDecoder.decodeWithDecoder("", '\u00cc', '\u0005'));
                    Object[] os = new Object[0];
                    Object o;
                    try {
                        o = method.invoke(null, os);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateA = ((Integer) o).intValue();
                    Method method1 = SevenBitCodec.class
                            .getMethod(StringDecoder.decodeWithDecoder("", '\u00ab', '\u0004'));
                    Object[] os1 = new Object[0];
                    Object o1;
                    try {
                        o1 = method1.invoke(null, os1);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateB = ((Integer) o1).intValue();
                }
                Method method = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '\u0018', '\u0000'));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i4 = ((Integer) o).intValue();
                stateA = i4;
                Method method1 = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '\u00f9', '\u0004'));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i5 = ((Integer) o1).intValue();
                stateB = i5;
            }
            return index;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int b042E042EЮЮ042EЮ() {
        return cycleLength;
    }

    @Override
    public boolean bЮ042E042EЮ042EЮ(int value) throws IllegalAccessException, NoSuchMethodException {
        try {
            boolean retVal = true;
            if (value < baseOffset) {
                return false;
            }
            int i = stateA;
            int i1 = (phaseOne + i) * i % seedStep;
            int i2 = stateB;
            boolean b = i1 == i2;
            if (!b) {
                stateA = 35;
                Method method = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithDecoder("", 'J', '\u0004'));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i3 = ((Integer) o).intValue();
                stateB = i3;
            }

            retVal = value < charLimit;
            return retVal;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public int bЮЮ042EЮ042EЮ(int value) throws IllegalAccessException, NoSuchMethodException {
        try {
            value %= cycleLength;
            int i = stateA;
            int i1 = (phaseOne + i) * i % seedStep;
            int i2 = stateB;
            boolean b = i1 == i2;
            if (!b) {
                Method method = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '\u00d8', '\u0001'));
                Object[] os = new Object[0];
                Object o;
                try {
                    o = method.invoke(null, os);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i3 = ((Integer) o).intValue();
                stateA = i3;
                Method method1 = SevenBitCodec.class
                        .getMethod(StringDecoder.decodeWithDecoder("", ';', '\u0005'));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int i4 = ((Integer) o1).intValue();
                stateB = i4;
            }
            if (value < 0) {
                value += cycleLength;
                int i5 = stateA;
                int i6 = i5 * (phaseOne + i5) % seedStep;
                boolean flag = i6 == 0;
                if (!flag) {
                    stateA = 3;
                    stateB = 68;
                }
            }
            value += baseOffset;
            if (!assertionsOff && value <= 0) {
                throw new AssertionError("");
            }
            return value;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
