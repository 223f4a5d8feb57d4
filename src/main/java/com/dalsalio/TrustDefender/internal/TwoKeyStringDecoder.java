package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;

public class TwoKeyStringDecoder extends TwoKeyDecoderBase {
    // Obfuscation guard state; it never changes the decoded text
    public static int guardModulus = 2;
    public static int guardRemainder = 0;
    public static int guardValue = 18;
    public static int guardOffset = 1;

    public static int getBaseSeedC() {
        return 58;
    }

    @Override
    public String transformString(String input, char KEY, char LETTER) {
        try {
            if ((guardValue * (guardOffset + guardValue)) % guardModulus != guardRemainder) {
                guardValue = ((Integer) TwoKeyStringDecoder.class.getMethod(RegistryRef.decodeWithDecoder("", '\u0007', '\u0005'), new Class[0]).invoke(null, new Object[0])).intValue();
                guardRemainder = 86;
            }
            int[] chars = new int[input.length()];
            int index = 0;
            CharStream cursor = new CharStream(input);
            while (((Boolean) CharStream.class.getMethod(RegistryRef.decodeWithDecoder("", '\\', '\u0002'), new Class[0]).invoke(cursor, new Object[0])).booleanValue()) {
                int obfValue = ((Integer) CharStream.class.getMethod(RegistryRef.decodeWithDecoder("", '\u00af', '\u0003'), new Class[0]).invoke(cursor, new Object[0])).intValue();
                CodecBase obf = (CodecBase) CodecBase.class.getMethod(RegistryRef.decodeWithDecoder("", 'j', '\u0001'), Integer.TYPE).invoke(null, new Object[]{Integer.valueOf(obfValue)});
                int shifted = ((Integer) CodecBase.class.getMethod(RegistryRef.decodeWithTransform("", '\u00b3', '\u00fa', '\0'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(obfValue)})).intValue() + (KEY + index) - LETTER;
                chars[index] = ((Integer) CodecBase.class.getMethod(RegistryRef.decodeWithDecoder("", '\u00f1', '\u0005'), Integer.TYPE).invoke(obf, new Object[]{Integer.valueOf(shifted)})).intValue();
                index++;
                if ((guardValue * (guardOffset + guardValue)) % guardModulus != guardRemainder) {
                    guardValue = ((Integer) TwoKeyStringDecoder.class.getMethod(RegistryRef.decodeWithDecoder("", '\u00d9', '\u0002'), new Class[0]).invoke(null, new Object[0])).intValue();
                    guardRemainder = 30;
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
