/*
 * Adapts XtremePushModule to a Provider. Each get call asks the held module again through the
 * static provideXtremePushService, and nothing is cached here.
 */
package obg.push.xtremepush.ioc;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import obg.push.xtremepush.XtremePushService;

public final class XtremePushModule_ProvideXtremePushServiceFactory implements Provider<XtremePushService> {
  private final XtremePushModule module;

  public XtremePushModule_ProvideXtremePushServiceFactory(XtremePushModule module) {
    this.module = module;
  }

  public static XtremePushModule_ProvideXtremePushServiceFactory create(XtremePushModule module) {
    return new XtremePushModule_ProvideXtremePushServiceFactory(module);
  }

  public static XtremePushService provideXtremePushService(XtremePushModule instance) {
    // A null result from the module is rejected with a NullPointerException, so get never hands
    // null to a caller.
    return Preconditions.checkNotNull(instance.provideXtremePushService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public XtremePushService get() {
    return provideXtremePushService(module);
  }
}
