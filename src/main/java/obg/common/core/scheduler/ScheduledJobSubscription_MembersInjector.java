/*
 * Dagger members injector that writes the Scheduler from its provider into the package-visible
 * scheduler field of ScheduledJobSubscription.
 */
package obg.common.core.scheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduledJobSubscription_MembersInjector implements MembersInjector<ScheduledJobSubscription> {
    private final Provider<Scheduler> schedulerProvider;

    public ScheduledJobSubscription_MembersInjector(Provider<Scheduler> schedulerProvider) {
        this.schedulerProvider = schedulerProvider;
    }

    public static MembersInjector<ScheduledJobSubscription> create(Provider<Scheduler> schedulerProvider) {
        return new ScheduledJobSubscription_MembersInjector(schedulerProvider);
    }

    /**
     * Sets the field directly, so it must stay reachable from this package.
     */
    public static void injectScheduler(ScheduledJobSubscription scheduledJobSubscription, Scheduler scheduler) {
        scheduledJobSubscription.scheduler = scheduler;
    }

    public void injectMembers(ScheduledJobSubscription scheduledJobSubscription) {
        // Calls the provider on each injection, so the provider's own scoping decides whether
        // instances share one Scheduler.
        injectScheduler(scheduledJobSubscription, this.schedulerProvider.get());
    }
}
