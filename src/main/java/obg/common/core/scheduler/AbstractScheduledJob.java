package obg.common.core.scheduler;

/**
 * A ScheduledJob that counts as running from the Scheduler's started() until it calls finished()
 * or is cancelled.
 */
public abstract class AbstractScheduledJob implements ScheduledJob {

    /**
     * volatile, so a change made on one thread is seen by isRunning() on another without locking.
     */
    private volatile boolean running;

    /**
     * Called by the Scheduler right before run().
     */
    public void started() {
        running = true;
    }

    /**
     * A job calls this when its run is over.
     */
    protected void finished() {
        running = false;
    }

    @Override
    public void cancel() {
        // Cancelling only clears the flag; a subclass that must stop work in progress overrides
        // this.
        finished();
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
