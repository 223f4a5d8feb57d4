package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class AdditiveStringDecoder extends BaseDecoder {
    // Obfuscation guard state; it never changes the decoded text
    public static int guardValue = 41;
    public static int guardModulus = 2;
    public static int guardRemainder = 0;
    public static int guardOffset = 1;

    public static int getBaseSeed() {
        return 35;
    }

    @Override
    public String decode(String input, char key) throws IllegalAccessException, NoSuchMethodException {
        try {
            int[] chars = new int[input.length()];
            int index = 0;
            StringCursor cursor = new StringCursor(input);
            while (((Boolean) StringCursor.class.getMethod(StringCharLookupReverse.getString("", '\u009e', '\u0001'), new Class[0]).invoke(cursor, new Object[0])).booleanValue()) {
                int obfValue = ((Integer) StringCursor.class.getMethod(StringCharLookupReverse.getString("", 'M', '\u0003'), new Class[0]).invoke(cursor, new Object[0])).intValue();
                CodePointCodec obf = (CodePointCodec) CodePointCodec.class.getMethod(StringCharLookupReverse.getString("", '\u0013', '\u0004'), Integer.TYPE).invoke(null, new Object[]{Integer.valueOf(obfValue)});
                if ((guardValue * (guardOffset + guardValue)) % guardModulus != 0) {
                    guardValue = ((Integer) AdditiveStringDecoder.class.getMethod(StringCharLookupReverse.getStringWithTransform("", '\u00ad', '\u00b6', '\u0001'), new Class[0]).invoke(null, new Object[0])).intValue();
                    guardOffset = 99;
                    if ((guardValue * (guardOffset + guardValue)) % guardModulus != guardRemainder) {
                        guardValue = 46;
                        guardRemainder = ((Integer) AdditiveStringDecoder.class.getMethod(StringCharLookupReverse.getString("", '\u009c', '\0'), new Class[0]).invoke(null, new Object[0])).intValue();
                    }
                }
                int shifted = ((Integer) CodePointCodec.class.getMethod(StringCharLookupReverse.getStringWithTransform("", 'I', '\u00af', '\u0003'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(obfValue)})).intValue() + ((key + key + key) + index);
                chars[index] = ((Integer) CodePointCodec.class.getMethod(StringCharLookupReverse.getStringWithTransform("", ')', '\u00be', '\u0001'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(shifted)})).intValue();
                index++;
            }
            return new String(chars, 0, index);
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        }
    }

    // Throws the given throwable without the compiler requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
