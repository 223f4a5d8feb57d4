/*
 * Contract for key-and-offset decoders whose decoding may raise reflective lookup exceptions.
 */
package com.dalsalio.TrustDefender.internal;

public abstract class ReflectivePairStringDecoder {

  public abstract String decodeReflective(String str, char key, char offset) throws IllegalAccessException, NoSuchMethodException;
}
