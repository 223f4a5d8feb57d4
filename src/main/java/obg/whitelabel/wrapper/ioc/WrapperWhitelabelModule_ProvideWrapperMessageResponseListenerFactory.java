/*
 * Adapts WrapperWhitelabelModule to a Provider of WrapperMessageResponseListener. get passes the
 * held module to the static provideWrapperMessageResponseListener, so each call asks the module
 * again; the static form can be used without creating the factory.
 */
package obg.whitelabel.wrapper.ioc;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import obg.whitelabel.wrapper.push.WrapperMessageResponseListener;

public final class WrapperWhitelabelModule_ProvideWrapperMessageResponseListenerFactory implements Provider<WrapperMessageResponseListener> {
  private final WrapperWhitelabelModule module;

  public WrapperWhitelabelModule_ProvideWrapperMessageResponseListenerFactory(
      WrapperWhitelabelModule module) {
    this.module = module;
  }

  public static WrapperWhitelabelModule_ProvideWrapperMessageResponseListenerFactory create(
      WrapperWhitelabelModule module) {
    return new WrapperWhitelabelModule_ProvideWrapperMessageResponseListenerFactory(module);
  }

  public static WrapperMessageResponseListener provideWrapperMessageResponseListener(
      WrapperWhitelabelModule instance) {
    // A null listener from the module fails here with a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNull(instance.provideWrapperMessageResponseListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WrapperMessageResponseListener get() {
    return provideWrapperMessageResponseListener(module);
  }
}
