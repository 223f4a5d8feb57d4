/*
 * Drives the scheduler from the app's dependency graph with jobs that block on latches, so the
 * test can watch a job while it runs. The first test checks pending counts, lookup of details by
 * job class, and that cancelling stops a running job. The second checks that a job flagged to wait
 * for resume is held until an activity comes up, even when other lifecycle monitors unregister
 * during dispatch. The await helper idles the main looper while it waits, because Robolectric's
 * main thread runs queued work only when told to.
 */
package obg.common.core.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import obg.common.core.lifecycle.AbstractActivityLifecycleMonitor;
import obg.common.core.lifecycle.ActivityLifecycleMonitor;
import obg.common.core.lifecycle.ActivityLifecycleService;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelDependencyProvider;
import obg.whitelabel.wrapper.ioc.WrapperWhitelabelRootComponent;

/**
 * The app's scheduler runs jobs through android-job (which runs them on WorkManager here):
 * it starts, reports and cancels them, and holds a job that must wait for an activity in front.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulerTest {

    /** Runs until the test lets it go on. */
    public static class BlockingJob extends AbstractScheduledJob {
        /**
         * Counted down as run starts, so the test knows the job has begun.
         */
        final CountDownLatch ran = new CountDownLatch(1);
        /**
         * Keeps run open until the test counts it down, or for at most 10 s, after which
         * finished() is still called.
         */
        final CountDownLatch release = new CountDownLatch(1);
        /**
         * Volatile because cancel and run can be called on different threads.
         */
        volatile boolean cancelled;

        @Override
        public void run() {
            ran.countDown();
            try {
                release.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the catch cleared.
                Thread.currentThread().interrupt();
            }
            finished();
        }

        @Override
        public void cancel() {
            cancelled = true;
            super.cancel();
        }
    }

    /**
     * These empty subclasses give the scheduler distinct classes to look the jobs up by.
     */
    public static class LaterJob extends BlockingJob {
    }

    public static class ForegroundJob extends BlockingJob {
    }

    private static Scheduler scheduler() {
        return ((WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get()).scheduler();
    }

    private static void await(CountDownLatch latch) throws InterruptedException {
        // Polls every 5 ms for up to 10 s and idles the main looper each round, so work queued
        // there can run.
        for (long end = System.currentTimeMillis() + 10_000; latch.getCount() > 0 && System.currentTimeMillis() < end; Thread.sleep(5)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, latch.getCount());
    }

    @Test
    public void s5_theSchedulerStartsReportsAndCancelsJobs() throws Exception {
        Scheduler scheduler = scheduler();
        // Counts are checked against this baseline because other jobs may already be pending.
        int pending = scheduler.getJobCount();
        // One hour keeps this job pending while the test checks it, whereas the 1 ms used below
        // lets the next job run at once.
        ScheduledJobDetails later = new ScheduledJobDetails(TimeUnit.HOURS.toMillis(1), false, false);
        ScheduledJobSubscription laterSubscription = scheduler.start(new LaterJob(), later);
        assertEquals(pending + 1, scheduler.getJobCount());
        // The lookup by class hands back the same details object that was passed to start.
        assertSame(later, scheduler.getJobDetails(LaterJob.class));
        laterSubscription.cancel();
        assertEquals(pending, scheduler.getJobCount());

        BlockingJob job = new BlockingJob();
        ScheduledJobSubscription subscription = scheduler.start(job, new ScheduledJobDetails(1, false, false));
        await(job.ran);
        assertTrue(scheduler.isJobRunning(BlockingJob.class));
        subscription.cancel();
        assertTrue(job.cancelled);
        // The scheduler stops reporting the job as running even though run is still blocked on
        // release.
        assertFalse(scheduler.isJobRunning(BlockingJob.class));
        // Lets the worker leave run, so its thread does not sit out the full 10 s wait.
        job.release.countDown();
    }

    @Test
    public void aJobThatWaitsForResumeRunsWhenAnActivityComesToTheFront() throws Exception {
        ForegroundJob job = new ForegroundJob();
        // Released up front so the job ends as soon as it runs; the test watches only ran.
        job.release.countDown();
        scheduler().start(job, new ScheduledJobDetails(1, false, true));
        // Half a second plus an idle would have been enough for the job to run if it were not
        // being held.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("held while no activity is in front", 1, job.ran.getCount());

        // monitors that leave from inside a callback: the others, the scheduler's among them, still hear it
        ActivityLifecycleService lifecycle = ((WrapperWhitelabelRootComponent) WrapperWhitelabelDependencyProvider.get()).activityLifecycleService();
        List<ActivityLifecycleMonitor> created = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            lifecycle.registerMonitor(new AbstractActivityLifecycleMonitor() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    created.add(this);
                    // Unregistering from inside the callback must not stop dispatch to the
                    // monitors that are still registered.
                    lifecycle.unregisterMonitor(this);
                }
            });
        }
        Robolectric.buildActivity(Activity.class).setup();
        await(job.ran);
        // Both monitors heard the creation, so removing the first one did not skip the second.
        assertEquals(2, created.size());
    }
}
