package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PairedDecoder extends DoubleKeyedStringDecoder {
    public static int stepA = 1;
    public static int stepB = 66;
    public static int stepC = 0;
    public static int modulus = 2;

    @Override
    public String transformString(String input, char offset1, char offset2) throws IllegalAccessException, NoSuchMethodException {
        try {
            int index = 0;
            int[] buffer = new int[input.length()];
            CharStream stream = new CharStream(input);

            while (true) {
                Method hasNextMethod = CharStream.class.getMethod(NameDecoder.decodeWithTwoKeys("", 'ê', '\u0000'));
                Object[] hasNextArgs = new Object[0];
                Object hasNextResult;
                try {
                    hasNextResult = hasNextMethod.invoke(stream, hasNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                if (!(Boolean) hasNextResult) {
                    break;
                }

                Method readNextMethod = CharStream.class.getMethod(NameDecoder.decodeWithTwoKeys("", '@', '\u0000'));
                Object[] readNextArgs = new Object[0];
                Object readNextResult;
                try {
                    readNextResult = readNextMethod.invoke(stream, readNextArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int charCode = (Integer) readNextResult;

                Method forCodeMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTwoKeys("", 'u', '\u0003'), int.class);
                Object[] forCodeArgs = new Object[]{charCode};
                Object codecResult;
                try {
                    codecResult = forCodeMethod.invoke(null, forCodeArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CodecBase codec = (CodecBase) codecResult;

                Method transformIndexMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTwoKeys("", '#', '\u0005'), int.class);
                Object[] transformIndexArgs = new Object[]{charCode};
                Object transformIndexResult;
                try {
                    transformIndexResult = transformIndexMethod.invoke(codec, transformIndexArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                int transformedIndex = ((Integer) transformIndexResult) - (offset1 + index) + offset2;

                if (stepB * (stepA + stepB) % modulus != stepC) {
                    stepB = 88;
                    Method updateStepCMethod = PairedDecoder.class.getMethod(NameDecoder.decodeWithTwoKeys("", '\u0004', '\u0002'));
                    Object[] updateStepCArgs = new Object[0];
                    Object updateStepCResult;
                    try {
                        updateStepCResult = updateStepCMethod.invoke(null, updateStepCArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    stepC = (Integer) updateStepCResult;
                }

                Method mapValueMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTwoKeys("", 'f', '\u0000'), int.class);
                Object[] mapValueArgs = new Object[]{transformedIndex};
                Object mapValueResult;
                try {
                    mapValueResult = mapValueMethod.invoke(codec, mapValueArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                buffer[index] = (Integer) mapValueResult;

                index++;
            }

            String resolvedString = new String(buffer, 0, index);

            if (stepB * (stepA + stepB) % modulus != stepC) {
                Method adjustStepBMethod = PairedDecoder.class.getMethod(NameDecoder.decodeWithTwoKeys("", '\u008d', '\u0005'));
                Object[] adjustStepBArgs = new Object[0];
                Object adjustStepBResult;
                try {
                    adjustStepBResult = adjustStepBMethod.invoke(null, adjustStepBArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepB = (Integer) adjustStepBResult;

                Method adjustStepCMethod = PairedDecoder.class.getMethod(NameDecoder.decodeWithTwoKeys("", '\u0013', '\u0005'));
                Object[] adjustStepCArgs = new Object[0];
                Object adjustStepCResult;
                try {
                    adjustStepCResult = adjustStepCMethod.invoke(null, adjustStepCArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                stepC = (Integer) adjustStepCResult;
            }

            return resolvedString;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    // Looked up reflectively by name.
    public static int b042EЮЮЮ042EЮ() {
        return 76;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
