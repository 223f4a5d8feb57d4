package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TripleCharDecoder extends PairBaseDecoder {
    public static int step = 1;
    public static int index = 14;
    public static int magic;
    public static int filler = 2;

    public static int lengthLimit() {
        return 96;
    }

    @Override
    public String decodeReflective(String encoded, char key, char key2) {
        try {
            int[] chars = new int[encoded.length()];
            StringCursor cursor = new StringCursor(encoded);
            int j = 0;

            Method getMethod;
            while (true) {
                getMethod = StringCursor.class.getMethod(DecoderRegistry.decodePairString("", '\u00c7', '\u00c6', '\u0002'));
                Object hasMore;
                try {
                    hasMore = getMethod.invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!((Boolean) hasMore)) {
                    return new String(chars, 0, j);
                }
                getMethod = StringCursor.class.getMethod(DecoderRegistry.decodePairString("", 'P', '\u0005', '\u0003'));
                Object next;
                try {
                    next = getMethod.invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int encoded2 = (Integer) next;

                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00d7', '\u0002'), int.class);
                Object cipherObject;
                try {
                    cipherObject = getMethod.invoke(null, new Object[]{encoded2});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                IntCipher cipher = (IntCipher) cipherObject;

                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodePairString("", '\u0091', 't', '\u0001'), int.class);
                Object val;
                try {
                    val = getMethod.invoke(cipher, new Object[]{encoded2});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int shifted = ((Integer) val) + (key + j) - key2;

                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodePairString("", '\u00a1', 'e', '\u0002'), int.class);
                Object value;
                try {
                    value = getMethod.invoke(cipher, new Object[]{shifted});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int decoded = (Integer) value;

                if ((index + step) * index % filler != magic) {
                    if (index * (step + index) % filler != 0) {
                        index = 9;
                        magic = 77;
                    }
                    index = 88;
                    getMethod = TripleCharDecoder.class.getMethod(DecoderRegistry.decodePairString("", '\u001e', 'V', '\u0002'));
                    Object newMagic;
                    try {
                        newMagic = getMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    magic = (Integer) newMagic;
                }
                chars[j] = decoded;
                j++;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
