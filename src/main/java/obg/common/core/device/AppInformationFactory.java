package obg.common.core.device;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.common.core.device.model.AppInformation;

/**
 * Builds the AppInformation from the installed package and the device, read fresh on each call.
 */
public class AppInformationFactory {

    private static final Logger log = LoggerFactory.getLogger(AppInformationFactory.class);
    private static final String OS_NAME = "Android";

    private final Application application;

    public AppInformationFactory(Application application) {
        this.application = application;
    }

    public AppInformation createAppInformation() {
        PackageManager packageManager = application.getPackageManager();
        // loadLabel returns a CharSequence. valueOf turns it into a String and would give "null"
        // for a null label.
        String appName = String.valueOf(application.getApplicationInfo().loadLabel(packageManager));
        String appVersion = null;
        try {
            // Flags 0 requests no extra package details; only versionName is read.
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            // versionName may be null when the package declares none.
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed; should it not be found, the site still gets
            // the rest of the information instead of none.
            log.warn("Package {} not found; sending no app version", application.getPackageName(), e);
        }
        // When the package lookup failed, appVersion is sent as null.
        return new AppInformation(appName, appVersion, OS_NAME, Build.VERSION.RELEASE, Build.MODEL);
    }
}
