/*
 * Decodes each code unit by shifting it forward by the key plus its position, wrapping inside the
 * range the unit came from.
 */
package com.dalsalio.TrustDefender.internal;

public class AddKeyIndexDecoder extends StringDecoder {

    @Override
    public String decode(String str, char key) {
        final int[] decoded = new int[str.length()];
        final CodeUnitReader reader = new CodeUnitReader(str);
        int index = 0;
        int decodedint = 0;
        while (reader.hasNext()) {
            int codeunit = reader.nextCodeUnit();
            final CodePointMapping mapping = CodePointMapping.selectMapping(codeunit);
            decodedint = mapping.compact(codeunit);
            // Example: 'A' with key 2 at position 1 gives 64 + 3 = 67, expanding to 'D'.
            decodedint += key + index;
            decoded[index++] = mapping.expand(decodedint);
        }
        return new String(decoded, 0, index);
    }

}
