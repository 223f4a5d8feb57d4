package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class ModularStringDecoder extends BaseDecoder {
    // Obfuscation guard state; it never changes the decoded text
    public static int guardOffset = 1;
    public static int guardModulus = 2;
    public static int guardValue = 72;
    public static int guardRemainder = 0;

    public static int getBaseSeedF() {
        return 59;
    }

    public static int getBaseSeedD() {
        return 1;
    }

    public static int getBaseSeedE() {
        return 2;
    }

    @Override
    public String decode(String input, char digit) {
        try {
            int[] chars = new int[input.length()];
            int index = 0;
            StringCursor cursor = new StringCursor(input);
            while (((Boolean) StringCursor.class.getMethod(StringCharLookupReverse.getStringWithTransform("", '7', '\u00e2', '\0'), new Class[0]).invoke(cursor, new Object[0])).booleanValue()) {
                int obfValue = ((Integer) StringCursor.class.getMethod(StringCharLookupReverse.getString("", '\u00c5', '\u0005'), new Class[0]).invoke(cursor, new Object[0])).intValue();
                CodePointCodec obf = (CodePointCodec) CodePointCodec.class.getMethod(StringCharLookupReverse.getString("", '\u0099', '\u0002'), Integer.TYPE).invoke(null, new Object[]{Integer.valueOf(obfValue)});
                int i = ((Integer) CodePointCodec.class.getMethod(StringCharLookupReverse.getStringWithTransform("", '\u00e9', 'n', '\u0003'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(obfValue)})).intValue();
                int inVal = (digit + digit) + index;
                int output = ((Integer) CodePointCodec.class.getMethod(StringCharLookupReverse.getString("", '\u0086', '\u0004'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(i + inVal)})).intValue();
                if ((guardValue * (guardOffset + guardValue)) % ((Integer) ModularStringDecoder.class.getMethod(StringCharLookupReverse.getString("", 'n', '\u0003'), new Class[0]).invoke(null, new Object[0])).intValue() != 0) {
                    guardValue = 8;
                    guardOffset = ((Integer) ModularStringDecoder.class.getMethod(StringCharLookupReverse.getString("", 'B', '\u0005'), new Class[0]).invoke(null, new Object[0])).intValue();
                }
                chars[index] = output;
                index++;
                if ((guardValue + ((Integer) ModularStringDecoder.class.getMethod(StringCharLookupReverse.getStringWithTransform("", 'i', '+', '\u0001'), new Class[0]).invoke(null, new Object[0])).intValue()) * guardValue % guardModulus != guardRemainder) {
                    guardValue = ((Integer) ModularStringDecoder.class.getMethod(StringCharLookupReverse.getString("", '\u000b', '\0'), new Class[0]).invoke(null, new Object[0])).intValue();
                    guardRemainder = 5;
                }
            }
            return new String(chars, 0, index);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (IllegalAccessException | NoSuchMethodException e) {
            throw rethrow(e);
        }
    }

    // Throws the given throwable without the compiler requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
