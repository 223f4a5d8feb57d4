/*
 * Reads the installed app's version name from the package manager and turns it into a semantic
 * version. getAppVersion goes through getVersionName, getPackageInfo and the snapshot strip, and a
 * null at any step comes back as a null version. The constructor injects the application field,
 * which every lookup dereferences.
 */
package obg.appconfiguration.service.impl;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.github.zafarkhaja.semver.Version;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;

public class VersionHandler {

    private static final Logger log = LoggerFactory.getLogger(VersionHandler.class);

    private static final String SNAPSHOT_TAG = "-SNAPSHOT";
    Application application;

    VersionHandler() {
        AppConfigurationDependencyProvider.get().inject(this);
    }

    public Version getAppVersion() {
        String appVersion = getAppVersionWithoutSnapshot();
        if (appVersion != null) {
            // A version name that still isn't a semantic version after the strip makes
            // Version.parse throw rather than return null.
            return Version.parse(appVersion);
        }
        return null;
    }

    private String getAppVersionWithoutSnapshot() {
        String appVersion = getVersionName();
        if (appVersion != null) {
            // Plain text replace, so "1.2.3-SNAPSHOT" becomes "1.2.3".
            return appVersion.replace(SNAPSHOT_TAG, "");
        }
        return null;
    }

    private PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = application.getPackageManager();
            // Flags 0 asks for the basic package info only, looked up under the app's own package
            // name.
            packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and becomes a null result.
            log.error("Package " + application.getPackageName() + " not found", e);
        }
        return packageInfo;
    }

    private String getVersionName() {
        PackageInfo packageInfo = getPackageInfo();
        if (packageInfo != null) {
            return packageInfo.versionName;
        } else {
            return null;
        }
    }

}
