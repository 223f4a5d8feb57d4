package obg.common.core.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads an app's package through Android's DownloadManager, which shows the download in a
 * notification; a tap on the finished one opens the package to install it.
 */
public class AppDownloader {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * @param appName the notification's title and the file's name
     * @param text    the notification's text while it downloads
     */
    public void downloadAndNotify(Context context, String url, String appName, String text) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(appName)
                .setDescription(text)
                .setMimeType(APK_MIME_TYPE)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, appName + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download continues after this returns. The returned id is not kept, so it cannot be
        // cancelled or queried here.
        downloadManager.enqueue(request);
    }
}
