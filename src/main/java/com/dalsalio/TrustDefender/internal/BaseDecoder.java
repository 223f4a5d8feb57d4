package com.dalsalio.TrustDefender.internal;

/**
 * Base decoder class.
 */
public abstract class BaseDecoder {
    /**
     * Decode the string.
     *
     * @param encodedString Encoded string
     * @param key Key used to decode this string
     * @return Decoded string
     */
    public abstract String decodeString(String encodedString, char key) throws IllegalAccessException, NoSuchMethodException;
}
