package com.dalsalio.TrustDefender.internal;

/**
 * The range decoder is an implementation of a RangeDecoderBase.
 * It performs a transposition on code units using two parameters.
 * For every code unit in the source string, it subtracts (initialShift + current
 * character index) and adds offset, then wraps the result back into the range
 * the code unit belongs to.
 *
 * @see RangeDecoderBase
 */
public class RangeDecoder extends RangeDecoderBase {

    /**
     * The code unit with index N (starting at 0) is decoded by subtracting
     * (initialShift + N) and adding offset to its zero-based value.
     * The result is then wrapped to a valid range using the wrapToRange function.
     *
     * @param text the string to decode
     * @param initialShift a char used to decode the string
     * @param offset a char used to decode the string
     * @return the string decoded through applying the procedure specified above to the source string
     */
    @Override
    public String decodeRange(String text, char initialShift, char offset) {
        int[] decodedCodes = new int[text.length()];
        CodeUnitCursor cursor = new CodeUnitCursor(text);
        int index = 0;
        while (cursor.hasNext()) {
            final int codeUnit = cursor.nextCodeUnit();
            CodepointRange range = CodepointRange.forCodepoint(codeUnit);
            int zeroBasedValue = range.toZeroBased(codeUnit);
            int zeroBasedDecodedCodeUnit = zeroBasedValue - (initialShift + index) + offset;
            decodedCodes[index] = range.wrapToRange(zeroBasedDecodedCodeUnit);
            index++;
        }
        return new String(decodedCodes, 0, index);
    }
}
