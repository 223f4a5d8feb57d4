package obg.common.core.scheduler;

/**
 * A piece of work the Scheduler runs, once or again and again; the Scheduler knows it by its
 * class.
 */
public interface ScheduledJob {

    void run();

    /**
     * Called when the job is cancelled, also while it runs.
     */
    void cancel();

    /**
     * Other jobs' skipWhenJobsRunning lists read this to decide whether to skip a run.
     */
    boolean isRunning();
}
