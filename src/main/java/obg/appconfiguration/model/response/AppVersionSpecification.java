package obg.appconfiguration.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * The latest version of an app as the API describes it.
 */
public class AppVersionSpecification {

    /** A semantic version, such as "1.2.0". */
    @SerializedName("version")
    private String version;

    /**
     * Gson leaves this false when the key is absent, so a missing flag reads as an optional
     * update.
     */
    @SerializedName("forcedUpdate")
    private boolean forcedUpdate;

    @SerializedName("updateLink")
    private String updateLink;

    public String getVersion() {
        return version;
    }

    public boolean isForcedUpdate() {
        return forcedUpdate;
    }

    public String getUpdateLink() {
        return updateLink;
    }
}
