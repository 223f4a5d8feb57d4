/*
 * Maps code units 0x0800 through 0xFFFF onto 0 to 63487 and back, wrapping any shifted int into
 * that span.
 */
package com.dalsalio.TrustDefender.internal;

public final class HighRangeMapping extends CodePointMapping {
    private static final int HIGH_RANGE_LIMIT = 65536;

    private static final int HIGH_RANGE_OFFSET = 0x0800;

    private static final int HIGH_RANGE_SIZE = HIGH_RANGE_LIMIT - HIGH_RANGE_OFFSET;

    @Override
    public int rangeSize() {
        return HIGH_RANGE_SIZE;
    }

    @Override
    public int compact(int codePoint) {
        return codePoint - HIGH_RANGE_OFFSET;
    }

    @Override
    public int expand(int codePoint) {
        // Example: 0xFFFF compacts to 63487; adding 1 gives 63488, which wraps to 0 and expands to
        // 0x0800.
        return floorMod(codePoint, HIGH_RANGE_SIZE) + HIGH_RANGE_OFFSET;
    }

    @Override
    public boolean isMapped(int codePoint) {
        if (codePoint < HIGH_RANGE_OFFSET) {
            return false;
        }
        return (codePoint < HIGH_RANGE_LIMIT);
    }

    // Remainder that is never negative for a positive range size
    private static int floorMod(int value, int rangesize) {
        // Java's remainder keeps the dividend's sign, so -1 gives -1, lifted to 63487.
        int mod = value % rangesize;
        return (mod < 0) ? mod + rangesize : mod;
    }
}
