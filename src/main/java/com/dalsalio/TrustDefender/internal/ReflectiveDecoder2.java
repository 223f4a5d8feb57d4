package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveDecoder2 extends KeyedStringDecoder {
    public static int phaseA = 47;
    public static int MODULUS = 2;
    public static int phaseB = 1;

    @Override
    public String resolve(String input, char offset) {
        try {
            int[] buffer = new int[input.length()];
            CharStream stream = new CharStream(input);
            Object[] args;
            int index = 0;
            Object result;

            while (true) {
                try {
                    Method hasMoreMethod = CharStream.class.getMethod(NameDecoder.decodeWithThreeKeys("", 'n', '´', '\0'));
                    args = new Object[0];
                    try {
                        result = hasMoreMethod.invoke(stream, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }

                    if (!((Boolean) result)) {
                        break;
                    }

                    Method readMethod = CharStream.class.getMethod(NameDecoder.decodeWithThreeKeys("", '¥', '*', '\2'));
                    args = new Object[0];
                    try {
                        result = readMethod.invoke(stream, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int character = (Integer) result;

                    Method getCodecMethod = CodecBase.class.getMethod(NameDecoder.decodeWithThreeKeys("", '*', '«', '\0'), int.class);
                    args = new Object[]{character};
                    try {
                        result = getCodecMethod.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    CodecBase codec = (CodecBase) result;

                    Method getIndexMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTwoKeys("", 'D', '\u0001'), int.class);
                    args = new Object[]{character};
                    try {
                        result = getIndexMethod.invoke(codec, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    int calculatedIndex = ((Integer) result) - (offset + offset + index);

                    Method mapValueMethod = CodecBase.class.getMethod(NameDecoder.decodeWithThreeKeys("", '²', 'Æ', '\u0001'), int.class);
                    args = new Object[]{calculatedIndex};
                    try {
                        result = mapValueMethod.invoke(codec, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    buffer[index] = (Integer) result;

                    index++;

                    if ((phaseA * (phaseB + phaseA)) % MODULUS != 0) {
                        phaseA = 82;
                        phaseB = 98;
                    } else {
                        continue;
                    }
                    if ((phaseA * (phaseB + phaseA)) % MODULUS != 0) {
                        phaseA = 21;
                        phaseB = 55;
                    } else {
                        continue;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }

            try {
                return new String(buffer, 0, index);
            } catch (Exception e) {
                throw e;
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
