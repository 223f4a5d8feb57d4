package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveDecoder extends BaseDecoder {
    public static int phase = 43;
    public static int modulus = 2;
    public static int step = 1;

    public static int twoValue() {
        return 2;
    }

    public static int thirtyFourValue() {
        return 34;
    }

    @Override
    public String decode(String data, char key) throws IllegalAccessException, NoSuchMethodException {
        try {
            final int buflen = data.length();
            Method getMethod = ReflectiveDecoder.class.getMethod(DecoderRegistry.decodePairString("", 'E', '\u00b2', '\u0001'));
            Object two;
            try {
                two = getMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            int twoInt = (Integer) two;
            int product = twoInt * (step + twoInt);
            getMethod = ReflectiveDecoder.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00a7', '\u0004'));
            Object divisor;
            try {
                divisor = getMethod.invoke(null, new Object[0]);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if (product % ((Integer) divisor) != 0) {
                phase = 14;
                step = 32;
            }
            int[] chars = new int[buflen];
            StringCursor cursor = new StringCursor(data);
            int j = 0;
            while (true) {
                getMethod = StringCursor.class.getMethod(DecoderRegistry.decodeSingleString("", '\u00b1', '\0'));
                Object hasMore;
                try {
                    hasMore = getMethod.invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                boolean more = (Boolean) hasMore;
                int currentPhase = phase;
                if (currentPhase * (step + currentPhase) % modulus != 0) {
                    getMethod = ReflectiveDecoder.class.getMethod(DecoderRegistry.decodePairString("", 'v', '~', '\0'));
                    Object newPhase;
                    try {
                        newPhase = getMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    phase = (Integer) newPhase;
                    getMethod = ReflectiveDecoder.class.getMethod(DecoderRegistry.decodeSingleString("", 'k', '\u0005'));
                    Object newStep;
                    try {
                        newStep = getMethod.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    step = (Integer) newStep;
                }
                if (!more) {
                    return new String(chars, 0, j);
                }
                getMethod = StringCursor.class.getMethod(DecoderRegistry.decodeSingleString("", '_', '\u0003'));
                Object next;
                try {
                    next = getMethod.invoke(cursor, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int encoded = (Integer) next;
                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodePairString("", '\u0003', '\u009e', '\u0002'), int.class);
                Object cipherObject;
                try {
                    cipherObject = getMethod.invoke(null, new Object[]{encoded});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                IntCipher cipher = (IntCipher) cipherObject;
                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodeSingleString("", '>', '\0'), int.class);
                Object rev;
                try {
                    rev = getMethod.invoke(cipher, new Object[]{encoded});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int shifted = ((Integer) rev) - (key + key + j);
                getMethod = IntCipher.class.getMethod(DecoderRegistry.decodePairString("", '\u00c1', '\u00a1', '\0'), int.class);
                Object decoded;
                try {
                    decoded = getMethod.invoke(cipher, new Object[]{shifted});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                chars[j] = (Integer) decoded;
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
