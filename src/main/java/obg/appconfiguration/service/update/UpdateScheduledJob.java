package obg.appconfiguration.service.update;

import android.app.Application;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;
import obg.appconfiguration.service.AppConfigurationService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.download.AppDownloader;
import obg.common.core.scheduler.AbstractScheduledJob;

/**
 * One run of the background update: it hands the check and the download to AppUpdateWorker,
 * which WorkManager runs in the background and runs again when the check fails.
 */
public class UpdateScheduledJob extends AbstractScheduledJob {

    /**
     * KEEP matches pending work by this name, so changing it lets a second check run beside an old
     * one.
     */
    static final String WORK_NAME = "obg.appconfiguration.update";

    Application application;
    /**
     * Set by the injector like the worker's own fields; the worker uses its own.
     */
    ConfigurationService configurationService;
    AppConfigurationService appConfigurationService;
    AppDownloader appDownloader;

    /**
     * Injects on construction, so the component must be set before the scheduler creates a job.
     */
    public UpdateScheduledJob() {
        AppConfigurationDependencyProvider.get().inject(this);
    }

    /**
     * A check that is still waiting or running is kept rather than started twice.
     */
    @Override
    public void run() {
        WorkManager.getInstance(application).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(AppUpdateWorker.class).build());
        // finished() follows the enqueue right away; the job does not wait for the worker's
        // result.
        finished();
    }
}
