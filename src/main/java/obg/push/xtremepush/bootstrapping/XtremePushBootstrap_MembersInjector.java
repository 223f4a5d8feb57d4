/*
 * Dagger members injector that sets XtremePushBootstrap's package-private service field from one
 * provider.
 */
package obg.push.xtremepush.bootstrapping;

import javax.inject.Provider;

import dagger.MembersInjector;

import obg.push.xtremepush.XtremePushService;

public final class XtremePushBootstrap_MembersInjector implements MembersInjector<XtremePushBootstrap> {
  private final Provider<XtremePushService> xtremePushServiceProvider;

  public XtremePushBootstrap_MembersInjector(
      Provider<XtremePushService> xtremePushServiceProvider) {
    this.xtremePushServiceProvider = xtremePushServiceProvider;
  }

  public static MembersInjector<XtremePushBootstrap> create(
      Provider<XtremePushService> xtremePushServiceProvider) {
    return new XtremePushBootstrap_MembersInjector(xtremePushServiceProvider);
  }

  @Override
  public void injectMembers(XtremePushBootstrap instance) {
    // Takes a value from the provider on each call, so every bootstrap passed in gets whatever the
    // provider returns at that moment.
    injectXtremePushService(instance, xtremePushServiceProvider.get());
  }

  /**
   * This static form assigns a given service without going through the provider.
   */
  public static void injectXtremePushService(XtremePushBootstrap instance,
      XtremePushService xtremePushService) {
    instance.xtremePushService = xtremePushService;
  }
}
