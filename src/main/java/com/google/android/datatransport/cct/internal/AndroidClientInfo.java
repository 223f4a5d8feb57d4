package com.google.android.datatransport.cct.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Android platform specific data of the client. */
public abstract class AndroidClientInfo {

  /** Returns a builder whose SDK version is marked as unset (Integer.MIN_VALUE). */
  @NonNull
  public static Builder builder() {
    // Each call makes a new builder, so every builder handed out starts with the preset.
    AutoValue_AndroidClientInfo.Builder builder = new AutoValue_AndroidClientInfo.Builder();
    // Preset so a builder that never sets the SDK version still carries the unset marker, which
    // AndroidClientInfoEncoder skips when encoding.
    builder.setSdkVersion(Integer.MIN_VALUE);
    return builder;
  }

  /** Chained setters. */
  public abstract static class Builder {
    @NonNull
    public abstract Builder setSdkVersion(int value);

    @NonNull
    public abstract Builder a(@Nullable String value);

    /**
     * Called on a builder whose SDK version was never set, it yields MIN_VALUE, not zero.
     */
    @NonNull
    public abstract AndroidClientInfo build();

    @NonNull
    public abstract Builder b(@Nullable String value);

    @NonNull
    public abstract Builder c(@Nullable String value);

    @NonNull
    public abstract Builder d(@Nullable String value);

    @NonNull
    public abstract Builder e(@Nullable String value);

    @NonNull
    public abstract Builder f(@Nullable String value);

    @NonNull
    public abstract Builder g(@Nullable String value);
  }
}
