/*
 * Adapts TrackingAppsflyerModule to a Provider of AppsflyerTracker. Each get call delegates to the
 * static provideAppsflyerService with the held module, so every call reaches the module again and
 * nothing is cached in this class.
 */
package obg.tracking.appsflyer.ioc;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import obg.tracking.appsflyer.AppsflyerTracker;

public final class TrackingAppsflyerModule_ProvideAppsflyerServiceFactory implements Provider<AppsflyerTracker> {
  private final TrackingAppsflyerModule module;

  public TrackingAppsflyerModule_ProvideAppsflyerServiceFactory(TrackingAppsflyerModule module) {
    this.module = module;
  }

  public static TrackingAppsflyerModule_ProvideAppsflyerServiceFactory create(
      TrackingAppsflyerModule module) {
    return new TrackingAppsflyerModule_ProvideAppsflyerServiceFactory(module);
  }

  public static AppsflyerTracker provideAppsflyerService(TrackingAppsflyerModule instance) {
    // A null tracker from the module is turned into a NullPointerException here instead of
    // reaching the code that asked for it.
    return Preconditions.checkNotNull(instance.provideAppsflyerService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppsflyerTracker get() {
    return provideAppsflyerService(module);
  }
}
