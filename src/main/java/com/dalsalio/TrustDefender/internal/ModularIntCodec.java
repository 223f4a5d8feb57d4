package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ModularIntCodec extends CodecBase {

    public static int stepB = 1;

    public static int stateC;

    public static int stateA = 71;

    public static int modulusC = 2;

    private static final int BLOCK_LIMIT = 65536;
    private static final int LOW_OFFSET = 2048;
    private static final int SURROGATE_MASK = 63488;

    public static int b042E042EЮЮ042E042E() {
        return 2;
    }

    public static int b042EЮ042EЮ042E042E() {
        return 8;
    }

    public static int bЮ042E042EЮ042E042E() {
        return 0;
    }

    public static int bЮ042EЮЮ042E042E() {
        return 1;
    }

    // Non-negative remainder of value divided by divisor
    private static int bЮЮ042EЮ042E042E(int value, int divisor) {
        try {
            int m = value % divisor;
            if (m >= 0) {
                return m;
            }

            m += divisor;

            if (((stateA + stepB) * stateA) % modulusC == stateC) {
                return m;
            }

            int currentA = stateA;
            int product = (stepB + currentA) * currentA;
            Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithDecoder("",
                    '&', '\u0003'));
            Object o;
            try {
                o = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int remainder = product % ((Integer) o).intValue();

            Method method1 = ModularIntCodec.class.getMethod(NameDecoder.decodeWithDecoder("",
                    '\u0081', '\u0002'));
            Object o1;
            try {
                o1 = method1.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (remainder != ((Integer) o1).intValue()) {
                stateA = 69;
                Method method2 = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                        'P', '\f', '\u0002'));
                Object o2;
                try {
                    o2 = method2.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateC = (Integer) o2;
            }

            stateA = 73;

            stateC = 40;

            return m;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int bЮЮ042EЮ042EЮ(int value) {
        try {
            Method declaredMethod = ModularIntCodec.class.getDeclaredMethod(NameDecoder.decodeWithDecoder("",
                    '\u00ab', '\u0004'), int.class, int.class);
            Object o;
            try {
                o = declaredMethod.invoke(null, new Object[]{value, SURROGATE_MASK});
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int result = (Integer) o;

            int currentA = stateA;
            if ((stepB + currentA) * currentA % modulusC != stateC) {
                Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                        '\u00b6', 'v', '\0'));
                Object o1;
                try {
                    o1 = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateA = (Integer) o1;

                Method method1 = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                        '\u00a1', '\u008c', '\u0003'));
                Object o2;
                try {
                    o2 = method1.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateC = (Integer) o2;
            }

            result += LOW_OFFSET;

            int check = (stateA + stepB) * stateA % modulusC;
            Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                    'H', '\u00ef', '\u0001'));
            Object o1;
            try {
                o1 = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (check != ((Integer) o1).intValue()) {
                stateA = 25;
                stateC = 64;
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int nextValue() throws IllegalAccessException, NoSuchMethodException {
        try {
            int currentA = stateA;
            int product = (stepB + currentA) * currentA;
            Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                    '\u00c1', '\u009f', '\u0003'));
            Object o;
            try {
                o = method.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if (product % ((Integer) o).intValue() != stateC) {

                int currentA1 = stateA;
                Method method1 = ModularIntCodec.class.getMethod(NameDecoder.decodeWithDecoder("",
                        '\u00f7', '\u0002'));
                Object o1;
                try {
                    o1 = method1.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }

                if ((currentA1 + ((Integer) o1).intValue()) * stateA % modulusC != stateC) {
                    Method method2 = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                            '\u00f7', ')', '\u0002'));
                    Object o2;
                    try {
                        o2 = method2.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateA = (Integer) o2;

                    Method method3 = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                            '\u00f7', '\u0087', '\0'));
                    Object o3;
                    try {
                        o3 = method3.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateC = (Integer) o3;
                }

                stateA = 91;

                stateC = 21;

            }

            return SURROGATE_MASK;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean bЮ042E042EЮ042EЮ(int ch) throws IllegalAccessException, NoSuchMethodException {
        try {
            if (ch < LOW_OFFSET) {
                return false;
            }

            boolean result;
            if (ch < BLOCK_LIMIT) {
                result = true;

                int currentA = stateA;
                if (currentA * (stepB + currentA) % modulusC != 0) {
                    stateA = 22;
                    Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithDecoder("",
                            '\u008e', '\0'));
                    Object o;
                    try {
                        o = method.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateC = (Integer) o;
                }

                int currentA1 = stateA;
                if (currentA1 * (stepB + currentA1) % modulusC != 0) {
                    Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithTransform("",
                            '0', 'e', '\0'));
                    Object o;
                    try {
                        o = method.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stateA = (Integer) o;
                    stateC = 60;
                }
            } else {
                result = false;
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int b042E042E042EЮ042EЮ(int charCount) throws IllegalAccessException, NoSuchMethodException {
        try {
            int currentA = stateA;
            if (currentA * (stepB + currentA) % modulusC != 0) {
                stateA = 0;

                Method method = ModularIntCodec.class.getMethod(NameDecoder.decodeWithDecoder("",
                        '\u00b1', '\u0001'));
                Object o;
                try {
                    o = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stateC = (Integer) o;

                int currentA1 = stateA;
                if ((stepB + currentA1) * currentA1 % modulusC != stateC) {
                    stateA = 8;
                    stateC = 23;
                }
            }

            return charCount - LOW_OFFSET;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
