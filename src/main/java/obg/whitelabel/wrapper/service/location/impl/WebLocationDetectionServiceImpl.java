/*
 * Connects a web page's geolocation request to Android's runtime location permissions. The
 * listener from getLocationAccessListener stores the requesting origin and callback in shared
 * fields. It then grants access at once if the permission check passes, or asks the caller to
 * request fine and coarse location with code 232. The host must pass the permission result to
 * handleRequestPermissionsResult, which answers the stored callback.
 */
package obg.whitelabel.wrapper.service.location.impl;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;

import com.global.ui.view.web.LocationAccessListener;

import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.service.location.LocationPermissionListener;
import obg.whitelabel.wrapper.service.location.WebLocationDetectionService;
import obg.whitelabel.wrapper.util.PermissionUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebLocationDetectionServiceImpl implements WebLocationDetectionService {

    private static final String TAG = "WebLocationDetectionService";
    private static final Logger log = LoggerFactory.getLogger(WebLocationDetectionServiceImpl.class);

    private static final int ACCESS_LOCATION_REQUEST_CODE = 232;

    /**
     * Set by the members injector during the constructor's inject call; it is read only for the
     * permission check.
     */
    Application application;

    /**
     * Origin of the latest page request; a later request overwrites it, so the permission result
     * answers whichever origin is stored at that time.
     */
    String originString;
    GeolocationPermissions.Callback geoCallback;

    public WebLocationDetectionServiceImpl() {
        WrapperWhitelabelDependencyProvider.get().inject(this);
    }

    private void attemptToInvokeLocationAccess(LocationPermissionListener listener) {
        final String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION,
                                      Manifest.permission.ACCESS_COARSE_LOCATION};
        // When this check fails, the page gets no answer until the host calls
        // handleRequestPermissionsResult with code 232.
        if (!PermissionUtil.hasPermissions(application, permissions)) {
            // The listener makes the system permission request; this service supplies only the
            // permission names and the code.
            listener.onPermissionsRequired(permissions, ACCESS_LOCATION_REQUEST_CODE);
            return;
        }
        invokeLocationAccess();
    }

    // Grants the pending web origin access to geolocation without remembering the decision
    private void invokeLocationAccess() {
        geoCallback.invoke(originString, true, false);
    }

    @Override
    public LocationAccessListener getLocationAccessListener(LocationPermissionListener listener) {
        return new LocationAccessListener() {
            @Override
            public void onLocationAccessed(String originString, GeolocationPermissions.Callback callback) {
                // Qualified with the outer instance because the parameter shadows the field of the
                // same name.
                WebLocationDetectionServiceImpl.this.originString = originString;
                geoCallback = callback;
                attemptToInvokeLocationAccess(listener);
            }
        };
    }

    @Override
    public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored. Any single denial, or an empty result of a
        // cancelled request, refuses the pending web origin, so the page's request ends.
        if (requestCode == ACCESS_LOCATION_REQUEST_CODE) {
            // Results {GRANTED, DENIED} refuse at the second entry, while an empty array skips the
            // loop and is refused by the length check below.
            for (int grantResultInt : grantResults) {
                if (grantResultInt != PackageManager.PERMISSION_GRANTED) {
                    log.warn(TAG, "location access not granted by end user");
                    geoCallback.invoke(originString, false, false);
                    return;
                }
            }
            if (grantResults.length == 0) {
                geoCallback.invoke(originString, false, false);
                return;
            }
            invokeLocationAccess();
        }
    }
}
