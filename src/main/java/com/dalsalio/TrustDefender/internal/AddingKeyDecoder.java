package com.dalsalio.TrustDefender.internal;

public class AddingKeyDecoder extends KeyDecoder {
    /**
     * Decode a string by shifting each code point up by twice the key plus its index.
     *
     * @param string string to decode
     * @param maximumCodePoint key used for the shift
     * @return decoded string
     */
    @Override
    public String decode(String string, char maximumCodePoint) {
        int[] chars = new int[string.length()];
        CodeUnitCursor cursor = new CodeUnitCursor(string);
        int index = 0;

        while (cursor.hasNext()) {
            int sourceValue = cursor.nextCodeUnit();
            CodePointRange range = CodePointRange.forCodePoint(sourceValue);
            sourceValue = range.toOffset(sourceValue);
            chars[index] = range.fromOffset(sourceValue + (maximumCodePoint + maximumCodePoint + index));
            index++;
        }

        return new String(chars, 0, index);
    }
}
