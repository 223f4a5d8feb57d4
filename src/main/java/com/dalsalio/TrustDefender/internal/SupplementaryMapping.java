/*
 * Maps code points 0x10000 through 0x10FFFF onto 0 to 0xFFFFF and back, wrapping any shifted int
 * into that range.
 */
package com.dalsalio.TrustDefender.internal;

/**
 * This class provides the 20-bit code point mapping for 
 * supplementary character range
 * 
 * 0x00010000 to 0x0010FFFF
 */
public final class SupplementaryMapping extends CodePointMapping {
    private static final int SUPPLEMENTARY_LIMIT = 0x00110000;

    private static final int SUPPLEMENTARY_BASE = 0x00010000;

    private static final int SUPPLEMENTARY_SIZE = SUPPLEMENTARY_LIMIT - SUPPLEMENTARY_BASE;

    @Override
    public int rangeSize() {
        return SUPPLEMENTARY_SIZE;
    }

    @Override
    public int compact(int codePoint) {
        // Input below 0x10000 would compact to a negative value; the assertion checks this only
        // when assertions are enabled.
        assert (codePoint >= SUPPLEMENTARY_BASE) : "A pre-compacted codepoint should be greater than 65536";
        return codePoint - SUPPLEMENTARY_BASE;
    }

    @Override
    public int expand(int codePoint) {
        // Example: 0x10FFFF compacts to 0xFFFFF; adding 1 leaves remainder 0 and expands to
        // 0x10000, while -1 expands to 0x10FFFF.
        int remainder = codePoint % SUPPLEMENTARY_SIZE;
        return SUPPLEMENTARY_BASE + ((remainder < 0) ? remainder + SUPPLEMENTARY_SIZE : remainder);
    }

    @Override
    public boolean isMapped(int codePoint) {
        if (codePoint < SUPPLEMENTARY_BASE) {
            return false;
        }
        return (codePoint < SUPPLEMENTARY_LIMIT);
    }
}
