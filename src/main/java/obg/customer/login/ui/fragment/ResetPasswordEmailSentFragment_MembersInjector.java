/*
 * Injects the single navigation controller field of a ResetPasswordEmailSentFragment, taking the
 * value from the provider given at construction each time injectMembers runs.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.ui.navigation.NavigationController;

public final class ResetPasswordEmailSentFragment_MembersInjector implements MembersInjector<ResetPasswordEmailSentFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public ResetPasswordEmailSentFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<ResetPasswordEmailSentFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new ResetPasswordEmailSentFragment_MembersInjector(navigationControllerProvider);
  }

  /**
   * Direct field write with no null check, usable without creating an injector.
   */
  public static void injectNavigationController(ResetPasswordEmailSentFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  @Override
  public void injectMembers(ResetPasswordEmailSentFragment instance) {
    // One get() per call, so each fragment gets whatever the provider returns at that moment.
    injectNavigationController(instance, navigationControllerProvider.get());
  }
}
