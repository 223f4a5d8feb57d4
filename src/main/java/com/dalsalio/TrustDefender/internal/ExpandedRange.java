package com.dalsalio.TrustDefender.internal;

/**
 * A CodepointRange covering the code units U+0001 to U+007F.
 */
public final class ExpandedRange extends CodepointRange {
    private static final int rangeLimit = /* uplimit */ 0x80;
    private static final int rangeMin = /* lowlimit */ 1;
    private static final int rangeSize = rangeLimit - rangeMin;

    /**
     * Return true if character is in this range.
     *
     * @param codepoint a code unit to test.
     * @return true if codepoint is a in this class's range, false otherwise.
     */
    @Override
    public boolean isInRange(int codepoint) {
        if (codepoint < /* lowlimit */ 1)
            return false;
        return codepoint < /* uplimit */ 0x80;

    }
    /**
     * Translate a codepoint (or code unit) to a 0-based index.
     *
     * @param codepoint a code unit in this range.
     * @return a 0-based index (0 ... range size - 1)
     */
     @Override
     public int toZeroBased(int codepoint) {
        return codepoint - /* lowlimit */ 1;
    }

    /**
     * Limit the supplied index to the range of valid values.
     *
     * @param index may be any integer value.
     * @return a code unit in this range (1 ... 127)
     */
    @Override
    public int wrapToRange(int index) {
        int wrappedIndex = index % rangeSize;
        if (wrappedIndex < 0)
            wrappedIndex += rangeSize;
        int codepoint = wrappedIndex + /* lowlimit */ 1;
        assert codepoint > 0 : "An expanded codepoint is always expected to be > 0";
        return codepoint;
    }

    /**
     * Return the size of a Java range needed to handle wrap around for this class.
     *
     * @return the size of this range as the distance between maximum and minimum values (inclusive).
     */
    @Override
    public int getRangeSize() {
        return rangeSize;
    }
}
