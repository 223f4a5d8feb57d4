/*
 * Answers web view file chooser requests. The callback from getFileChooserOpeningListener stores
 * the page's pending callback and checks storage permissions, plus camera permission when images
 * are accepted. It then builds a chooser intent, which the listener launches. The host must route
 * the later results back through handleOnActivityResult and handleRequestPermissionsResult, which
 * deliver a Uri or null to the stored callback and clear it. Pending callbacks, accept types and
 * the photo path are fields shared across these calls, so only one chooser is served at a time.
 */
package obg.whitelabel.wrapper.service.impl;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.global.ui.view.web.FileChooserCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.service.FileChooserExtendedListener;
import obg.whitelabel.wrapper.service.FileChooserIntentCreationListener;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.util.FileUtils;
import obg.whitelabel.wrapper.util.PermissionUtil;

public class WebFileUploadServiceImpl implements WebFileUploadService {
	private static final String TAG = "WebFileUploadService";
	private static final Logger log = LoggerFactory.getLogger(WebFileUploadServiceImpl.class);

	@Inject Application application;
	/**
	 * These codes let the two result handlers skip results that belong to other requests.
	 */
	private static final int FILE_CHOOSER_REQUEST_CODE = 222;
	private static final int STORAGE_CAMERA_REQUEST_CODE = 223;
	private static final String ACCEPT_TYPE_IMAGE = "image";

	/**
	 * A non-null value means a chooser is open and the page still waits for exactly one answer.
	 */
	private ValueCallback<Uri[]> mUploadMessageAboveL;
	private ValueCallback<Uri> mUploadMessage;
	/**
	 * The 'file:' URI of the temp photo the camera writes into, used when the result carries no
	 * data.
	 */
	private String cameraPhotoPath;
	private String[] mUploadAcceptTypes;

	public WebFileUploadServiceImpl() {
		WrapperWhitelabelDependencyProvider.get().inject(this);
	}

	@Override
	public FileChooserCallback getFileChooserOpeningListener(final FileChooserExtendedListener listener) {
		return new FileChooserCallback() {
			@Override
			public void onFileChooserOpened(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				// A still-pending earlier request is answered with null first, so that page is not
				// left waiting when it is replaced.
				if (mUploadMessageAboveL != null) {
					dispatchUploadEventAboveL(null);
				}

				mUploadMessageAboveL = filePathCallback;
				attemptToOpenFileSelector(listener, fileChooserParams.getAcceptTypes());
			}
		};
	}

	private void attemptToOpenFileSelector(FileChooserExtendedListener listener, String[] acceptTypes) {
		mUploadAcceptTypes = acceptTypes;

		// Camera permission is asked for only when images may be accepted, which matches when
		// openFileSelector adds the camera intent.
		String[] permissions = isImageNotAccepted(acceptTypes)
				? new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
				: new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

		// Opening is deferred to handleRequestPermissionsResult, which reuses the accept types
		// stored above.
		if (!PermissionUtil.hasPermissions(application, permissions)) {
			listener.onPermissionsRequired(permissions, STORAGE_CAMERA_REQUEST_CODE);
			return;
		}

		openFileSelector(listener);
	}

	private File createImageFile() throws IOException {
		// The timestamp plus createTempFile's random part give names like
		// img_<yyyyMMdd_HHmmss>_<random>.jpg in the app's external Pictures directory.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "img_" + timeStamp + "_";

		return File.createTempFile(imageFileName, // prefix
				".jpg", // suffix
				application.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) // directory
		);
	}

	/**
	 * Delivers the value, then clears the field so the callback is answered only once; the field
	 * must be non-null.
	 */
	private void dispatchUploadEvent(Uri data) {
		mUploadMessage.onReceiveValue(data);
		mUploadMessage = null;
	}

	private void dispatchUploadEventAboveL(Uri[] data) {
		mUploadMessageAboveL.onReceiveValue(data);
		mUploadMessageAboveL = null;
	}

	private String getAcceptType(String[] acceptTypes) {
		String accept = null;
		if (acceptTypes != null && acceptTypes.length > 0) {
			accept = acceptTypes[0];
		}

		return TextUtils.isEmpty(accept) ? "*/*" : accept;
	}

	/**
	 * True only when the list is non-empty and no entry contains "image". A null list or a single
	 * empty entry counts as accepting anything: {"application/pdf"} gives true, {".jpg",
	 * "image/png"} gives false.
	 */
	private boolean isImageNotAccepted(String[] acceptTypes) {
		if (acceptTypes == null || acceptTypes.length == 1 && "".equals(acceptTypes[0])) {
			return false;
		}

		for (String acceptType: acceptTypes) {
			if (acceptType.contains(ACCEPT_TYPE_IMAGE)) {
				return false;
			}
		}

		return true;
	}

	private void openFileSelector(FileChooserIntentCreationListener listener) {
		Intent takePictureIntent = null;
		// The camera option stays only if a camera app resolves and the temp file is created; if
		// either fails, both the intent and the path are dropped.
		if (!isImageNotAccepted(mUploadAcceptTypes)) {
			takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			File photoFile = null;
			if (takePictureIntent.resolveActivity(application.getPackageManager()) != null) {
				try {
					photoFile = createImageFile();
					takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
				} catch (IOException ex) {
					log.error(TAG, "Unable to create Image File", ex);
				}
			}
			if (photoFile != null) {
				cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			} else {
				takePictureIntent = null;
				cameraPhotoPath = null;
			}
		}
		Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
		contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
		contentSelectionIntent.setType(getAcceptType(mUploadAcceptTypes));

		// The camera intent is offered as an initial intent next to the content picker inside one
		// chooser.
		Intent[] intentArray = takePictureIntent != null ? new Intent[]{takePictureIntent} : new Intent[0];

		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
		listener.onFileChooserIntentAssembled(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
	}

	@Override
	public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
			if (mUploadMessage == null && mUploadMessageAboveL == null) {
				return;
			}
			// A cancelled chooser or camera answers null, whatever photo file was prepared for it.
			if (resultCode != Activity.RESULT_OK) {
				if (mUploadMessageAboveL != null) {
					dispatchUploadEventAboveL(null);
				} else {
					dispatchUploadEvent(null);
				}
				return;
			}
			Uri result = data == null ? null : data.getData();

			if (mUploadMessageAboveL != null) {
				Uri[] results = null;
				// A missing data Uri means the camera answered, so the prepared photo path is
				// used, or null when there is none.
				if (data == null || data.getData() == null) {
					if (cameraPhotoPath != null) {
						results = new Uri[]{Uri.parse(cameraPhotoPath)};
					}
				} else {
					String dataString = data.getDataString();
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					}
				}

				dispatchUploadEventAboveL(results);
			} else if (mUploadMessage != null) {
				if (data == null || data.getData() == null) {
					if (cameraPhotoPath != null) {
						result = Uri.parse(cameraPhotoPath);
					}
				}

				// This single-Uri path resolves the Uri to a filesystem path and answers a file
				// Uri, or null when no path results.
				String filePath = FileUtils.getPath(application, result);
				if (TextUtils.isEmpty(filePath)) {
					dispatchUploadEvent(null);
				} else {
					File file = new File(filePath);
					dispatchUploadEvent(Uri.fromFile(file));
				}
			}
		}
	}

	@Override
	public void handleRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, FileChooserIntentCreationListener listener) {
		if (requestCode == STORAGE_CAMERA_REQUEST_CODE) {
			// Any denied permission cancels the pending request. An empty grantResults array
			// counts as all granted and opens the chooser.
			for (int result: grantResults) {
				if (result != PackageManager.PERMISSION_GRANTED) {
					if (mUploadMessageAboveL != null) {
						dispatchUploadEventAboveL(null);
					}
					return;
				}
			}
			openFileSelector(listener);
		}
	}
}
