/*
 * Sets the four service fields of LegacyTACFragment from Dagger providers. The constructor or
 * create keeps the providers. injectMembers asks each provider for a value on every call and
 * passes it to a static setter, in the order content, authentication, navigation, dialog. Each
 * setter writes the fragment's package-private field directly, and the setters can also be called
 * one at a time to set a single field.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import obg.authentication.service.AuthenticationService;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.content.service.ContentService;

public final class LegacyTACFragment_MembersInjector implements MembersInjector<LegacyTACFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether instances are shared
   * depends on how the provider is bound.
   */
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public LegacyTACFragment_MembersInjector(Provider<ContentService> contentServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LegacyTACFragment> create(
      Provider<ContentService> contentServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new LegacyTACFragment_MembersInjector(contentServiceProvider, authenticationServiceProvider, navigationControllerProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(LegacyTACFragment instance) {
    // All four fields are overwritten on each call, including any values set earlier.
    injectContentService(instance, contentServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  public static void injectContentService(LegacyTACFragment instance,
      ContentService contentService) {
    // Plain field assignment; no null check is made on either argument.
    instance.contentService = contentService;
  }

  public static void injectAuthenticationService(LegacyTACFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectNavigationController(LegacyTACFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectDialogFactory(LegacyTACFragment instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
