/*
 * Fills the dependency fields of TwoFactorAuthenticationOTPFragment from seven Dagger providers.
 * The constructor or create stores the providers. injectMembers then pulls one value from each
 * provider per call and passes it to a static setter. The navigation controller is set through
 * LoginBaseFragment_MembersInjector's static setter, while the other six values are written
 * straight into the fragment's fields by setters in this class. The calls run in a fixed order,
 * starting with navigation, so the navigation controller is in place before the other fields are
 * set.
 */
package obg.customer.login.ui.fragment;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;
import javax.inject.Provider;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;

public final class TwoFactorAuthenticationOTPFragment_MembersInjector implements MembersInjector<TwoFactorAuthenticationOTPFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so instance sharing depends on how
   * the provider is bound.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  /**
   * The InputMethodManager is supplied by the graph like the services, rather than being looked up
   * by the fragment.
   */
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<PINService> pinServiceProvider;

  private final Provider<AnimationFactory> animationFactoryProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  /**
   * Parameter order matters to callers: navigation, authentication, configuration, input method,
   * PIN, animation, dialog.
   */
  public TwoFactorAuthenticationOTPFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<PINService> pinServiceProvider, Provider<AnimationFactory> animationFactoryProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.pinServiceProvider = pinServiceProvider;
    this.animationFactoryProvider = animationFactoryProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  /**
   * Static factory with the same effect as the constructor and the same parameter order.
   */
  public static MembersInjector<TwoFactorAuthenticationOTPFragment> create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<PINService> pinServiceProvider, Provider<AnimationFactory> animationFactoryProvider,
      Provider<DialogFactory> dialogFactoryProvider) {
    return new TwoFactorAuthenticationOTPFragment_MembersInjector(navigationControllerProvider, authenticationServiceProvider, configurationServiceProvider, inputMethodManagerProvider, pinServiceProvider, animationFactoryProvider, dialogFactoryProvider);
  }

  @Override
  public void injectMembers(TwoFactorAuthenticationOTPFragment instance) {
    // This field is set through LoginBaseFragment's injector, so a change to how the base class
    // receives it applies here too.
    LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    // The remaining fields are assigned directly by this class's setters, and each call overwrites
    // values set earlier.
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectPinService(instance, pinServiceProvider.get());
    injectAnimationFactory(instance, animationFactoryProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so it can also set this one dependency alone,
   * without providers.
   */
  public static void injectAuthenticationService(TwoFactorAuthenticationOTPFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectConfigurationService(TwoFactorAuthenticationOTPFragment instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectInputMethodManager(TwoFactorAuthenticationOTPFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectPinService(TwoFactorAuthenticationOTPFragment instance,
      PINService pinService) {
    instance.pinService = pinService;
  }

  public static void injectAnimationFactory(TwoFactorAuthenticationOTPFragment instance,
      AnimationFactory animationFactory) {
    instance.animationFactory = animationFactory;
  }

  /**
   * Same direct assignment as the other setters.
   */
  public static void injectDialogFactory(TwoFactorAuthenticationOTPFragment instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
