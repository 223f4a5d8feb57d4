package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class CodecBase {

    public static final CodecBase defaultHandler;
    public static final CodecBase lowHandler;
    public static final CodecBase highHandler;
    public static int flag = 0;
    public static int state = 66;
    public static int baseA = 1;
    public static int baseB = 2;

    static {
        try {
            CodecBase.state = 66;
            CodecBase.baseA = 1;
            CodecBase.baseB = 2;

            defaultHandler = new DefaultRangeCodec();
            LowRangeCodec low = new LowRangeCodec();

            int currentState = CodecBase.state;
            int computedState = (CodecBase.baseA + currentState) * currentState % CodecBase.baseB;

            while (computedState != CodecBase.flag) {
                // Reassign the static field from a reflectively looked-up method
                Method keyMethod = CodecBase.class.getMethod(NameDecoder.decodeWithTwoKeys("", '\u00df', '\u0005'));
                Object[] keyArgs = new Object[0];
                Object keyResult;
                try {
                    keyResult = keyMethod.invoke(null, keyArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                CodecBase.state = (Integer) keyResult;
                CodecBase.flag = 29;
                break;
            }

            lowHandler = low;

            highHandler = new HighRangeCodec();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /*
     * Selects the appropriate decoder based on character code ranges.
     */
    public static CodecBase b042EЮЮ042E042E042E(int charCode) {
        if (charCode == 0) {
            return lowHandler;
        }
        // Detect high handler when higher 5 bits are present (0xF800)
        if ((charCode & 0xf800) != 0) {
            return highHandler;
        }
        if ((charCode & 0x0780) != 0) {
            return lowHandler;
        }
        return defaultHandler;
    }

    // Implemented per character range; looked up reflectively by name.
    public abstract boolean bЮ042E042EЮ042EЮ(int charCode) throws IllegalAccessException, NoSuchMethodException;

    public abstract int b042E042E042EЮ042EЮ(int value) throws IllegalAccessException, NoSuchMethodException;

    public abstract int bЮЮ042EЮ042EЮ(int value) throws IllegalAccessException, NoSuchMethodException;

    public abstract int b042E042EЮЮ042EЮ() throws IllegalAccessException, NoSuchMethodException;

    // Looked up reflectively by name.
    public static int bЮЮЮ042E042E042E() {
        int state = 84;
        return state;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
