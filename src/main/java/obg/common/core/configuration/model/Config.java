package obg.common.core.configuration.model;

import java.util.Collections;
import java.util.Map;

/**
 * The app's settings as read from assets/configuration.json by Gson; field names are the JSON
 * keys. Endpoint and link values are templates whose {{placeholders}} (language, deposit_path,
 * register_path, forgot_password_path) are filled in through the ExpressionFactory at use time.
 */
public class Config {

    /**
     * Gson sets these fields by reflection. Keys missing from the file leave strings null and
     * booleans false.
     */
    private String appName;
    private String webEndpoint;
    /**
     * Base URL of the operator's API, ending in '/'; runs and tests point it at the stand-in
     * server on 127.0.0.1.
     */
    private String apiEndpoint;
    private String domain;
    private String deviceDetectionCookieName;
    private String deeplinkScheme;
    private boolean webDebuggable;
    private boolean loginTypeSso;
    private String ssoCookieName;
    private String signupLink;
    private String forgotPasswordLink;
    private String depositLink;
    private String defaultLocale;
    private String[] allowedLocales;
    private boolean casinoInURL;
    private boolean newTermAndConditionAvailable;
    /**
     * Its getter is getIs2FAImplemented, not an is-prefixed name.
     */
    private boolean is2FAImplemented;
    private boolean dalsalioEnabled;
    private String dalsalioOrgId;
    /** The product the app is built for: "casino" or "sportsbook". */
    private String productType;
    /**
     * Feature key (e.g. "login.ShowAtStartup") to the name of its state enum constant.
     */
    private Map<String, String> features;

    public String getAppName() {
        return appName;
    }

    public String getWebEndpoint() {
        return webEndpoint;
    }

    public String getApiEndpoint() {
        return apiEndpoint;
    }

    public String getDomain() {
        return domain;
    }

    public String getDeviceDetectionCookieName() {
        return deviceDetectionCookieName;
    }

    public String getDeeplinkScheme() {
        return deeplinkScheme;
    }

    public boolean isWebDebuggable() {
        return webDebuggable;
    }

    public boolean isLoginTypeSso() {
        return loginTypeSso;
    }

    public String getSSOCookieName() {
        return ssoCookieName;
    }

    /**
     * The SSO login learns the cookie name from the server's response, so it is set at run time
     * on the shared config instance.
     */
    public void setSSOCookieName(String ssoCookieName) {
        this.ssoCookieName = ssoCookieName;
    }

    public String getSignupLink() {
        return signupLink;
    }

    public String getForgotPasswordLink() {
        return forgotPasswordLink;
    }

    public String getDepositLink() {
        return depositLink;
    }

    public String getDefaultLocale() {
        return defaultLocale;
    }

    /**
     * Returns the array itself, so changes by a caller are seen by every user of the shared
     * config.
     */
    public String[] getAllowedLocales() {
        return allowedLocales;
    }

    public boolean isCasinoInURL() {
        return casinoInURL;
    }

    public boolean isNewTermAndConditionAvailable() {
        return newTermAndConditionAvailable;
    }

    public boolean getIs2FAImplemented() {
        return is2FAImplemented;
    }

    public boolean isDalsalioEnabled() {
        return dalsalioEnabled;
    }

    public String getDalsalioOrgId() {
        return dalsalioOrgId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Never null, so a settings file without a "features" block leaves every feature at its
     * default.
     */
    public Map<String, String> getFeatures() {
        // When the block is present, the map is returned itself, not copied.
        return features == null ? Collections.<String, String>emptyMap() : features;
    }
}
