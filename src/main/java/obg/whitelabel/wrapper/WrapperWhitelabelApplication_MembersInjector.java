/*
 * Sets the injected BootstrapperFactory field of WrapperWhitelabelApplication from a Dagger
 * provider. injectMembers fetches one value per call and assigns it through the static
 * injectBootstrapperFactory. That method can also be called on its own with a ready factory.
 */
package obg.whitelabel.wrapper;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.bootstrap.BootstrapperFactory;

public final class WrapperWhitelabelApplication_MembersInjector implements MembersInjector<WrapperWhitelabelApplication> {
  private final Provider<BootstrapperFactory> bootstrapperFactoryProvider;

  /**
   * Stores only the provider; the factory is not requested until injectMembers runs.
   */
  public WrapperWhitelabelApplication_MembersInjector(
      Provider<BootstrapperFactory> bootstrapperFactoryProvider) {
    this.bootstrapperFactoryProvider = bootstrapperFactoryProvider;
  }

  public static MembersInjector<WrapperWhitelabelApplication> create(
      Provider<BootstrapperFactory> bootstrapperFactoryProvider) {
    return new WrapperWhitelabelApplication_MembersInjector(bootstrapperFactoryProvider);
  }

  @Override
  public void injectMembers(WrapperWhitelabelApplication instance) {
    injectBootstrapperFactory(instance, bootstrapperFactoryProvider.get());
  }

  public static void injectBootstrapperFactory(WrapperWhitelabelApplication instance,
      BootstrapperFactory bootstrapperFactory) {
    instance.bootstrapperFactory = bootstrapperFactory;
  }
}
