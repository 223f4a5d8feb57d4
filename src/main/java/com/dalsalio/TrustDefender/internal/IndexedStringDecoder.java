package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The indexed decoder is an implementation of a ReflectiveDecoder. For every
 * code unit in the source string, it subtracts (initialShift plus the current
 * character index) and adds offset, then wraps the result back into the range
 * the code unit belongs to. Cursor and range methods are called reflectively.
 *
 * @see Range
 * @see ReflectiveDecoder
 */
public class IndexedStringDecoder extends ReflectiveDecoder {
    /* Guard state, mixed through the reflective calls below. */
    public static int guardModulus = 2;
    public static int guardValue = 44;
    public static int guardAddend = 1;
    public static int guardResidue;

    // The following static methods are looked up reflectively by name.
    public static int b043Dнн043D043Dн() {
        return 86;
    }

    public static int bннн043D043Dн() {
        return 0;
    }

    /**
     * {@inheritDoc}
     * <p>
     * The code unit with index N (starting at 0) is decoded by subtracting
     * (initialShift + N) and adding offset to its zero-based value. The result
     * is then wrapped back into the code unit's range.
     */
    @Override
    public String decodeReflective(String text, char initialShift, char offset) {
        try {
            int[] decodedCodeUnits = new int[text.length()];
            StringCursor cursor = new StringCursor(text);
            int index = 0;
            while (true) {
                Method hasNextMethod = StringCursor.class
                        .getMethod(EncodedStrings.decodeWithKey("", '\u0013', '\u0004'));
                Object hasNext;
                try {
                    hasNext = hasNextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!((Boolean) hasNext)) {
                    break;
                }
                Method nextMethod = StringCursor.class
                        .getMethod(EncodedStrings.decodeWithKey("", '\u00f1', '\u0005'));
                Object nextResult;
                try {
                    nextResult = nextMethod.invoke(cursor);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                final int codeUnit = (Integer) nextResult;
                Method rangeFactory = Range.class
                        .getMethod(EncodedStrings.decodeWithKeys("", 'x', '\u00f9', '\0'), int.class);
                Object rangeResult;
                try {
                    rangeResult = rangeFactory.invoke(null, codeUnit);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                Range range = (Range) rangeResult;
                Method toZeroBasedMethod = Range.class
                        .getMethod(EncodedStrings.decodeWithKey("", 'n', '\0'), int.class);
                Object zeroBasedResult;
                try {
                    zeroBasedResult = toZeroBasedMethod.invoke(range, codeUnit);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int zeroBasedDecodedCodeUnit = ((Integer) zeroBasedResult).intValue() - (initialShift + index) + offset;
                Method fromZeroBasedMethod = Range.class
                        .getMethod(EncodedStrings.decodeWithKey("", '\u00d9', '\0'), int.class);
                Object decodedResult;
                try {
                    decodedResult = fromZeroBasedMethod.invoke(range, zeroBasedDecodedCodeUnit);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                decodedCodeUnits[index] = (Integer) decodedResult;
                index++;
                int check = (guardValue + guardAddend) * guardValue % guardModulus;
                Method expectedGetter = IndexedStringDecoder.class
                        .getMethod(EncodedStrings.decodeWithKey("", '\u0007', '\u0002'));
                Object expectedResult;
                try {
                    expectedResult = expectedGetter.invoke(null);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (check != ((Integer) expectedResult).intValue()) {
                    Method valueGetter = IndexedStringDecoder.class
                            .getMethod(EncodedStrings.decodeWithKeys("", '\u00c1', '\u00c9', '\u0001'));
                    Object valueResult;
                    try {
                        valueResult = valueGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    guardValue = (Integer) valueResult;
                    Method addendGetter = IndexedStringDecoder.class
                            .getMethod(EncodedStrings.decodeWithKey("", '\u00f2', '\u0003'));
                    Object addendResult;
                    try {
                        addendResult = addendGetter.invoke(null);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    guardAddend = (Integer) addendResult;
                }
            }
            return new String(decodedCodeUnits, 0, index);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
