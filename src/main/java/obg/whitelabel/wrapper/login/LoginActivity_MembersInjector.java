/*
 * Dagger member injection for LoginActivity: injectMembers asks the provider for a controller and
 * passes it to the static setter, which writes the activity's field directly.
 */
package obg.whitelabel.wrapper.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.common.ui.navigation.NavigationController;

/**
 * Fills LoginActivity's navigation controller; the theme factory it inherits is set through
 * BaseActivity_MembersInjector.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Queried once on each injectMembers call, not at construction.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  public LoginActivity_MembersInjector(Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  /**
   * Assigns the package-private field, so this class must stay in LoginActivity's package.
   */
  public static void injectNavigationController(LoginActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
