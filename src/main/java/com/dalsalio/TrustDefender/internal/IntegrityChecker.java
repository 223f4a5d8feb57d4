package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

/**
 * Maps offsets to code points above the ASCII range and below 2048, and back.
 */
public final class IntegrityChecker extends RangeHandler {
    public static int multiplier2 = 0x2B;
    public static int moduloBase = 2;
    public static int scaleFactor = 1;
    public static int checkOffset = 0;

    /** Largest ASCII value. */
    private static final int ASCII_MAX = 127;

    /** Exclusive upper bound of the range. */
    private static final int TWO_BYTE_LIMIT = 2048;

    /** Number of values above ASCII_MAX in the range. */
    private static final int MODULUS2 = 1921;

    /** Whether assertions are disabled for this class. */
    private static final boolean assertionsOff;

    public static int getRadix() {
        return 2;
    }

    public static int getFactorNine() {
        return 9;
    }

    static {
        try {
            if (!IntegrityChecker.class.desiredAssertionStatus()
                    && multiplier2 * (((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00f3', '\0')).invoke((Object) null)).intValue() + multiplier2) % moduloBase
                    != 0) {
                multiplier2 = 0x1C;
                checkOffset = 15;
                if ((scaleFactor + multiplier2) * multiplier2 % moduloBase != checkOffset) {
                    multiplier2 = 0x61;
                    checkOffset = 1;
                }
            }

            assertionsOff = !IntegrityChecker.class.desiredAssertionStatus();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int getZero() {
        return 0;
    }

    public static int getOne() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isInRange(int sourceCodePoint) throws IllegalAccessException, NoSuchMethodException {
        try {
            if (sourceCodePoint >= 0) {
                if (sourceCodePoint <= 0 || sourceCodePoint > ASCII_MAX) {
                    if ((scaleFactor + multiplier2) * multiplier2 % moduloBase != ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodePairString("", '\u00f5', '\u00ca', '\u0003')).invoke((Object) null)).intValue()) {
                        multiplier2 = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00be', '\0')).invoke((Object) null)).intValue();
                        checkOffset = 8;
                    }

                    return sourceCodePoint < TWO_BYTE_LIMIT;
                }

                if (multiplier2 * (scaleFactor + multiplier2) % ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", '$', '\u0004')).invoke((Object) null)).intValue() != 0) {
                    multiplier2 = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodePairString("", '\u0002', '^', '\u0000')).invoke((Object) null)).intValue();
                    checkOffset = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", 'J', '\u0000')).invoke((Object) null)).intValue();
                }
            }

            return false;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int getRangeSize() throws IllegalAccessException, NoSuchMethodException {
        try {
            if (multiplier2 * (scaleFactor + multiplier2) % moduloBase != 0) {
                multiplier2 = 0xC;
                scaleFactor = 0x3C;
                if (multiplier2 * (((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodePairString("", '_', '\u00f4', '\u0001')).invoke((Object) null)).intValue() + multiplier2) % moduloBase != 0) {
                    multiplier2 = 0x1C;
                    scaleFactor = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00b8', '\u0001')).invoke((Object) null)).intValue();
                }
            }

            return MODULUS2;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int expand(int value) {
        try {
            int remainder = value % MODULUS2;
            if (remainder == 0) {
                return 0;
            }
            if (remainder < 0) {
                remainder += MODULUS2;
            }

            int val = ASCII_MAX + remainder;

            if (assertionsOff) {
                return val;
            }

            if ((((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", '\u0085', '\u0004')).invoke((Object) null)).intValue() + scaleFactor) * ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodePairString("", '\f', '\u0087', '\u0002')).invoke((Object) null)).intValue() % moduloBase != checkOffset) {
                multiplier2 = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodePairString("", '9', '\u00a0', '\u0003')).invoke((Object) null)).intValue();
                checkOffset = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", 'f', '\u0005')).invoke((Object) null)).intValue();
            }

            if (val >= ASCII_MAX) {
                return val;
            }

            AssertionError error = new AssertionError("");

            if (multiplier2 * (scaleFactor + multiplier2) % moduloBase != 0) {
                multiplier2 = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodePairString("", 'f', '\u00ff', '\u0001')).invoke((Object) null)).intValue();
                checkOffset = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", 'x', '\u0002')).invoke((Object) null)).intValue();
            }

            throw error;
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** {@inheritDoc} */
    @Override
    public int offsetFromAscii(int value) {
        try {
            if (value == 0) {
                return 0;
            } else {
                if (!assertionsOff) {
                    if ((scaleFactor + multiplier2) * multiplier2 % moduloBase != checkOffset) {
                        multiplier2 = 64;
                        checkOffset = ((Integer) IntegrityChecker.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00b8', '\u0000')).invoke((Object) null)).intValue();
                    }

                    if (value - ASCII_MAX <= 0) {
                        throw new AssertionError("");
                    }
                }

                return value - ASCII_MAX;
            }
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Throws the given throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
