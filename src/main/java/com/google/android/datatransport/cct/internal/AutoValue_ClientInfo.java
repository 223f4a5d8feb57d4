package com.google.android.datatransport.cct.b;

import androidx.annotation.Nullable;

/**
 * Value class holding the client type and Android client info. Either may be null.
 */
final class f_2 extends m {

  private final m.b_2 clientType;
  private final com.google.android.datatransport.cct.b.a_2 androidClientInfo;

  private f_2(m.b_2 clientType, com.google.android.datatransport.cct.b.a_2 androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Nullable
  public com.google.android.datatransport.cct.b.a_2 b() {
    return androidClientInfo;
  }

  @Nullable
  public m.b_2 c() {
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
    if (o == this) {
      return true;
    }
    if (o instanceof m) {
      f_2 that = (f_2) o;
      // Fields compare by equals, with null equal only to null.
      return (this.clientType == null ? that.clientType == null : this.clientType.equals(that.clientType))
           && (this.androidClientInfo == null ? that.androidClientInfo == null : this.androidClientInfo.equals(that.androidClientInfo));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes clientType before androidClientInfo, so swapping the values changes the hash. A null
    // field contributes 0.
    int h = 1000003;
    h ^= (clientType == null) ? 0 : clientType.hashCode();
    h *= 1000003;
    h ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h;
  }

  /**
   * Unset fields stay null. a() does no validation, so a ClientInfo with neither field is
   * possible.
   */
  static final class b_2 extends m.a_2 {
    private m.b_2 clientType;
    private com.google.android.datatransport.cct.b.a_2 androidClientInfo;
    @Override
    public m.a_2 a(@Nullable com.google.android.datatransport.cct.b.a_2 androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }
    @Override
    public m.a_2 a(@Nullable m.b_2 clientType) {
      this.clientType = clientType;
      return this;
    }
    @Override
    public m a() {
      // Every call yields a new instance from the current values, so the builder can be reused.
      return new f_2(clientType, androidClientInfo);
    }
  }

}
