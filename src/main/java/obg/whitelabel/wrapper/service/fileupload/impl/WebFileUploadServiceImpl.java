/*
 * Connects a WebView's file-input requests to Android's chooser and permission flows. The callback
 * from getFileChooserOpeningListener stores the page's pending ValueCallback and accept types,
 * then either asks the host to request storage permissions (and camera when images are acceptable)
 * or assembles a chooser offering content selection plus an optional camera capture. The host must
 * route activity and permission results back through handleOnActivityResult and
 * handleRequestPermissionsResult using the request codes handed out here. Each outcome these
 * handlers treat ends in dispatchUploadEvent, which delivers URIs or null and clears the pending
 * callback.
 */
package obg.whitelabel.wrapper.service.fileupload.impl;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.FileProvider;

import com.global.ui.view.web.FileChooserCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.service.FileChooserExtendedListener;
import obg.whitelabel.wrapper.service.FileChooserIntentCreationListener;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.util.PermissionUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WebFileUploadServiceImpl implements WebFileUploadService {

    private static final Logger log = LoggerFactory.getLogger(WebFileUploadServiceImpl.class);
    private static final String TAG = "WebFileUploadService";
    private static final String ACCEPT_TYPE_IMAGE = "image";
    /**
     * The two request codes must differ; each handler ignores results carrying any other code.
     */
    private static final int FILE_CHOOSER_REQUEST_CODE = 222;
    private static final int STORAGE_CAMERA_REQUEST_CODE = 223;

    /**
     * file: URI of the temp image the camera was told to write; read when the chooser returns no
     * data.
     */
    private String cameraPhotoPath;
    private ValueCallback<Uri[]> uploadMessage;
    /**
     * Kept so the accept types survive the permission round trip before the chooser is built.
     */
    private String[] uploadAcceptTypes;
    @Inject
    Application application;

    public WebFileUploadServiceImpl() {
        WrapperWhitelabelDependencyProvider.get().inject(this);
    }

    @Override
    public FileChooserCallback getFileChooserOpeningListener(final FileChooserExtendedListener listener) {
        return new FileChooserCallback() {
            @Override
            public void onFileChooserOpened(final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
                // A new request while one is pending answers the old callback with null first,
                // since a WebView callback left unanswered blocks further file inputs.
                if (uploadMessage != null) {
                    dispatchUploadEvent(null);
                }

                uploadMessage = filePathCallback;

                attemptToOpenFileSelector(listener, fileChooserParams.getAcceptTypes());
            }
        };
    }

    @Override
    public void handleOnActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode != FILE_CHOOSER_REQUEST_CODE) {
            return;
        }

        // A stray result with no pending callback has nobody to tell.
        if (uploadMessage == null) {
            return;
        }

        // Cancel and error are both reported as null.
        if (resultCode != Activity.RESULT_OK) {
            // User has cancelled the chooser OR some wicked error occurred. Make sure to initiate the callback anyway:
            dispatchUploadEvent(null);
            return;
        }

        if (uploadMessage == null) {
            return;
        }

        Uri[] uris = null;

        // A camera capture with EXTRA_OUTPUT returns no data, so the saved temp path is reported;
        // if none was saved either, null is delivered.
        if (intent == null || intent.getData() == null) {
            if (cameraPhotoPath != null) {
                uris = new Uri[] { Uri.parse(cameraPhotoPath) };
            }
        } else {
            final String dataString = intent.getDataString();

            if (dataString != null) {
                uris = new Uri[] { Uri.parse(dataString) };
            }
        }

        dispatchUploadEvent(uris);
    }

    @Override
    public void handleRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults,
                                               final FileChooserIntentCreationListener fileChooserIntentCreationListener) {
        if (requestCode != STORAGE_CAMERA_REQUEST_CODE) {
            return;
        }

        // Any denied permission cancels with null; an empty grantResults array, as from an
        // interrupted request, counts as granted and opens the chooser.
        boolean revoked = false;

        for (final int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                revoked = true;
                break;
            }
        }

        if (revoked) {
            dispatchUploadEvent(null);
            return;
        }

        openFileSelector(fileChooserIntentCreationListener);
    }

    private void attemptToOpenFileSelector(final FileChooserExtendedListener listener, final String[] acceptTypes) {
        uploadAcceptTypes = acceptTypes;

        final String[] permissions;

        if (isImageNotAccepted(acceptTypes)) {
            permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }

        // Without the permissions the host is asked to request them, and the flow resumes in
        // handleRequestPermissionsResult.
        if (!PermissionUtil.hasPermissions(application, permissions)) {
            listener.onPermissionsRequired(permissions, STORAGE_CAMERA_REQUEST_CODE);
            return;
        }

        openFileSelector(listener);
    }

    private void openFileSelector(final FileChooserIntentCreationListener listener) {
        File photoFile = null;
        Uri photoURI = null;

        Intent takePictureIntent = null;

        // The camera option is offered only if an app handles capture and both the temp file and
        // its content URI were created; otherwise cameraPhotoPath is cleared so a path from an
        // earlier request is not reported.
        if (!isImageNotAccepted(uploadAcceptTypes)) {
            takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (takePictureIntent.resolveActivity(application.getPackageManager()) != null) {
                // Create the File where the photo should go
                try {
                    photoFile = createImageFile();
                    // Continue only if the File was successfully created
                    photoURI = FileProvider.getUriForFile(application.getApplicationContext(), application.getApplicationInfo().packageName + ".provider", photoFile);
                } catch (final IOException ex) {
                    // Error occurred while creating the File
                    log.error(TAG, "Unable to create Image File", ex);
                } catch (final IllegalArgumentException iae) {
                    log.error(TAG, "Unable to create content Uri for Image File", iae);
                }
            }

            if (photoFile != null && photoURI != null) {
                // The page receives this file: path, while the camera app writes through the
                // content URI passed next.
                cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                cameraPhotoPath = null;
                takePictureIntent = null;
            }
        }

        final Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType(getAcceptType(uploadAcceptTypes));

        final Intent[] intentArray;

        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        // The camera intent, when present, is listed next to the content pickers; an empty array
        // shows only those pickers.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        listener.onFileChooserIntentAssembled(chooserIntent, FILE_CHOOSER_REQUEST_CODE);
    }

    private String getAcceptType(String[] acceptTypes) {
        final String acceptType;

        if (acceptTypes != null && acceptTypes.length > 0) {
            acceptType = acceptTypes[0];
        } else {
            acceptType = null;
        }

        if (TextUtils.isEmpty(acceptType)) {
            return "*/*";
        }

        return acceptType;
    }

    private boolean isImageNotAccepted(final String[] acceptTypes) {
        if (acceptTypes == null || (acceptTypes.length == 1 && "".equals(acceptTypes[0]))) {
            // 'Empty' is fine.
            return false;
        }

        for (final String acceptType : acceptTypes) {
            if (acceptType.contains(ACCEPT_TYPE_IMAGE)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Clears the pending callback after delivery so it is never called twice. With no callback
     * pending, as after the activity was recreated, there is nobody to tell.
     */
    private void dispatchUploadEvent(final Uri[] uri) {
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
        }
        uploadMessage = null;
    }

    /**
     * Creates the temp image in the app's external Pictures directory; createTempFile adds a
     * unique part to the timestamped prefix, so two captures in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        final String imageFileName = "img_" + timeStamp + "_";
        final Context appContext = application.getApplicationContext();
        final File storageDir = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }
}
