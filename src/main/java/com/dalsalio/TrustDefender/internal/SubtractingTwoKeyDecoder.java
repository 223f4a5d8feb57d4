package com.dalsalio.TrustDefender.internal;

public class SubtractingTwoKeyDecoder extends TwoKeyDecoder {
    /**
     * Decode a string by shifting each code point down by the key plus its index and by the outer offset.
     *
     * @param string string to decode
     * @param maximumCodePoint key used for the shift
     * @param outerOffset additional offset subtracted from each code point
     * @return decoded string
     */
    @Override
    public String decodeWithTwoOffsets(String string, char maximumCodePoint, char outerOffset) {
        int[] chars = new int[string.length()];
        CodeUnitCursor cursor = new CodeUnitCursor(string);
        int index = 0;

        while (cursor.hasNext()) {
            int sourceValue = cursor.nextCodeUnit();
            CodePointRange range = CodePointRange.forCodePoint(sourceValue);
            sourceValue = range.toOffset(sourceValue);
            chars[index] = range.fromOffset(sourceValue - (maximumCodePoint + index) - outerOffset);
            index++;
        }

        return new String(chars, 0, index);
    }
}
