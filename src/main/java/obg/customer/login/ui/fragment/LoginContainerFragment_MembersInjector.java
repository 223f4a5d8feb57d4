/*
 * Fills the two Dagger-injected fields of a LoginContainerFragment, the navigation controller and
 * the PIN store, each drawn from its own provider and written through a static setter.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.PINService;
import obg.common.ui.navigation.NavigationController;

/**
 * Fills LoginContainerFragment's navigation controller and PIN store.
 */
public final class LoginContainerFragment_MembersInjector implements MembersInjector<LoginContainerFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<PINService> pinServiceProvider;

  public LoginContainerFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider,
      Provider<PINService> pinServiceProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.pinServiceProvider = pinServiceProvider;
  }

  @Override
  public void injectMembers(LoginContainerFragment instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
    // The PIN store must be set before onCreateView runs, because updateTabs reads
    // pinService.hasPIN() there to choose the tab; the fragment requests injection in its
    // constructor, before any view exists.
    injectPinService(instance, pinServiceProvider.get());
  }

  public static void injectNavigationController(LoginContainerFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPinService(LoginContainerFragment instance, PINService pinService) {
    instance.pinService = pinService;
  }
}
