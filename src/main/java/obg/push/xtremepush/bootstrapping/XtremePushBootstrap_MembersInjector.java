package obg.push.xtremepush.bootstrapping;

import c6.a_2;

import obg.push.xtremepush.XtremePushService;

public final class XtremePushBootstrap_MembersInjector implements a_2<XtremePushBootstrap> {
  private final m6.a_2<XtremePushService> xtremePushServiceProvider;

  public XtremePushBootstrap_MembersInjector(
      m6.a_2<XtremePushService> xtremePushServiceProvider) {
    this.xtremePushServiceProvider = xtremePushServiceProvider;
  }

  public static a_2<XtremePushBootstrap> create(
      m6.a_2<XtremePushService> xtremePushServiceProvider) {
    return new XtremePushBootstrap_MembersInjector(xtremePushServiceProvider);
  }

  @Override
  public void injectMembers(XtremePushBootstrap instance) {
    // The service is fetched from the provider once per injectMembers call, not ahead of time.
    injectXtremePushService(instance, xtremePushServiceProvider.get());
  }

  public static void injectXtremePushService(XtremePushBootstrap instance,
      XtremePushService xtremePushService) {
    // Writes the package-visible field directly, so the field must stay non-private and in this
    // package.
    instance.xtremePushService = xtremePushService;
  }
}
