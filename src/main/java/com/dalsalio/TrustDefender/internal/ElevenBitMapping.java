package com.dalsalio.TrustDefender.internal;

/**
 * This class provides the 11-bit code point mapping
 * Using this range class for code points from 
 * 
 * 0x0080 to 0x07FF, plus zero.
 */
public final class ElevenBitMapping extends CodePointMapping {

    /**
     * The maximum code point valid (exclusive)
     */
    private static final int ELEVEN_BIT_LIMIT = 2048;

    /**
     * Offset subtracted from a code point when compacting
     */
    private static final int ELEVEN_BIT_OFFSET = 127;

    /**
     * Size of valid actual codepoints in this range
     */
    private static final int ELEVEN_BIT_SIZE = ELEVEN_BIT_LIMIT - ELEVEN_BIT_OFFSET;

    @Override
    public boolean isMapped(int codePoint) {
        if (codePoint < 0) {
            return false;
        }
        // Special case for zero
        if (codePoint <= 0) {
            return true;
        }
        // Code points up to 127 belong to the ASCII range
        if (codePoint < (ELEVEN_BIT_OFFSET + 1)) {
            return false;
        }
        return codePoint < ELEVEN_BIT_LIMIT;
    }

    @Override
    public int compact(int codePoint) {
        if (codePoint == 0) {
            return 0;
        }
        assert (codePoint - ELEVEN_BIT_OFFSET > 0) : "A compacted codepoint is always expected to be > 0";
        return codePoint - ELEVEN_BIT_OFFSET;
    }

    @Override
    public int expand(int codePoint) {
        int mod = codePoint % ELEVEN_BIT_SIZE;
        if (mod == 0) {
            return 0;
        }
        int expanded = (mod < 0) ? mod + ELEVEN_BIT_SIZE : mod;
        expanded += ELEVEN_BIT_OFFSET;
        assert (expanded >= ELEVEN_BIT_OFFSET) : "An expanded 11-bit code point should be greater than 127";
        return expanded;
    }

    @Override
    public int rangeSize() {
        return ELEVEN_BIT_SIZE;
    }
}
