/*
 * Dagger members injector for TermsAndConditionsFragment. The constructor stores five providers.
 * injectMembers fetches an instance from each provider on every call and assigns it to the
 * fragment's package-visible fields. The navigation controller is set through
 * LoginBaseFragment_MembersInjector, and the other four through this class's static setters. Each
 * setter only writes one field and can be called on its own.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.AuthenticationService;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.content.service.ContentService;
import obg.customers.service.CustomersService;

/**
 * Sets the injected fields of TermsAndConditionsFragment, each fetched from its provider.
 */
public final class TermsAndConditionsFragment_MembersInjector implements MembersInjector<TermsAndConditionsFragment> {
  private final Provider<ContentService> contentServiceProvider;

  private final Provider<CustomersService> customersServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  public TermsAndConditionsFragment_MembersInjector(Provider<ContentService> contentServiceProvider,
      Provider<CustomersService> customersServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.customersServiceProvider = customersServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Each provider's get() runs per injection, so scoping decides whether instances are shared
   * across fragments.
   */
  @Override
  public void injectMembers(TermsAndConditionsFragment instance) {
    injectContentService(instance, contentServiceProvider.get());
    injectCustomersService(instance, customersServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    // The navigation controller belongs to the base class, so the base class's injector writes it.
    LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  /**
   * A direct field write, possible because the injector shares the fragment's package.
   */
  public static void injectContentService(TermsAndConditionsFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }

  public static void injectCustomersService(TermsAndConditionsFragment instance, CustomersService customersService) {
    instance.customersService = customersService;
  }

  public static void injectAuthenticationService(TermsAndConditionsFragment instance, AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectDialogFactory(TermsAndConditionsFragment instance, DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
