/*
 * Abstract base whose subclasses turn a string into another string using a key character and a
 * shift character.
 */
package com.dalsalio.TrustDefender.internal;

public abstract class DecoderBase {
    public abstract String transformString(String value, char key, char shift) throws IllegalAccessException, NoSuchMethodException;
}
