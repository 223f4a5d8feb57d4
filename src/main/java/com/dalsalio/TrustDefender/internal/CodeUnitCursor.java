package com.dalsalio.TrustDefender.internal;

/**
 * An iterator over the UTF-16 code units of a text string.
 * <pre>
 * CodeUnitCursor cursor = new CodeUnitCursor(message);
 * while (cursor.hasNext()) {
 *     int codeUnit = cursor.nextCodeUnit();
 *     ...
 * }
 * </pre>
 */
public final class CodeUnitCursor {
    /** First high surrogate code unit. */
    public static final int highSurrogateStart = '\ud800';
    /** First low surrogate code unit. */
    public static final int lowSurrogateStart = '\udc00';
    /** First trail surrogate code unit. */
    public static final int trailSurrogateStart = '\udc00';
    /** First code unit after the surrogate block. */
    public static final int bmpUpperStart = '\ue000';

    private final String text;
    private final int textLength;
    private int position;

    /**
     * A cursor over code units in a text string.
     * @param text string to iterate over.
     */
    public CodeUnitCursor(String text) {
        this.text = text;
        this.textLength = text.length();
    }

    /**
     * Returns true if text has more code units.
     * @return true while code units remain.
     */
    public boolean hasNext() {
        return position < textLength;
    }

    /**
     * Returns the next code unit of the string.
     * @return an integer in the range 0..65535
     */
    public int nextCodeUnit() {
        char c = text.charAt(position);
        position++;
        return ((int) c) & 0xffff;
    }
}
