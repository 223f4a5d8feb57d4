/*
 * Contract for scheduling, querying and cancelling jobs, keyed by ScheduledJob class; setup
 * prepares the scheduler and start returns a subscription.
 */
package obg.common.core.scheduler;

import org.jetbrains.annotations.NotNull;

public interface Scheduler {

    void setup();

    void cancel(@NotNull Class<? extends ScheduledJob> scheduledJobClass);

    int getJobCount();

    ScheduledJobDetails getJobDetails(@NotNull Class<? extends ScheduledJob> scheduledJobClass);

    boolean isJobRunning(@NotNull Class<? extends ScheduledJob> scheduledJobClass);

    // Start a scheduled job
    ScheduledJobSubscription start(@NotNull ScheduledJob scheduledJob, ScheduledJobDetails scheduledJobDetails);
}
