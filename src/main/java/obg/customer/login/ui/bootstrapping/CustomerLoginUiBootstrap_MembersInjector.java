/*
 * Fills the bootstrap's featureRegistry field. injectMembers asks the Provider for a registry on
 * each call and hands it to the static setter, which callers that already hold a registry can use
 * directly.
 */
package obg.customer.login.ui.bootstrapping;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.feature.FeatureRegistry;

public final class CustomerLoginUiBootstrap_MembersInjector implements MembersInjector<CustomerLoginUiBootstrap> {
  private final Provider<FeatureRegistry> featureRegistryProvider;

  public CustomerLoginUiBootstrap_MembersInjector(Provider<FeatureRegistry> featureRegistryProvider) {
    this.featureRegistryProvider = featureRegistryProvider;
  }

  @Override
  public void injectMembers(CustomerLoginUiBootstrap instance) {
    // CustomerLoginUiBootstrap.init calls register on this field, so injection must finish before
    // init runs.
    injectFeatureRegistry(instance, featureRegistryProvider.get());
  }

  public static void injectFeatureRegistry(CustomerLoginUiBootstrap instance, FeatureRegistry featureRegistry) {
    instance.featureRegistry = featureRegistry;
  }
}
