package com.dalsalio.TrustDefender.internal;

public abstract class CodePointMapping {

    public abstract int compact(int i);

    public abstract int expand(int i);

    public abstract boolean isMapped(int i);

    public abstract int rangeSize();

    public final static CodePointMapping ASCII_MAPPING = new AsciiMapping();

    public final static CodePointMapping ELEVEN_BIT_MAPPING = new ElevenBitMapping();

    public final static CodePointMapping HIGH_RANGE_MAPPING = new HighRangeMapping();

    /**
     * Selects The range class needed to compact a code point
     * 
     * @param codePoint
     *        the 16-bit code point that will be compacted
     * @return the mapping corresponding to this code point
     */
    public static CodePointMapping selectMapping(int codePoint) {
        if (codePoint == 0) {
            return ELEVEN_BIT_MAPPING;
        }
        if ((codePoint & 63488) != 0) {
            return HIGH_RANGE_MAPPING;
        } else if ((codePoint & 1920) != 0) {
            return ELEVEN_BIT_MAPPING;
        } else {
            return ASCII_MAPPING;
        }
    }

}
