/*
 * Adapts WrapperWhitelabelModule to a Provider of WebLocationDetectionService. get passes the held
 * module to the static provideWebLocationDetectionService, so each call asks the module again; the
 * static form lets callers use the module without creating this factory.
 */
package obg.whitelabel.wrapper.ioc;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import obg.whitelabel.wrapper.service.location.WebLocationDetectionService;

public final class WrapperWhitelabelModule_ProvideWebLocationDetectionServiceFactory implements Provider<WebLocationDetectionService> {
  private final WrapperWhitelabelModule module;

  public WrapperWhitelabelModule_ProvideWebLocationDetectionServiceFactory(
      WrapperWhitelabelModule module) {
    this.module = module;
  }

  public static WrapperWhitelabelModule_ProvideWebLocationDetectionServiceFactory create(
      WrapperWhitelabelModule module) {
    return new WrapperWhitelabelModule_ProvideWebLocationDetectionServiceFactory(module);
  }

  public static WebLocationDetectionService provideWebLocationDetectionService(
      WrapperWhitelabelModule instance) {
    // A null service from the module fails here with a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNull(instance.provideWebLocationDetectionService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebLocationDetectionService get() {
    return provideWebLocationDetectionService(module);
  }
}
