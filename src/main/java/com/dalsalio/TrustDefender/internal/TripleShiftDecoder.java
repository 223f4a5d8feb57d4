package com.dalsalio.TrustDefender.internal;

/**
 * The triple shift decoder is an implementation of a StringDecoder.
 * For every code unit in the source string, it subtracts (three times the
 * parameter plus the current character index), then wraps the result back
 * into the range the code unit belongs to.
 *
 * @see com.dalsalio.TrustDefender.internal.CodepointRange
 * @see StringDecoder
 */
public class TripleShiftDecoder extends StringDecoder {

    /**
     * {@inheritDoc}
     *
     * The code unit with index N (starting at 0) is decoded by subtracting
     * (3 * shift + N) from its zero-based value.
     * The result is then wrapped to a valid range using the wrapToRange function.
     */
    @Override
    public String decode(String text, char shift) {
        int[] decodedCodes = new int[text.length()];
        CodeUnitCursor cursor = new CodeUnitCursor(text);
        int index = 0;
        while (cursor.hasNext()) {
            final int codeUnit = cursor.nextCodeUnit();
            CodepointRange range = CodepointRange.forCodepoint(codeUnit);
            int zeroBasedValue = range.toZeroBased(codeUnit);
            int zeroBasedDecodedCodeUnit = zeroBasedValue - (shift + shift + shift + index);
            decodedCodes[index] = range.wrapToRange(zeroBasedDecodedCodeUnit);
            index++;
        }
        return new String(decodedCodes, 0, index);
    }
}
