package obg.customer.login.ui.feature;

import android.app.Application;
import android.content.SharedPreferences;

import c6.a_2;

import obg.authentication.service.PINService;
import obg.common.ui.dialog.DialogFactory;

/**
 * Fills the four injected fields of BiometricAuthManager, taking a value from each provider at
 * every injection.
 */
public final class BiometricAuthManager_MembersInjector implements a_2<BiometricAuthManager> {
  private final m6.a_2<PINService> pinServiceProvider;

  private final m6.a_2<DialogFactory> dialogFactoryProvider;

  private final m6.a_2<SharedPreferences> sharedPreferencesProvider;

  private final m6.a_2<Application> applicationProvider;

  public BiometricAuthManager_MembersInjector(m6.a_2<PINService> pinServiceProvider,
      m6.a_2<DialogFactory> dialogFactoryProvider,
      m6.a_2<SharedPreferences> sharedPreferencesProvider,
      m6.a_2<Application> applicationProvider) {
    this.pinServiceProvider = pinServiceProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static a_2<BiometricAuthManager> create(m6.a_2<PINService> pinServiceProvider,
      m6.a_2<DialogFactory> dialogFactoryProvider,
      m6.a_2<SharedPreferences> sharedPreferencesProvider,
      m6.a_2<Application> applicationProvider) {
    return new BiometricAuthManager_MembersInjector(pinServiceProvider, dialogFactoryProvider, sharedPreferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BiometricAuthManager instance) {
    // The order is not significant, because each step only assigns a field. All four fields must
    // be set before any manager method runs, since those methods read them without null checks.
    injectPinService(instance, pinServiceProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * The setters below assign package-visible fields directly, so those fields in
   * BiometricAuthManager must stay non-private.
   */
  public static void injectPinService(BiometricAuthManager instance, PINService pinService) {
    instance.pinService = pinService;
  }

  public static void injectDialogFactory(BiometricAuthManager instance,
      DialogFactory dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }

  public static void injectSharedPreferences(BiometricAuthManager instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectApplication(BiometricAuthManager instance, Application application) {
    instance.application = application;
  }
}
