/*
 * Implements Scheduler on top of the Evernote JobManager and also serves as its JobCreator. start
 * records the job and its details by class, schedules a JobRequest tagged with the class name, and
 * keeps the returned id. When the manager later runs that tag, create resolves the class and wraps
 * the stored job in an InternalJob. Jobs that must wait for a resumed activity are parked in a
 * queue and a map, both guarded by the queue's monitor, and onActivityResumed drains them onto a
 * cached thread pool. setup registers this creator with JobManager and does nothing on later
 * calls.
 */
package obg.common.core.scheduler.impl;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import obg.common.core.ioc.CommonCoreDependencyProvider;
import obg.common.core.lifecycle.AbstractActivityLifecycleMonitor;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.common.core.scheduler.ScheduledJob;
import obg.common.core.scheduler.ScheduledJobDetails;
import obg.common.core.scheduler.ScheduledJobSubscription;
import obg.common.core.scheduler.Scheduler;
import obg.global.core.utils.ReflectionHelper;

import org.jetbrains.annotations.NotNull;

public class SchedulerImpl implements Scheduler, JobCreator {

    private static final Logger log = LoggerFactory.getLogger ( SchedulerImpl.class );

    // Depdencies: Injected
    ActivityLifecycleService activityLifecycleService;
    Application application;

    // State
    LinkedHashSet<Class<? extends ScheduledJob>> activityStateAwareJobQueue = new LinkedHashSet<>();
    Map<Class<? extends ScheduledJob>, ScheduledJob> activityStateAwareJobs = new ConcurrentHashMap<>();

    /**
     * Starts false, so jobs with waitForResume that run before the first resume are parked.
     */
    private boolean activityResumed;
    private ExecutorService executorService = Executors.newCachedThreadPool();
    private Map<Class<? extends ScheduledJob>, InternalScheduledJob> scheduledJobDefinitions = new ConcurrentHashMap<>();
    /**
     * Holds only the most recent id per class, because start overwrites it; cancel therefore
     * targets only the latest request.
     */
    private Map<Class<? extends ScheduledJob>, Integer> queuedJobIds = new ConcurrentHashMap<>();
    private AbstractActivityLifecycleMonitor activityLifecycleMonitor = new AbstractActivityLifecycleMonitor() {
        @Override
        public void onActivityPaused ( Activity activity ) {
            activityResumed = false;
        }

        @Override
        public void onActivityResumed ( Activity activity ) {
            activityResumed = true;

            // Initiate the delayed jobs if any are pending; job threads queue them under the same
            // lock...
            synchronized ( activityStateAwareJobQueue ) {
                // Each entry is removed from both collections before dispatch, so the same class
                // can be parked again later. The pool calls scheduledJob.run() directly, so a
                // drained job gets no started() call and no exception wrapping from InternalJob.
                Iterator<Class<? extends ScheduledJob>> iterator = activityStateAwareJobQueue.iterator();

                while ( iterator.hasNext() ) {
                    Class<? extends ScheduledJob> nextScheduledJobClass = iterator.next();
                    final ScheduledJob scheduledJob = activityStateAwareJobs.get ( nextScheduledJobClass );

                    activityStateAwareJobs.remove ( nextScheduledJobClass );
                    iterator.remove();

                    executorService.execute ( new Runnable() {
                        @Override
                        public void run () {
                            scheduledJob.run();
                        }
                    } );
                }
            }
        }
    };
    private boolean initialized = false;

    public SchedulerImpl() {
        // Injection must set activityLifecycleService before the next line registers the monitor.
        CommonCoreDependencyProvider.get().inject ( this );

        // Add a monitor to check for app lifecycle events
        activityLifecycleService.registerMonitor ( activityLifecycleMonitor );
    }

    @NonNull
    private JobRequest buildJobRequest ( @NotNull ScheduledJob job, @NotNull ScheduledJobDetails jobDetails ) {
        // The tag is the fully qualified class name, which create turns back into the class, so
        // there is one tag per job class. With setUpdateCurrent(true), a new request replaces a
        // pending one with the same tag.
        JobRequest.Builder builder = new JobRequest.Builder ( job.getClass().getName() );

        builder.setRequiresCharging ( false );
        builder.setRequiredNetworkType ( JobRequest.NetworkType.ANY );
        builder.setRequiresDeviceIdle ( false );
        builder.setUpdateCurrent ( true );
        //
        // Job Details Fields
        //
        builder.setExecutionWindow ( jobDetails.getDelay(), jobDetails.getDelay() );

        return builder.build();
    }

    @Override
    public void cancel ( @NotNull Class<? extends ScheduledJob> scheduledJobClass ) {
        Integer jobId = queuedJobIds.get ( scheduledJobClass );

        // A class that was never started, or is already cancelled, returns here without touching
        // the deferred queue.
        if ( jobId == null ) {
            return;
        }

        queuedJobIds.remove ( scheduledJobClass );

        // Also drops any run of this class that is parked waiting for a resume.
        removeJobFromQueue ( scheduledJobClass );

        JobManager.instance().cancel ( jobId );

        Job job = JobManager.instance().getJob ( jobId );

        // Only a Job instance the manager still holds is marked cancelled, which stops its
        // rescheduling. The stored definition in scheduledJobDefinitions is kept.
        if ( job instanceof InternalJob ) {
            ( ( InternalJob ) job ).cancelJob();
        }
    }

    @Override
    public Job create ( String tag ) {
        log.info ( "Creating JOB: " + tag );

        Class clz = ReflectionHelper.getClass ( tag );

        // Returning null tells JobManager this creator has no job for the tag; that happens when
        // the class cannot be loaded or was never passed to start.
        if ( clz == null ) {
            return null;
        }

        InternalScheduledJob internalScheduledJob = scheduledJobDefinitions.get ( clz );

        if ( internalScheduledJob == null ) {
            return null;
        }

        ScheduledJob scheduledJob = internalScheduledJob.getScheduledJob();

        ScheduledJobDetails jobDetails = getJobDetails ( clz );

        return new InternalJob ( scheduledJob, jobDetails, this );
    }

    public LinkedHashSet<Class<? extends ScheduledJob>> getActivityStateAwareJobQueue () {
        return activityStateAwareJobQueue;
    }

    public Map<Class<? extends ScheduledJob>, ScheduledJob> getActivityStateAwareJobs () {
        return activityStateAwareJobs;
    }

    @Override
    public int getJobCount () {
        // Counts every request JobManager knows about, not only those made through this class.
        Set<JobRequest> jobRequests = JobManager.instance().getAllJobRequests();

        return jobRequests.size();
    }

    @Override
    public ScheduledJobDetails getJobDetails ( @NotNull Class<? extends ScheduledJob> scheduledJobClass ) {
        // Throws a NullPointerException for a class that was never passed to start.
        return scheduledJobDefinitions.get ( scheduledJobClass ).getScheduledJobDetails();
    }

    public Map<Class<? extends ScheduledJob>, Integer> getQueuedJobIds () {
        return queuedJobIds;
    }

    public boolean isActivityResumed () {
        return activityResumed;
    }

    boolean isJobDetailPeriodic ( ScheduledJobDetails scheduledJobDetails ) {
        return scheduledJobDetails.loops();
    }

    @Override
    public boolean isJobRunning ( @NotNull Class<? extends ScheduledJob> scheduledJobClass ) {

        // A class counts as running when any Job the manager holds for its tag is an InternalJob
        // whose wrapped job reports isRunning.
        Set<Job> existingJobs = JobManager.instance().getAllJobsForTag ( scheduledJobClass.getName() );

        for ( Job job : existingJobs ) {
            if ( job instanceof InternalJob && ( ( InternalJob ) job ).isRunning() ) {
                return true;
            }
        }

        return false;
    }

    void removeJobFromQueue ( @NotNull Class<? extends ScheduledJob> scheduledJobClass ) {
        synchronized ( activityStateAwareJobQueue ) {
            activityStateAwareJobQueue.remove ( scheduledJobClass );
            activityStateAwareJobs.remove ( scheduledJobClass );
        }
    }

    @Override
    public void setup () {

        // Repeated calls are no-ops, so the creator is added to JobManager only once.
        if ( initialized ) {
            return;
        }

        initialized = true;

        // Setup the 3rd party framework (Evernote)
        JobManager.create ( application ).addJobCreator ( this );
    }

    @Override
    public ScheduledJobSubscription start ( @NotNull ScheduledJob scheduledJob, @NotNull ScheduledJobDetails scheduledJobDetails ) {
        // The null check returns null instead of scheduling when either argument is missing,
        // despite the annotations.
        if ( scheduledJob != null && scheduledJobDetails != null ) {
            // Store the job locally
            scheduledJobDefinitions.put ( scheduledJob.getClass(),
                                          new InternalScheduledJob ( scheduledJob, scheduledJobDetails ) );

            // Build Job Request
            JobRequest jobRequest = buildJobRequest ( scheduledJob, scheduledJobDetails );

            // Schedule the job with the framework...
            int jobId = jobRequest.schedule();

            // Store the job Id for cancellation
            queuedJobIds.put ( scheduledJob.getClass(), jobId );

            // The subscription holds only the class, which matches how cancel and the other
            // lookups are keyed.
            return new ScheduledJobSubscription ( scheduledJob.getClass() );
        } else {
            return null;
        }
    }

    /**
     * Used by InternalJob to reschedule a looping job. It reuses the stored details and throws if
     * the class has no stored definition.
     */
    void start ( @NotNull ScheduledJob scheduledJob ) {
        ScheduledJobDetails jobDetails = scheduledJobDefinitions.get ( scheduledJob.getClass() ).getScheduledJobDetails();
        start ( scheduledJob, jobDetails );
    }
}
