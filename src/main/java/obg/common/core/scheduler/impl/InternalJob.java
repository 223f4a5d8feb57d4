/*
 * Adapts a ScheduledJob to the Evernote Job type. When the framework runs it, onRunJob first
 * checks the classes in skipWhenJobsRunning through SchedulerImpl. If none is running, the job is
 * either parked in the scheduler's resume queue, when waitForResume is set and no activity is
 * resumed, or run on the calling thread. Afterwards a looping job is rescheduled on the main
 * thread, unless cancelJob has been called.
 */
package obg.common.core.scheduler.impl;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;

import obg.common.core.exception.CommonCoreException;
import obg.common.core.scheduler.AbstractScheduledJob;
import obg.common.core.scheduler.ScheduledJob;
import obg.common.core.scheduler.ScheduledJobDetails;
import obg.global.core.utils.ThreadHelper;

import org.jetbrains.annotations.NotNull;

class InternalJob extends Job {

    /**
     * Set only by cancelJob and read only in tryRescheduleJob, so cancelling stops future
     * rescheduling; a run already in progress is only told to stop through scheduledJob.cancel().
     */
    private boolean cancelled = false;
    private ScheduledJob scheduledJob;
    private ScheduledJobDetails scheduledJobDetails;
    private SchedulerImpl scheduler;

    InternalJob ( @NotNull ScheduledJob scheduledJob, @NotNull ScheduledJobDetails scheduledJobDetails, @NotNull SchedulerImpl scheduler ) {
        this.scheduledJob = scheduledJob;
        this.scheduledJobDetails = scheduledJobDetails;
        this.scheduler = scheduler;
    }

    void cancelJob () {
        cancelled = true;
        scheduledJob.cancel();
    }

    boolean isRunning () {
        return scheduledJob.isRunning();
    }

    private void runScheduledJob () {
        // Indicate that the scheduled job has started...
        if ( scheduledJob instanceof AbstractScheduledJob ) {
            ( ( AbstractScheduledJob ) scheduledJob ).started();
        }

        // Execute the job, reporting any failure as a CommonCoreException...
        try {
            // Catches every Throwable, Errors included. The original is logged, and the thrown
            // exception carries only the code and message. Because the throw leaves onRunJob,
            // tryRescheduleJob is skipped when a run fails.
            scheduledJob.run();
        } catch ( Throwable throwable ) {
            Log.e ( InternalJob.class.getSimpleName(), "Exception", throwable );

            throw new CommonCoreException ( CommonCoreException.CommonSdkErrorCode.SCHEDULED_JOB_EXECUTION_FAILED,
                                            "Running of ScheduledJob: [" + scheduledJob.getClass().getName() + "] failed" );
        }
    }

    @NonNull
    @Override
    protected Result onRunJob ( Params params ) {
        boolean skipRun = false;

        if ( scheduledJobDetails.skipWhenJobsRunning().size() > 0 ) {
            for ( Class<? extends ScheduledJob> clz : scheduledJobDetails.skipWhenJobsRunning() ) {
                if ( scheduler.isJobRunning ( clz ) ) {
                    //
                    // skip this job as another job is running
                    //
                    skipRun = true;
                    break;
                }
            }
        }

        // Skipped and deferred runs both fall through to tryRescheduleJob, so a looping job keeps
        // its cycle even when this turn did not run.
        if ( !skipRun ) {
            if ( scheduledJobDetails.waitForResume() && !scheduler.isActivityResumed() ) {
                // The check stops a job from being queued twice while it waits for resume; it is
                // run later by the scheduler's resume handler, which drains the queue on the main
                // thread under the same lock.
                synchronized ( scheduler.getActivityStateAwareJobQueue() ) {
                    // The class is the key, so a second deferral of the same job class while one
                    // is pending is ignored.
                    if ( !scheduler.getActivityStateAwareJobs().containsKey ( scheduledJob.getClass() ) ) {
                        scheduler.getActivityStateAwareJobs().put ( scheduledJob.getClass(), scheduledJob );
                        scheduler.getActivityStateAwareJobQueue().add ( scheduledJob.getClass() );
                    }
                }
            } else {
                runScheduledJob();
            }
        }

        tryRescheduleJob();

        // SUCCESS is returned whether the job ran, was skipped or was deferred.
        return Result.SUCCESS;
    }

    private void tryRescheduleJob () {
        if ( cancelled ) {
            return;
        }

        // Check if we should reschedule the job...
        if ( scheduler.isJobDetailPeriodic ( scheduledJobDetails ) ) {
            // SchedulerImpl.start(ScheduledJob) reads the details stored for this job's class, not
            // this instance's field, and schedules a fresh request under the same tag.
            ThreadHelper.runInMainThread ( ( new Runnable() {
                @Override
                public void run () {
                    scheduler.start ( scheduledJob );
                }
            } ) );
        }
    }
}
