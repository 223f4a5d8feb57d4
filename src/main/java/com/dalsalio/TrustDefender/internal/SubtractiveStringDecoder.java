package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class SubtractiveStringDecoder extends DecoderBase {
    // Obfuscation guard state; it never changes the decoded text
    public static int guardValue = 46;
    public static int guardModulus = 2;
    public static int guardOffset = 1;

    public static int getBaseSeedB() {
        return 76;
    }

    @Override
    public String resolve(String input, char key) throws IllegalAccessException, NoSuchMethodException {
        try {
            int[] chars = new int[input.length()];
            int index = 0;
            CharStream cursor = new CharStream(input);
            while (((Boolean) CharStream.class.getMethod(RegistryRef.decodeWithDecoder("", '\u0081', '\0'), new Class[0]).invoke(cursor, new Object[0])).booleanValue()) {
                int obfValue = ((Integer) CharStream.class.getMethod(RegistryRef.decodeWithDecoder("", 'j', '\u0003'), new Class[0]).invoke(cursor, new Object[0])).intValue();
                CodecBase obf = (CodecBase) CodecBase.class.getMethod(RegistryRef.decodeWithTransform("", '|', '\u00d4', '\u0002'), Integer.TYPE).invoke(null, new Object[]{Integer.valueOf(obfValue)});
                int shifted = ((Integer) CodecBase.class.getMethod(RegistryRef.decodeWithTransform("", '\u00ea', '\f', '\0'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(obfValue)})).intValue() - (key + index);
                chars[index] = ((Integer) CodecBase.class.getMethod(RegistryRef.decodeWithTransform("", '\u00bd', '-', '\0'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(shifted)})).intValue();
                index++;
            }
            String result = new String(chars, 0, index);
            if ((guardValue * (guardOffset + guardValue)) % guardModulus != 0) {
                guardValue = 22;
                guardOffset = 54;
            }
            if ((guardValue * (guardOffset + guardValue)) % guardModulus != 0) {
                guardValue = ((Integer) SubtractiveStringDecoder.class.getMethod(RegistryRef.decodeWithDecoder("", 'X', '\u0001'), new Class[0]).invoke(null, new Object[0])).intValue();
                guardOffset = 73;
            }
            return result;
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
