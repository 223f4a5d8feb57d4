package obg.common.core.device.model;

/**
 * What the web site's device detection learns about the native app: sent as JSON in the device
 * detection header and cookie, so the site can tell it runs inside the app. Field names are the
 * JSON keys.
 */
public class AppInformation {

    private final String appName;
    private final String appVersion;
    private final String os;
    private final String osVersion;
    private final String deviceModel;

    /**
     * appVersion may be null; the factory always supplies the OS name itself.
     */
    public AppInformation(String appName, String appVersion, String os, String osVersion, String deviceModel) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.os = os;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }
}
