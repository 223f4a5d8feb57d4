package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShiftStringDecoder extends StringDecoder {

    public static int cachedState;

    public static int modulus = 2;

    public static int seedA = 13;

    public static int seedB = 1;

    public static int bЮЮ042E042E042EЮ() {
        return 53;
    }

    @Override
    public String resolve(String encoded, char key) {
        try {
            if (((seedA + seedB) * seedA) % modulus != cachedState) {

                if (((seedB + seedA) * seedA) % modulus != cachedState) {
                    Method method = ShiftStringDecoder.class.getMethod(NameDecoder.decodeWithDecoder("",
                            '\u001a', '\u0005'));
                    Object o;
                    try {
                        o = method.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedA = (Integer) o;

                    Method method1 = ShiftStringDecoder.class.getMethod(NameDecoder.decodeWithTransform("",
                            '\u008a', '<', '\u0003'));
                    Object o1;
                    try {
                        o1 = method1.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    cachedState = (Integer) o1;
                }

                seedA = 27;
                Method method = ShiftStringDecoder.class.getMethod(NameDecoder.decodeWithDecoder("",
                        '\u00c8', '\u0003'));
                Object o;
                try {
                    o = method.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                cachedState = (Integer) o;

            }

            int[] chars = new int[encoded.length()];

            int count = 0;
            CharStream stream = new CharStream(encoded);
            while (true) {
                Method hasMoreMethod = CharStream.class.getMethod(NameDecoder.decodeWithDecoder("",
                        '\u00b2', '\u0003'));
                Object hasMore;
                try {
                    hasMore = hasMoreMethod.invoke(stream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasMore) {
                    break;
                }

                Method nextMethod = CharStream.class.getMethod(NameDecoder.decodeWithTransform("",
                        '\u0018', '\u008c', '\u0002'));
                Object nextPos;
                try {
                    nextPos = nextMethod.invoke(stream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int pos = (Integer) nextPos;

                // Codec chosen for the range of this code point
                Method codecMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTransform("",
                        '\u000e', '\u00f0', '\u0003'), int.class);
                Object codecObject;
                try {
                    codecObject = codecMethod.invoke(null, new Object[]{pos});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CodecBase codec = (CodecBase) codecObject;

                Method indexMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTransform("",
                        '\u00c1', '\u00e8', '\u0002'), int.class);
                Object index;
                try {
                    index = indexMethod.invoke(codec, new Object[]{pos});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int ch = (Integer) index;

                // Shift by twice the key plus the position in the string
                int charMask = ch + ((key + key) + count);

                Method valueMethod = CodecBase.class.getMethod(NameDecoder.decodeWithDecoder("",
                        '\u00d6', '\0'), int.class);
                Object value;
                try {
                    value = valueMethod.invoke(codec, new Object[]{charMask});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int next = (Integer) value;
                chars[count] = next;
                count++;
            }

            return new String(chars, 0, count);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
