/*
 * Serves web page file uploads: it supplies the web view's chooser callback, then consumes the
 * activity and permission results that follow.
 */
package obg.whitelabel.wrapper.service;

import android.content.Intent;

import com.global.ui.view.web.FileChooserCallback;

public interface WebFileUploadService {
	FileChooserCallback getFileChooserOpeningListener(FileChooserExtendedListener listener);

	void handleOnActivityResult(int requestCode, int resultCode, Intent data);

	void handleRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults, FileChooserIntentCreationListener listener);
}
