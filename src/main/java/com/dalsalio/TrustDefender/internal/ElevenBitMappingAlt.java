/*
 * Maps code unit zero and 128 through 2047 onto the 1921 values 0 to 1920 and back, so a shifted
 * int can be wrapped without leaving that set.
 */
package com.dalsalio.TrustDefender.internal;

public final class ElevenBitMappingAlt extends AltCodePointMapping {

  private static final int ELEVEN_BIT_LIMIT = 2048;

  private static final int ELEVEN_BIT_SIZE = 1921;

  private static final int ELEVEN_BIT_OFFSET = 127;

  @Override
  public boolean isMapped(final int n) {
    if (n < 0) {
      return false;
    } else if (n <= 0) {
      return true;
    } else if (n < 128) {
      return false;
    } else if (n < 2048) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public int compact(final int n) {
    // Zero maps to itself, and 128 compacts to 1.
    if (n == 0) {
      return 0;
    } else {
      assert n - 127 > 0 : "A compacted codepoint is always expected to be > 0";
      return n - 127;
    }
  }

  @Override
  public int expand(final int n) {
    // Example: -1 leaves remainder -1, lifted to 1920 and then 2047; any multiple of 1921 expands
    // to 0.
    final int n2 = n % 1921;
    if (n2 == 0) {
      return 0;
    } else {
      final int n3 = (n2 < 0) ? (n2 + 1921) : n2;
      final int n4 = n3 + 127;
      assert n4 >= 127 : "An expanded 11-bit code point should be greater than 127";
      return n4;
    }
  }

  @Override
  public int rangeSize() {
    return 1921;
  }
}
