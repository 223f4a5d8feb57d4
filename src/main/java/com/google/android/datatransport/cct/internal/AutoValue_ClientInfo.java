/*
 * An immutable value type holding a client type and an optional Android client info, created
 * through its nested Builder. Both fields may be null, and toString, equals and hashCode all
 * handle null fields without throwing.
 */
package com.google.android.datatransport.cct.internal;

import androidx.annotation.Nullable;

final class AutoValue_ClientInfo extends ClientInfo {

  private final ClientInfo.ClientType clientType;
  private final AndroidClientInfo androidClientInfo;

  /**
   * The constructor is private, so instances come only from Builder.build().
   */
  private AutoValue_ClientInfo(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Nullable
  public AndroidClientInfo getAndroidClientInfo() {
    return androidClientInfo;
  }

  @Nullable
  public ClientInfo.ClientType getClientType() {
    return clientType;
  }

  @Override
  public String toString() {
    return "ClientInfo{"
        + "clientType=" + clientType
        + ", androidClientInfo=" + androidClientInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // An identity shortcut runs before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    if (o instanceof ClientInfo) {
      AutoValue_ClientInfo that = (AutoValue_ClientInfo) o;
      // Each field counts as equal when both sides are null or when equals says so, so two
      // instances built with no fields set are equal.
      return (this.clientType == null ? that.clientType == null : this.clientType.equals(that.clientType))
           && (this.androidClientInfo == null ? that.androidClientInfo == null : this.androidClientInfo.equals(that.androidClientInfo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in with XOR and then multiplied by 1000003. With both fields null, the
    // result is 1000003 * 1000003 wrapped to int, which is -721379959.
    int h = 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  /**
   * Unset fields stay null. build() does no validation, so a ClientInfo with neither field is
   * possible.
   */
  static final class Builder extends ClientInfo.Builder {
    private ClientInfo.ClientType clientType;
    private AndroidClientInfo androidClientInfo;
    @Override
    public ClientInfo.Builder setAndroidClientInfo(@Nullable AndroidClientInfo androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }
    @Override
    public ClientInfo.Builder setClientType(@Nullable ClientInfo.ClientType clientType) {
      this.clientType = clientType;
      return this;
    }
    @Override
    public ClientInfo build() {
      // Passes whatever the setters stored, including nulls. A later setter call overwrites an
      // earlier one, and each build creates a new instance.
      return new AutoValue_ClientInfo(clientType, androidClientInfo);
    }
  }

}
