package obg.common.core.scheduler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * When and how the Scheduler runs a job.
 */
public class ScheduledJobDetails {

    private final long delay;
    private final boolean loops;
    private final boolean waitForResume;
    /**
     * Jobs are matched by class; an empty list means this job never skips a run.
     */
    private final List<Class<? extends ScheduledJob>> skipWhenJobsRunning;

    /**
     * @param delay               milliseconds from the start to the run, at least 1; a looping
     *                            job waits as long again after each run
     * @param loops               whether the job is started again after each run
     * @param waitForResume       whether a run that comes while no activity is in front waits
     *                            for the next resumed activity
     * @param skipWhenJobsRunning jobs that, while one of them runs, make this job skip a run
     */
    @SafeVarargs
    public ScheduledJobDetails(long delay, boolean loops, boolean waitForResume, Class<? extends ScheduledJob>... skipWhenJobsRunning) {
        this.delay = delay;
        this.loops = loops;
        this.waitForResume = waitForResume;
        // No varargs give an empty list, and a null array throws here. Wrapping the list keeps
        // callers from changing it through the getter.
        this.skipWhenJobsRunning = Collections.unmodifiableList(Arrays.asList(skipWhenJobsRunning));
    }

    public long getDelay() {
        return delay;
    }

    public boolean loops() {
        return loops;
    }

    public boolean waitForResume() {
        return waitForResume;
    }

    public List<Class<? extends ScheduledJob>> skipWhenJobsRunning() {
        return skipWhenJobsRunning;
    }
}
