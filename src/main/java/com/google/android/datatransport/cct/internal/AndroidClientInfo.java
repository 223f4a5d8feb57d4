package com.google.android.datatransport.cct.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Android platform specific data of the client. */
public abstract class a_2 {

  /** Returns a builder whose SDK version is marked as unset (Integer.MIN_VALUE). */
  @NonNull
  public static a_3 a() {
    d_2.b_2 builder = new d_2.b_2();
    // Preset so a builder that never sets the SDK version still carries the unset marker, which
    // c_2 skips when encoding.
    builder.a(Integer.MIN_VALUE);
    return builder;
  }

  /**
   * Chained setters. The no-argument a() builds the instance.
   */
  public abstract static class a_3 {
    @NonNull
    public abstract a_3 a(int value);

    @NonNull
    public abstract a_3 a(@Nullable String value);

    @NonNull
    public abstract a_2 a();

    @NonNull
    public abstract a_3 b(@Nullable String value);

    @NonNull
    public abstract a_3 c(@Nullable String value);

    @NonNull
    public abstract a_3 d(@Nullable String value);

    @NonNull
    public abstract a_3 e(@Nullable String value);

    @NonNull
    public abstract a_3 f(@Nullable String value);

    @NonNull
    public abstract a_3 g(@Nullable String value);
  }
}
