/*
 * Chooser callback that adds a step for asking the host for permissions.
 */
package obg.whitelabel.wrapper.service;

public interface FileChooserExtendedListener extends FileChooserIntentCreationListener {
	void onPermissionsRequired(String[] permissions, int requestCode);
}
