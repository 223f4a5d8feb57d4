/*
 * Contract for decoders that shift each code unit by a key and an offset.
 */
package com.dalsalio.TrustDefender.internal;

public abstract class PairStringDecoder {

    public abstract String decode(String str, char key, char offset);

}
