package com.google.android.datatransport.cct.b;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/** Writes the Android client fields to an encoder context, skipping unset values. */
public final class c_2 implements b.e.b.g.d_2<d_2> {

  @Override
  public void a(@Nullable Object data, @NonNull Object encoder)
      throws b.e.b.g.c_2, IOException {
    // Both casts are unchecked: data must be a d_2 and encoder an e_2.
    d_2 androidData = (d_2) data;
    b.e.b.g.e_2 context = (b.e.b.g.e_2) encoder;

    // Integer.MIN_VALUE marks an unset SDK version.
    if (androidData.i() != Integer.MIN_VALUE) {
      context.a("sdkVersion", androidData.i());
    }
    // Null string fields are omitted entirely, not written as null. Fields are written in this
    // fixed order.
    if (androidData.f() != null) {
      context.a("model", androidData.f());
    }
    if (androidData.d() != null) {
      context.a("hardware", androidData.d());
    }
    if (androidData.b() != null) {
      context.a("device", androidData.b());
    }
    if (androidData.h() != null) {
      context.a("product", androidData.h());
    }
    if (androidData.g() != null) {
      context.a("osBuild", androidData.g());
    }
    if (androidData.e() != null) {
      context.a("manufacturer", androidData.e());
    }
    if (androidData.c() != null) {
      context.a("fingerprint", androidData.c());
    }
  }
}
