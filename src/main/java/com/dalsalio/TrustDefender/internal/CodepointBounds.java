package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A Range covering the supplementary Unicode codepoints U+10000 to U+10FFFF.
 */
public final class CodepointBounds extends Range {
    private static final int maxCodepoint = 1114112;
    private static final int planeSize = 1 * (1 << 20);
    private static final int supplementaryOffset = 0x10000;
    private static final boolean assertionsOff;

    /* Guard state, mixed through the reflective calls below. */
    public static int guardValue;
    public static int guardAddend;
    public static int guardModulus;
    public static int guardResidue;

    static {
        try {
            guardValue = 33;
            guardAddend = 1;
            guardModulus = 2;
            int value = guardValue;
            if ((guardAddend + value) * value % guardModulus != guardResidue) {
                guardValue = 29;
                guardResidue = 8;
            }
            boolean off = false;
            if (!CodepointBounds.class.desiredAssertionStatus()) {
                int current = guardValue;
                if (current * (guardAddend + current) % guardModulus != 0) {
                    Method valueGetter = CodepointBounds.class
                            .getMethod(EncodedStrings.decodeWithKey("", '\u0019', '\u0003'));
                    Object valueResult;
                    try {
                        valueResult = valueGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    guardValue = (Integer) valueResult;
                    Method residueGetter = CodepointBounds.class
                            .getMethod(EncodedStrings.decodeWithKey("", '\u00f7', '\u0004'));
                    Object residueResult;
                    try {
                        residueResult = residueGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    guardResidue = (Integer) residueResult;
                }
                off = true;
            }
            assertionsOff = off;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The following static methods are looked up reflectively by name.
    public static int b043D043Dнннн() {
        return 2;
    }

    public static int b043Dн043Dннн() {
        return 1;
    }

    public static int bнн043Dннн() {
        return 2;
    }

    /**
     * Return true if codepoint is a supplementary Unicode codepoint.
     *
     * @param codepoint a codepoint to test.
     * @return true if codepoint lies in U+10000 to U+10FFFF, false otherwise.
     */
    @Override
    public boolean isInRange(int codepoint) throws IllegalAccessException, NoSuchMethodException {
        try {
            if (codepoint < supplementaryOffset) {
                int value = guardValue;
                if (value * (guardAddend + value) % guardModulus != 0) {
                    guardValue = 22;
                    Method residueGetter = CodepointBounds.class
                            .getMethod(EncodedStrings.decodeWithKey("", 'd', '\u0004'));
                    Object residueResult;
                    try {
                        residueResult = residueGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    guardResidue = (Integer) residueResult;
                    Method baseGetter = CodepointBounds.class
                            .getMethod(EncodedStrings.decodeWithKeys("", 'd', '\u00f8', '\u0003'));
                    Object baseResult;
                    try {
                        baseResult = baseGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int sum = ((Integer) baseResult).intValue() + guardAddend;
                    Method factorGetter = CodepointBounds.class
                            .getMethod(EncodedStrings.decodeWithKey("", 'B', '\u0002'));
                    Object factorResult;
                    try {
                        factorResult = factorGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    if (sum * ((Integer) factorResult).intValue() % guardModulus != guardResidue) {
                        Method valueGetter = CodepointBounds.class
                                .getMethod(EncodedStrings.decodeWithKeys("", '\u0098', '\u008d', '\u0001'));
                        Object valueResult;
                        try {
                            valueResult = valueGetter.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        guardValue = (Integer) valueResult;
                        Method nextResidueGetter = CodepointBounds.class
                                .getMethod(EncodedStrings.decodeWithKey("", '\u00cb', '\u0005'));
                        Object nextResidueResult;
                        try {
                            nextResidueResult = nextResidueGetter.invoke(null);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        guardResidue = (Integer) nextResidueResult;
                    }
                }
                return false;
            }
            boolean belowMax = codepoint < maxCodepoint;

            return belowMax;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * Return the size of a Java range needed to handle wrap around for this class.
     *
     * @return the size of this range as the distance between maximum and minimum values (inclusive).
     */
    @Override
    public int getRangeSize() throws IllegalAccessException, NoSuchMethodException {
        try {
            int value = guardValue;
            int addend = guardAddend;
            int modulus = guardModulus;
            int check = (value + addend) * value % modulus;
            int residue = guardResidue;
            if (check != residue) {
                if ((addend + value) * value % modulus != residue) {
                    guardValue = 77;
                    guardResidue = 17;
                }
                guardValue = 42;
                Method residueGetter = CodepointBounds.class
                        .getMethod(EncodedStrings.decodeWithKeys("", '\u00b1', '\f', '\0'));
                Object residueResult;
                try {
                    residueResult = residueGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardResidue = (Integer) residueResult;
            }
            return planeSize;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Map a value from a Java range (0 -> planeSize - 1) to a supplementary codepoint.
     * The method name is looked up reflectively.
     *
     * @param value a value in a Java range.
     * @return the corresponding value in this class's codepoint range.
     */
    @Override
    public int bфф04440444ф0444(int value) {
        int curveValue = value % planeSize;

        if (curveValue < 0) {
            curveValue += planeSize;
        }

        return supplementaryOffset + curveValue;
    }

    /**
     * Translate a codepoint in this class's range (assuming it is supplementary) to a Java range.
     * The method name is looked up reflectively.
     *
     * @param codepoint to translate.
     * @return a value in a Java range (0 -> planeSize - 1)
     */
    @Override
    public int bфффф04440444(int codepoint) {
        try {
            if (!assertionsOff && codepoint < supplementaryOffset) {
                throw new AssertionError("");
            }
            int value = guardValue;
            Method addendGetter = CodepointBounds.class
                    .getMethod(EncodedStrings.decodeWithKey("", '\u0090', '\u0002'));
            Object addendResult;
            try {
                addendResult = addendGetter.invoke(null);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int addend = (Integer) addendResult;
            int current = guardValue;
            if (current * (guardAddend + current) % guardModulus != 0) {
                Method valueGetter = CodepointBounds.class
                        .getMethod(EncodedStrings.decodeWithKeys("", '\u00d9', '(', '\u0001'));
                Object valueResult;
                try {
                    valueResult = valueGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardValue = (Integer) valueResult;
                Method residueGetter = CodepointBounds.class
                        .getMethod(EncodedStrings.decodeWithKey("", 'y', '\u0005'));
                Object residueResult;
                try {
                    residueResult = residueGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardResidue = (Integer) residueResult;
            }
            if (value * (addend + value) % guardModulus != 0) {
                Method valueGetter = CodepointBounds.class
                        .getMethod(EncodedStrings.decodeWithKeys("", '\u00e1', 'k', '\u0003'));
                Object valueResult;
                try {
                    valueResult = valueGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                guardValue = (Integer) valueResult;
                guardResidue = 67;
            }
            return codepoint - supplementaryOffset;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
