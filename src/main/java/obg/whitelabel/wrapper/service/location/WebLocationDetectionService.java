package obg.whitelabel.wrapper.service.location;

import com.global.ui.view.web.LocationAccessListener;

/**
 * Answers web geolocation prompts once Android grants the location permissions.
 */
public interface WebLocationDetectionService {
    LocationAccessListener getLocationAccessListener(LocationPermissionListener listener);

    /**
     * Arguments follow Activity.onRequestPermissionsResult, so the host can pass them straight
     * through.
     */
    void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
