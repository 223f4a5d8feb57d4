/*
 * Holds three shared mapping instances, chosen by the same bit tests the decoders use, and sets
 * static counters while the class initializes. The static block runs two residue checks modulo
 * MODULUS; a public no-argument static method of this class is looked up by a name decoded through
 * DecoderRegistry and invoked reflectively, once when the first check fails and once in every
 * case. Any throwable raised there escapes the static initializer.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveCodePointMapping {

  public static int MODULUS = 2;

  public static int sumOffset;

  public static final ReflectiveCodePointMapping DEFAULT_MAPPING;

  public static int expectedResidue;

  public static final ReflectiveCodePointMapping ZERO_MAPPING;

  public static int multiplier;

  public static final ReflectiveCodePointMapping HIGH_MAPPING;

  public static int getMarker() {
    return 93;
  }

  /**
   * Zero and 0x0080 to 0x07FF give ZERO_MAPPING, 0x0800 and above give HIGH_MAPPING, and 1 to 0x7F
   * give DEFAULT_MAPPING; for example 0x100 sets a bit of the 1920 mask.
   */
  public static ReflectiveCodePointMapping selectMapping(final int n) {
    if (n == 0) {
      return ZERO_MAPPING;
    } else if ((n & 63488) != 0) {
      return HIGH_MAPPING;
    } else if ((n & 1920) != 0) {
      return ZERO_MAPPING;
    } else {
      return DEFAULT_MAPPING;
    }
  }

  public abstract boolean isInRange(final int n) throws IllegalAccessException, NoSuchMethodException;

  public static int getStep() {
    return 1;
  }

  public abstract int getRangeSize() throws IllegalAccessException, NoSuchMethodException;

  public abstract int previousIndex(final int n);

  public abstract int expand(final int n);

  // Arithmetic checks on the static counters; the reflective lookups run only when a check fails
  static {
    try {
      // Static fields are set in textual order, so MODULUS is already 2 and expectedResidue still
      // 0; (1 + 36) * 36 = 1332 is even, so this check passes.
      ReflectiveCodePointMapping.multiplier = 36;
      sumOffset = 1;
      DEFAULT_MAPPING = new ReflectiveAsciiMapping();
      if (((sumOffset + multiplier) * multiplier) % MODULUS == expectedResidue) {
      } else {
        ReflectiveCodePointMapping.multiplier = 22;
        final Method method = ReflectiveCodePointMapping.class.getMethod(DecoderRegistry.decodeSingleString("", (char) 205, (char) 5));
        final Object[] args = new Object[0];
        Object result;
        try {
          result = method.invoke(null, args);
        } catch (InvocationTargetException ex) {
          throw ex.getCause();
        }
        ReflectiveCodePointMapping.expectedResidue = (Integer) result;
      }
      ZERO_MAPPING = new ReflectiveElevenBitMapping();
      HIGH_MAPPING = new ReflectiveHighRangeMapping();
      final int multiplier = ReflectiveCodePointMapping.multiplier;
      // This lookup and call run whatever the first check gave.
      final Method stepMethod = ReflectiveCodePointMapping.class.getMethod(DecoderRegistry.decodeSingleString("", (char) 66, (char) 5));
      final Object[] stepArgs = new Object[0];
      Object stepResult;
      try {
        stepResult = stepMethod.invoke(null, stepArgs);
      } catch (InvocationTargetException ex2) {
        throw ex2.getCause();
      }
      // The left side uses the multiplier copied before the call, so a change made by the invoked
      // method shows only on the right.
      if (((multiplier + ((Integer) stepResult).intValue()) * ReflectiveCodePointMapping.multiplier) % MODULUS == expectedResidue) {
      } else {
        ReflectiveCodePointMapping.multiplier = 34;
        ReflectiveCodePointMapping.expectedResidue = 26;
      }
    } catch (Throwable t) {
      // Throwing here ends the path abruptly, so the compiler counts the final mappings as
      // assigned.
      throw rethrow(t);
    }
  }

  // Throws any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
