/*
 * Implements Dagger's MembersInjector for WebViewActivity by writing provider values straight into
 * its fields. create and the constructor store one Provider per dependency. injectMembers pulls a
 * fresh value from each on every call and assigns it through the static inject methods. It sets
 * the theme factory through BaseActivity's injector first, then the configuration service, feature
 * registry and PIN service. Direct assignment only works because those fields in WebViewActivity
 * are non-private and in the same package.
 */
package obg.whitelabel.wrapper.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.PINService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.core.feature.FeatureRegistry;
import obg.common.ui.activity.BaseActivity_MembersInjector;
import obg.common.ui.theme.ThemeFactory;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * Passed on to BaseActivity's injector; WebViewActivity declares no field of this type.
   */
  private final Provider<ThemeFactory> themeFactoryProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<FeatureRegistry> featureRegistryProvider;

  private final Provider<PINService> pinServiceProvider;

  public WebViewActivity_MembersInjector(Provider<ThemeFactory> themeFactoryProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<FeatureRegistry> featureRegistryProvider,
      Provider<PINService> pinServiceProvider) {
    this.themeFactoryProvider = themeFactoryProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.featureRegistryProvider = featureRegistryProvider;
    this.pinServiceProvider = pinServiceProvider;
  }

  /**
   * Static factory that matches the constructor argument for argument.
   */
  public static MembersInjector<WebViewActivity> create(
      Provider<ThemeFactory> themeFactoryProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<FeatureRegistry> featureRegistryProvider,
      Provider<PINService> pinServiceProvider) {
    return new WebViewActivity_MembersInjector(themeFactoryProvider, configurationServiceProvider, featureRegistryProvider, pinServiceProvider);
  }

  public static void injectConfigurationService(WebViewActivity instance,
      ConfigurationService configurationService) {
    // Plain field write with no null check, so a null from the provider is stored as is.
    instance.configurationService = configurationService;
  }

  public static void injectFeatureRegistry(WebViewActivity instance,
      FeatureRegistry featureRegistry) {
    instance.featureRegistry = featureRegistry;
  }

  public static void injectPinService(WebViewActivity instance, PINService pinService) {
    instance.pinService = pinService;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The superclass field is injected before the subclass fields, matching construction order.
    BaseActivity_MembersInjector.injectThemeFactory(instance, themeFactoryProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectFeatureRegistry(instance, featureRegistryProvider.get());
    injectPinService(instance, pinServiceProvider.get());
  }
}
