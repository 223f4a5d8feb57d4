package obg.appconfiguration.service.update;

import java.util.concurrent.TimeUnit;

import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;
import obg.common.core.scheduler.ScheduledJobDetails;
import obg.common.core.scheduler.ScheduledJobSubscription;
import obg.common.core.scheduler.Scheduler;

/**
 * Keeps the app up to date in the background: a looping UpdateScheduledJob checks for a newer
 * version and downloads it.
 */
public class BackgroundUpdateService {

    /**
     * From each start (app start, reboot) to the first check, and between checks.
     */
    static final long CHECK_INTERVAL = TimeUnit.HOURS.toMillis(6);

    /**
     * Package-private so the injector can set it; null until the constructor's inject runs.
     */
    Scheduler scheduler;

    public BackgroundUpdateService() {
        AppConfigurationDependencyProvider.get().inject(this);
    }

    /**
     * The scheduler keeps its jobs for the life of the process, so each process start starts the
     * job again; a job of the same class that was still pending is replaced.
     */
    public ScheduledJobSubscription start() {
        // setup runs on every start, so a start after a reboot finds the scheduler ready.
        scheduler.setup();
        // CHECK_INTERVAL is 6 hours, 21,600,000 ms.
        return scheduler.start(new UpdateScheduledJob(), new ScheduledJobDetails(CHECK_INTERVAL, true, false));
    }
}
