/*
 * Injects the navigation controller that LoginBaseFragment declares, drawing it from a Dagger
 * provider on each injectMembers call.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.ui.navigation.NavigationController;

/**
 * Sets the navigation controller declared on LoginBaseFragment; the subclasses' injectors call
 * the static method for it.
 */
public final class LoginBaseFragment_MembersInjector implements MembersInjector<LoginBaseFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public LoginBaseFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public void injectMembers(LoginBaseFragment instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Typed on LoginBaseFragment, so it accepts any login screen, such as LoginPINFragment, and
   * writes the package-visible field without a provider.
   */
  public static void injectNavigationController(LoginBaseFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
