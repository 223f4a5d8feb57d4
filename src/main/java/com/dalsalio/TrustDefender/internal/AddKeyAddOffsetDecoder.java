/*
 * Decodes each code unit by shifting it forward by key, offset and position together, wrapping
 * inside the unit's own range.
 */
package com.dalsalio.TrustDefender.internal;

public class AddKeyAddOffsetDecoder extends PairStringDecoder {

    @Override
    public String decode(String str, char key, char offset) {
        final int[] decoded = new int[str.length()];
        final CodeUnitReader reader = new CodeUnitReader(str);
        int index = 0;
        int decodedint = 0;
        while (reader.hasNext()) {
            int codeunit = reader.nextCodeUnit();
            final CodePointMapping mapping = CodePointMapping.selectMapping(codeunit);
            decodedint = mapping.compact(codeunit);
            // Example: '~' with key 1 and offset 1 at position 0 gives 125 + 2 = 127, which wraps
            // to U+0001, not zero.
            decodedint += key + index + offset;
            decoded[index++] = mapping.expand(decodedint);
        }
        return new String(decoded, 0, index);
    }

}
