package obg.whitelabel.wrapper.service.location;

/**
 * The host asks Android for the permissions and hands the result back through
 * WebLocationDetectionService.handleRequestPermissionsResult.
 */
public interface LocationPermissionListener {
    /**
     * The requestCode must come back unchanged with the grant results so they can be matched.
     */
    void onPermissionsRequired(String[] permissions, int requestCode);
}
