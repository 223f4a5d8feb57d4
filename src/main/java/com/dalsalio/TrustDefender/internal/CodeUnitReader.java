package com.dalsalio.TrustDefender.internal;

public final class CodeUnitReader {
    private final int length;
    private final String text;
    private int position;
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int LOW_SURROGATE_BASE = 0xDC00;
    public static final int PRIVATE_USE_START = 0xE000;

    public CodeUnitReader(String chars) {
        text = chars;
        length = chars.length();
    }

    /**
     * Reads a 'char' value and return is as an integer exposing an unsigned value from 0 to 0xFFFF
     * 
     * @return the zero-extended char value
     */
    public int nextCodeUnit() {
        final int result = text.charAt(position);
        position++;
        return result & 0xFFFF;
    }

    public boolean hasNext() {
        return position < length;
    }
};
