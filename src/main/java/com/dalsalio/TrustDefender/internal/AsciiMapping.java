package com.dalsalio.TrustDefender.internal;

/**
 * This class provides the 7-bit code point mapping for ASCII character set
 */
public final class AsciiMapping extends CodePointMapping {
    /**
     * The range top (exclusive)
     */
    private static final int ASCII_LIMIT = 0x80;

    /**
     * The minimum code point that is not ignored
     */
    private static final int ASCII_OFFSET = 0x01;

    /**
     * Size of valid actual codepoints in this range
     */
    private static final int ASCII_SIZE = AsciiMapping.ASCII_LIMIT - AsciiMapping.ASCII_OFFSET;

    @Override
    public int rangeSize() {
        return ASCII_SIZE;
    }

    @Override
    public int compact(int codePoint) {
        return codePoint - ASCII_OFFSET;
    }

    @Override
    public int expand(int codePoint) {
        int mod = codePoint % ASCII_SIZE;
        int expanded = (mod < 0) ? mod + ASCII_SIZE + ASCII_OFFSET : mod + ASCII_OFFSET;
        assert (expanded > 0) : "An expanded codepoint is always expected to be > 0";
        return expanded;
    }

    @Override
    public boolean isMapped(int codePoint) {
        if (codePoint < ASCII_OFFSET) {
            return false;
        }
        return codePoint < ASCII_LIMIT;
    }
}
