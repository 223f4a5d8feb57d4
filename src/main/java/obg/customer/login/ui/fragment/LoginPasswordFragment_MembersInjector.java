/*
 * Fills the dependency fields of a LoginPasswordFragment from eight providers that are stored when
 * this injector is built. Each injectMembers call asks every provider for a value and passes it to
 * a static setter that writes straight into the fragment's package-visible field. The navigation
 * controller goes first to LoginBaseFragment_MembersInjector and is then set again through this
 * class's own setter, so its provider is queried twice per call. The static setters can also be
 * called on their own to assign a single field without building an injector.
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
import obg.customer.login.ui.feature.KeyboardManager;

/**
 * Holds one Provider per injected dependency; the providers are only kept here and are not queried
 * until injectMembers runs, so constructing the injector resolves nothing.
 */
public final class LoginPasswordFragment_MembersInjector implements MembersInjector<LoginPasswordFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<PINService> pinServiceProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<AnimationFactory> animationFactoryProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<KeyboardManager> keyboardManagerProvider;

  public LoginPasswordFragment_MembersInjector(Provider<NavigationController> navigationControllerProvider, Provider<PINService> pinServiceProvider, Provider<AuthenticationService> authenticationServiceProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<DialogFactory> dialogFactoryProvider, Provider<AnimationFactory> animationFactoryProvider, Provider<ConfigurationService> configurationServiceProvider, Provider<KeyboardManager> keyboardManagerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.pinServiceProvider = pinServiceProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.animationFactoryProvider = animationFactoryProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.keyboardManagerProvider = keyboardManagerProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<LoginPasswordFragment> create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<PINService> pinServiceProvider,
      Provider<AuthenticationService> authenticationServiceProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<AnimationFactory> animationFactoryProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<KeyboardManager> keyboardManagerProvider) {
    return new LoginPasswordFragment_MembersInjector(navigationControllerProvider, pinServiceProvider, authenticationServiceProvider, inputMethodManagerProvider, dialogFactoryProvider, animationFactoryProvider, configurationServiceProvider, keyboardManagerProvider);
  }

  /**
   * Each inject method is a bare field assignment with no null check, so passing null leaves that
   * field null on the fragment.
   */
  public static void injectAnimationFactory(LoginPasswordFragment instance,
      AnimationFactory animationFactory) {
    instance.animationFactory = animationFactory;
  }

  public static void injectAuthenticationService(LoginPasswordFragment instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }

  public static void injectConfigurationService(LoginPasswordFragment instance,
      ConfigurationService configurationService) {
    instance.configurationService = configurationService;
  }

  public static void injectDialogFactory(LoginPasswordFragment instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectInputMethodManager(LoginPasswordFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectKeyboardManager(LoginPasswordFragment instance,
      KeyboardManager keyboardManager) {
    instance.keyboardManager = keyboardManager;
  }

  public static void injectNavigationController(LoginPasswordFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectPinService(LoginPasswordFragment instance, PINService pinService) {
    instance.pinService = pinService;
  }

  /**
   * Base-class injection runs before the subclass's own setters, so the base class's fields are
   * filled first. The later injectNavigationController call makes a second get() on the same
   * provider.
   */
  @Override
  public void injectMembers(LoginPasswordFragment instance) {
    // Uses the base class's injector for its navigation controller, with its own call to
    // navigationControllerProvider.get().
    LoginBaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
    injectPinService(instance, pinServiceProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    // Second query of navigationControllerProvider in this call; the result goes through this
    // class's setter rather than the base one.
    injectNavigationController(instance, navigationControllerProvider.get());
    injectAnimationFactory(instance, animationFactoryProvider.get());
    injectConfigurationService(instance, configurationServiceProvider.get());
    injectKeyboardManager(instance, keyboardManagerProvider.get());
  }
}
