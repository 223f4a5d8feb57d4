package com.dalsalio.TrustDefender.internal;

/**
 * Base class for objects that decode a string given a single key.
 */
abstract public class StringDecoder {

    /**
     * Apply the decode operation to the string.
     *
     * @param text   a string to be decoded.
     * @param offset a char used to decode the string.
     * @return the decoded string.
     */
    abstract public String decode(String text, char offset);
}
