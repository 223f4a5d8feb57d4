/*
 * Turns an AutoValue_AndroidClientInfo into named fields on an ObjectEncoderContext, with one add
 * call per present value. It writes the SDK version unless it equals the Integer.MIN_VALUE marker,
 * and writes each of the seven string fields unless it is null.
 */
package com.google.android.datatransport.cct.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/** Writes the Android client fields to an encoder context, skipping unset values. */
public final class AndroidClientInfoEncoder implements ObjectEncoder<AutoValue_AndroidClientInfo> {

  @Override
  public void encode(@Nullable AutoValue_AndroidClientInfo androidData, @NonNull ObjectEncoderContext context)
      throws EncodingException, IOException {
    // Integer.MIN_VALUE marks an unset SDK version.
    if (androidData.getSdkVersion() != Integer.MIN_VALUE) {
      // An SDK version of 0, or any negative value other than Integer.MIN_VALUE, is still written.
      // Only that exact marker is left out.
      context.add("sdkVersion", androidData.getSdkVersion());
    }
    // Each string field is written under its own key only when it is non-null. For example, with
    // model null and hardware set, the output has a hardware key and no model key.
    if (androidData.getModel() != null) {
      context.add("model", androidData.getModel());
    }
    if (androidData.getHardware() != null) {
      context.add("hardware", androidData.getHardware());
    }
    if (androidData.getDevice() != null) {
      context.add("device", androidData.getDevice());
    }
    if (androidData.getProduct() != null) {
      context.add("product", androidData.getProduct());
    }
    if (androidData.getOsBuild() != null) {
      context.add("osBuild", androidData.getOsBuild());
    }
    if (androidData.getManufacturer() != null) {
      context.add("manufacturer", androidData.getManufacturer());
    }
    if (androidData.getFingerprint() != null) {
      context.add("fingerprint", androidData.getFingerprint());
    }
  }
}
