/*
 * Sets the theme factory on an activity from a provider, so each activity gets the ThemeFactory
 * the graph supplies.
 */
package obg.common.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.ui.theme.ThemeFactory;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ThemeFactory> themeFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ThemeFactory> themeFactoryProvider) {
    this.themeFactoryProvider = themeFactoryProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectThemeFactory(instance, themeFactoryProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works from inside
   * obg.common.ui.activity.
   */
  public static void injectThemeFactory(BaseActivity instance, ThemeFactory themeFactory) {
    instance.themeFactory = themeFactory;
  }
}
