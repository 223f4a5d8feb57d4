/*
 * Fills the two injectable fields of an EnablePINFragment from Dagger providers: injectMembers
 * draws one value from each provider and passes it to a static setter, which writes the
 * package-visible field directly.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.PINService;
import obg.common.ui.navigation.NavigationController;

/**
 * Fills EnablePINFragment's PIN store and navigation controller.
 */
public final class EnablePINFragment_MembersInjector implements MembersInjector<EnablePINFragment> {
  private final Provider<PINService> pinServiceProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  public EnablePINFragment_MembersInjector(Provider<PINService> pinServiceProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.pinServiceProvider = pinServiceProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public void injectMembers(EnablePINFragment instance) {
    // Each injectMembers call asks the providers again, so whether a second call sets the same
    // instances depends on how those providers were bound.
    injectPinService(instance, pinServiceProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectPinService(EnablePINFragment instance, PINService pinService) {
    instance.pinService = pinService;
  }

  public static void injectNavigationController(EnablePINFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
