/*
 * Each static method stores one dependency in the matching package-private field of
 * LastPlayedGameWidgetProvider. The provider reads all three fields in onUpdate, so all of them
 * must be set before that method builds its URL.
 */
package obg.whitelabel.wrapper.widget;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.expressions.ExpressionFactory;
import obg.common.core.locale.LocaleService;

/**
 * Fills the package-private fields of LastPlayedGameWidgetProvider for the root component.
 */
public final class LastPlayedGameWidgetProvider_MembersInjector {

  public static void injectConfigurationService(LastPlayedGameWidgetProvider instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectLocaleService(LastPlayedGameWidgetProvider instance,
      LocaleService localeService) {
    instance.localeService = localeService;
  }

  public static void injectExpressionFactory(LastPlayedGameWidgetProvider instance,
      ExpressionFactory expressionFactory) {
    instance.expressionFactory = expressionFactory;
  }
}
