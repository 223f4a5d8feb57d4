/*
 * Sets the scheduler field of BackgroundUpdateService from a provider. injectMembers takes one
 * scheduler per call and assigns it through injectScheduler, which can also be called directly to
 * set that field.
 */
package obg.appconfiguration.service.update;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.scheduler.Scheduler;

public final class BackgroundUpdateService_MembersInjector implements MembersInjector<BackgroundUpdateService> {
  private final Provider<Scheduler> schedulerProvider;

  public BackgroundUpdateService_MembersInjector(Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  public static MembersInjector<BackgroundUpdateService> create(Provider<Scheduler> schedulerProvider) {
    return new BackgroundUpdateService_MembersInjector(schedulerProvider);
  }

  public static void injectScheduler(BackgroundUpdateService instance, Scheduler scheduler) {
    instance.scheduler = scheduler;
  }

  @Override
  public void injectMembers(BackgroundUpdateService instance) {
      injectScheduler(instance, schedulerProvider.get());
  }
}
