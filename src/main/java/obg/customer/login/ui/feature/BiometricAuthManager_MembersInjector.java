/*
 * Fills the four injected fields of a BiometricAuthManager from Dagger providers. create and the
 * constructor only keep the providers. injectMembers asks each provider for one value and passes
 * it to the matching static setter. Each setter writes one field directly and can be used on its
 * own.
 */
package obg.customer.login.ui.feature;

import javax.inject.Provider;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import obg.authentication.service.PINService;
import obg.common.ui.dialog.DialogFactory;

public final class BiometricAuthManager_MembersInjector implements MembersInjector<BiometricAuthManager> {
  private final Provider<PINService> pinServiceProvider;

  private final Provider<DialogFactory> dialogFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public BiometricAuthManager_MembersInjector(Provider<PINService> pinServiceProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.pinServiceProvider = pinServiceProvider;
    this.dialogFactoryProvider = dialogFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<BiometricAuthManager> create(Provider<PINService> pinServiceProvider,
      Provider<DialogFactory> dialogFactoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new BiometricAuthManager_MembersInjector(pinServiceProvider, dialogFactoryProvider, sharedPreferencesProvider, applicationProvider);
  }

  @Override
  public void injectMembers(BiometricAuthManager instance) {
    // Each get() runs once per injection. The four setters write separate fields, so none depends
    // on another's result.
    injectPinService(instance, pinServiceProvider.get());
    injectDialogFactory(instance, dialogFactoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Direct assignment requires the target fields to be non-private and in this package, which they
   * are in BiometricAuthManager.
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
