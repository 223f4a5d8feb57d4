/*
 * Sets the three injected fields of a PINCreatedFragment from providers passed in at construction.
 * injectMembers queries each provider once, in the order configuration service, theme factory,
 * navigation controller, and hands the results to static setters that write the fields directly.
 * Those setters can also be called alone to set one field.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.core.configuration.ConfigurationService;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.theme.ThemeFactory;

/**
 * Providers are only stored here; nothing is resolved until injectMembers.
 */
public final class PINCreatedFragment_MembersInjector implements MembersInjector<PINCreatedFragment> {
  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<ThemeFactory> themeFactoryProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  public PINCreatedFragment_MembersInjector(Provider<ConfigurationService> configurationServiceProvider, Provider<ThemeFactory> themeFactoryProvider, Provider<NavigationController> navigationControllerProvider) {
    this.configurationServiceProvider = configurationServiceProvider;
    this.themeFactoryProvider = themeFactoryProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  /**
   * Factory that only forwards its arguments to the constructor, in the same order.
   */
  public static MembersInjector<PINCreatedFragment> create(
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<ThemeFactory> themeFactoryProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new PINCreatedFragment_MembersInjector(configurationServiceProvider, themeFactoryProvider, navigationControllerProvider);
  }

  public static void injectConfigurationService(PINCreatedFragment instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectNavigationController(PINCreatedFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  /**
   * Plain assignment; PINCreatedFragment.onCreateView dereferences this field, so it must be
   * non-null by then.
   */
  public static void injectThemeFactory(PINCreatedFragment instance, ThemeFactory themeFactory) {
    instance.themeFactory = themeFactory;
  }

  /**
   * Calls get() afresh on every invocation, so each injected fragment receives whatever the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(PINCreatedFragment instance) {
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectThemeFactory(instance, themeFactoryProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }
}
