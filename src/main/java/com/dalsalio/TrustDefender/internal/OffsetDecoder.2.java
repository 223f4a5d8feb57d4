package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OffsetDecoder extends BaseDecoder {
    public static int lastValue;
    public static int modulusBase = 2;
    public static int mixFactor = 63;
    public static int modulusStep = 1;

    public static int constantFiftySeven() {
        return 57;
    }

    @Override
    public String decodeString(String value, char key) {
        try {
            int[] buffer = new int[value.length()];
            StringCursor cursor = new StringCursor(value);
            int size = 0;

            // Members are resolved reflectively by encoded name.
            while (true) {
                Method hasMoreMethod = StringCursor.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u00f5', '\u0003'));
                if (!(Boolean) invoke(hasMoreMethod, cursor)) {
                    return new String(buffer, 0, size);
                }

                Method nextMethod = StringCursor.class
                        .getMethod(MemberNameDecoder.resolveWithThreeKeys("", ' ', '#', '\u0001'));
                int spanStart = (Integer) invoke(nextMethod, cursor);

                Method rangeMethod = CharRange.class
                        .getMethod(MemberNameDecoder.resolveWithThreeKeys("", '\u00db', '\u00cb',
                        '\u0003'), int.class);
                CharRange range = (CharRange) invoke(rangeMethod, null, spanStart);

                Method offsetMethod = CharRange.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u00b9', '\0'), int.class);
                int offset = (Integer) invoke(offsetMethod, range, spanStart);

                int decoded = offset + (key + size);

                Method expandMethod = CharRange.class
                        .getMethod(MemberNameDecoder.resolveWithTwoKeys("", '\u0085', '\u0005'), int.class);
                int remainder = (Integer) invoke(expandMethod, range, decoded);

                // Counter bookkeeping; does not affect the decoded text.
                int current = mixFactor;
                if ((modulusStep + current) * current % modulusBase != lastValue) {
                    mixFactor = 39;
                    lastValue = 60;
                }

                buffer[size] = remainder;
                size++;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object invoke(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
