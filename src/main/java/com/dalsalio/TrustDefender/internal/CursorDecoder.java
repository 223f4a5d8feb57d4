package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CursorDecoder extends BaseDecoder {
    public static int salt;
    public static int modulus = 2;
    public static int phase = 60;
    public static int step = 1;

    public static int fourValue() {
        return 4;
    }

    @Override
    public String decode(String data, char key) {
        try {
            int[] chars = new int[data.length()];
            StringCursor cursor = new StringCursor(data);
            int j = 0;

            Method getMethod;
            while (true) {
                getMethod = StringCursor.class.getMethod(DecoderRegistry.decodeSingleString("", '\u0081', '\u0003'));
                Object hasMore;
                try {
                    hasMore = getMethod.invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!((Boolean) hasMore)) {
                    return new String(chars, 0, j);
                }
                getMethod = StringCursor.class.getMethod(DecoderRegistry.decodePairString("", 'z', '+', '\u0001'));
                Object next;
                try {
                    next = getMethod.invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int encoded = (Integer) next;

                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodeSingleString("", 'z', '\u0001'), int.class);
                Object cipherObject;
                try {
                    cipherObject = getMethod.invoke(null, new Object[]{encoded});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                IntCipher cipher = (IntCipher) cipherObject;

                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodeSingleString("", '?', '\u0003'), int.class);
                Object val;
                try {
                    val = getMethod.invoke(cipher, new Object[]{encoded});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int shifted = ((Integer) val) - (key + j);

                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodeSingleString("", '\u0017', '\u0004'), int.class);
                Object value;
                try {
                    value = getMethod.invoke(cipher, new Object[]{shifted});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                chars[j] = (Integer) value;

                int currentPhase = phase;
                if ((step + currentPhase) * currentPhase % modulus != salt) {
                    getMethod = CursorDecoder.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00e4', '\u0004'));
                    Object newPhase;
                    try {
                        newPhase = getMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    phase = (Integer) newPhase;

                    getMethod = CursorDecoder.class.getMethod(DecoderRegistry.decodePairString("", '\u0013', 'F', '\0'));
                    Object newSalt;
                    try {
                        newSalt = getMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    salt = (Integer) newSalt;

                    int updatedPhase = phase;
                    if (updatedPhase * (step + updatedPhase) % modulus != 0) {
                        phase = 83;
                        salt = 95;
                    }
                }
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
