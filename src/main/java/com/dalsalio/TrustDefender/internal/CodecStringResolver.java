package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CodecStringResolver extends StringResolver {
    public static int divisor = 2;
    public static int seedState = 13;
    public static int startValue = 1;
    public static int expectedRemainder;

    public static int b042E042EЮЮЮ042E() {
        return 1;
    }

    public static int bЮ042EЮЮЮ042E() {
        return 36;
    }

    public static int bЮЮ042EЮЮ042E() {
        return 2;
    }

    @Override
    public String b042E042E042E042EЮЮ(String input, char encodingBase) {
        try {
            int[] result = new int[input.length()];
            CharStream stream = new CharStream(input);
            int seed = seedState;
            int check = (startValue + seed) * seed;
            Method method = CodecStringResolver.class
                    .getMethod(StringDecoder.decodeWithDecoder("", '\u00fe', '\u0005'));
            Object[] os = new Object[0];
            Object o;
            try {
                o = method.invoke(null, os);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // Self-check of the static state; a mismatch reseeds it from looked-up methods
            boolean flag = check % ((Integer) o).intValue() == expectedRemainder;
            if (!flag) {
                Method method1 = CodecStringResolver.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '|', '\u0004'));
                Object[] os1 = new Object[0];
                Object o1;
                try {
                    o1 = method1.invoke(null, os1);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                seedState = ((Integer) o1).intValue();
                Method method2 = CodecStringResolver.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '%', '\u0001'));
                Object[] os2 = new Object[0];
                Object o2;
                try {
                    o2 = method2.invoke(null, os2);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                expectedRemainder = ((Integer) o2).intValue();
            }
            int index = 0x0;
            while (true) {
                Method hasMore = CharStream.class
                        .getMethod(StringDecoder.decodeWithTransform("", '\u00c7', '\u00f9', '\u0002'));
                Object available;
                try {
                    available = hasMore.invoke(stream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!((Boolean) available)) {
                    break;
                }
                Method read = CharStream.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '1', '\u0004'));
                Object read0;
                try {
                    read0 = read.invoke(stream, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int rawChar = ((Integer) read0).intValue();
                int currentSeed = seedState;
                Method method3 = CodecStringResolver.class
                        .getMethod(StringDecoder.decodeWithTransform("", '\u008a', 'C', '\u0003'));
                Object o3;
                try {
                    o3 = method3.invoke(null, new Object[0]);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int offset = ((Integer) o3).intValue();
                flag = (currentSeed + offset) * seedState % divisor == expectedRemainder;
                if (!flag) {
                    Method method4 = CodecStringResolver.class
                            .getMethod(StringDecoder.decodeWithDecoder("", '9', '\u0003'));
                    Object o4;
                    try {
                        o4 = method4.invoke(null, new Object[0]);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    seedState = ((Integer) o4).intValue();
                    expectedRemainder = 92;
                }
                Method codecFactory = CodecBase.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '\u00a9', '\u0001'), int.class);
                Object codecObject;
                try {
                    codecObject = codecFactory.invoke(null, new Object[]{rawChar});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CodecBase codec = (CodecBase) codecObject;
                Method mapMethod = CodecBase.class
                        .getMethod(StringDecoder.decodeWithDecoder("", 'C', '\u0000'), int.class);
                Object mapped;
                try {
                    mapped = mapMethod.invoke(codec, new Object[]{rawChar});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int patternKey = ((Integer) mapped).intValue() + (encodingBase + encodingBase + encodingBase + index);
                Method processMethod = CodecBase.class
                        .getMethod(StringDecoder.decodeWithDecoder("", '\u0016', '\u0001'), int.class);
                Object processed;
                try {
                    processed = processMethod.invoke(codec, new Object[]{patternKey});
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int processedChar = ((Integer) processed).intValue();
                result[index] = processedChar;
                index++;
            }
            return new String(result, 0, index);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
