package obg.common.core.scheduler;

import javax.inject.Inject;

import obg.common.core.ioc.CommonCoreDependencyProvider;

/**
 * What Scheduler.start returns: the handle its caller cancels the started job with.
 */
public class ScheduledJobSubscription {

    @Inject
    Scheduler scheduler;

    private final Class<? extends ScheduledJob> scheduledJobClass;

    public ScheduledJobSubscription(Class<? extends ScheduledJob> scheduledJobClass) {
        this.scheduledJobClass = scheduledJobClass;
        // Subscriptions are created with new, so they inject themselves; scheduler is set only
        // after this line.
        CommonCoreDependencyProvider.get().inject(this);
    }

    /**
     * Cancels the job's pending run; a run in progress is not started again.
     */
    public void cancel() {
        // Cancels by class, so it reaches whichever job of that class is started at the time.
        scheduler.cancel(scheduledJobClass);
    }
}
