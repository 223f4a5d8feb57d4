/*
 * WorkManager job that checks for an app update only while Wi-Fi is active and, if one is offered,
 * starts a download with a notification. The constructor injects dependencies; startWork reads the
 * app name and status text, then wraps the asynchronous check in a future that each listener
 * callback completes. Every path ends in success except a failed check on the first attempt, which
 * asks for a retry.
 */
package obg.appconfiguration.service.update;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import obg.appconfiguration.R;
import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;
import obg.appconfiguration.listener.UpdateListener;
import obg.appconfiguration.service.AppConfigurationService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.download.AppDownloader;
import obg.global.core.utils.SystemHelper;

public class AppUpdateWorker extends ListenableWorker {

    AppDownloader appDownloader;
    ConfigurationService configurationService;
    Application application;

    AppConfigurationService appConfigurationService;

    public AppUpdateWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        // Injection runs here, so the fields are set before startWork reads them; without it they
        // would be null.
        AppConfigurationDependencyProvider.get().inject(this);
    }

    @Override
    @NonNull
    public ListenableFuture<Result> startWork() {
        // Both values are read once per start, outside the callback, and captured by the listener
        // methods below.
        String appName = configurationService.getConfig().getAppName();
        String updateDownloadingText = application.getString(R.string.update_downloading);

        return CallbackToFutureAdapter.getFuture(completer -> {
            // Without Wi-Fi the job reports success rather than retry.
            if (SystemHelper.isWifiActive(application)) {
                appConfigurationService.checkForUpdates().listener(new UpdateListener() {
                    @Override
                    public void onUpdateCheckingFailed() {
                        // getRunAttemptCount is 0 on the first run, so a first failure retries and
                        // a failure on attempt 1 reports success, giving at most one retry for
                        // failed checks.
                        if (getRunAttemptCount() < 1) {
                            completer.set(Result.retry());
                        } else {
                            completer.set(Result.success());
                        }
                    }

                    @Override
                    public void onNoUpdateAvailable() {
                        completer.set(Result.success());
                    }

                    @Override
                    public void onOptionalUpdateAvailable(String url) {
                        // Success is set as soon as downloadAndNotify returns; optional and
                        // mandatory updates take the same path.
                        appDownloader.downloadAndNotify(application, url, appName, updateDownloadingText);
                        completer.set(Result.success());
                    }

                    @Override
                    public void onMandatoryUpdateAvailable(String url) {
                        appDownloader.downloadAndNotify(application, url, appName, updateDownloadingText);
                        completer.set(Result.success());
                    }

                    @Override
                    public void onVersionNotFound() {
                        completer.set(Result.success());
                    }
                }).run();
            } else {
                completer.set(Result.success());
            }

            // The returned value only labels the future and is not its result.
            return completer;
        });
    }


}
