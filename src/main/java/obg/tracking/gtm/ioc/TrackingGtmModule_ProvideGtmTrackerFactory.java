/*
 * Supplies the GtmTracker bound by TrackingGtmModule. Each get delegates to the module's
 * provideGtmTracker, with no caching in this class.
 */
package obg.tracking.gtm.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import obg.tracking.gtm.GtmTracker;

public final class TrackingGtmModule_ProvideGtmTrackerFactory implements Factory<GtmTracker> {
  private final TrackingGtmModule module;

  public TrackingGtmModule_ProvideGtmTrackerFactory(TrackingGtmModule module) {
    this.module = module;
  }

  @Override
  public GtmTracker get() {
    return provideInstance(module);
  }

  public static GtmTracker provideInstance(TrackingGtmModule module) {
    return proxyProvideGtmTracker(module);
  }

  public static TrackingGtmModule_ProvideGtmTrackerFactory create(TrackingGtmModule module) {
    return new TrackingGtmModule_ProvideGtmTrackerFactory(module);
  }

  public static GtmTracker proxyProvideGtmTracker(TrackingGtmModule instance) {
    // A null return from the module fails here with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideGtmTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
