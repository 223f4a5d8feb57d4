/*
 * Fills a LoginPINFragment's dependencies for Dagger. The constructor only keeps one provider per
 * dependency. Each injectMembers call then asks every provider for an instance and writes it
 * straight into the fragment's package-visible fields. The navigation controller goes through the
 * base class's injector; the other three use this class's static setters, which can also be called
 * alone to set one field.
 */
package obg.customer.login.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.navigation.NavigationController;

/**
 * Fills LoginPINFragment's services; the navigation controller it inherits is set through
 * LoginBaseFragment_MembersInjector.
 */
public final class LoginPINFragment_MembersInjector implements MembersInjector<LoginPINFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<PINService> pinServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<AnimationFactory> animationFactoryProvider;

  public LoginPINFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider,
      Provider<PINService> pinServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<AnimationFactory> animationFactoryProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.pinServiceProvider = pinServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.animationFactoryProvider = animationFactoryProvider;
  }

  @Override
  public void injectMembers(LoginPINFragment instance) {
    // Provider.get() runs on every injection, so whether two fragments share a service depends on
    // how each provider is bound, not on this class.
    LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    injectPinService(instance, pinServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectAnimationFactory(instance, animationFactoryProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the field is package-visible and this
   * class sits in the same package.
   */
  public static void injectPinService(LoginPINFragment instance, PINService pinService) {
    instance.pinService = pinService;
  }

  public static void injectAuthenticationService(LoginPINFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectAnimationFactory(LoginPINFragment instance,
      AnimationFactory animationFactory) {
    instance.animationFactory = animationFactory;
  }
}
