/*
 * Dagger members injector that fills the messaging service's sharedPreferences field.
 * injectMembers takes one value from the provider per call and passes it to the static setter,
 * which callers can also use directly with a value they already hold.
 */
package obg.appconfiguration.service.fcm;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseRemoteConfigMessagingService_MembersInjector implements MembersInjector<FirebaseRemoteConfigMessagingService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public FirebaseRemoteConfigMessagingService_MembersInjector(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<FirebaseRemoteConfigMessagingService> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FirebaseRemoteConfigMessagingService_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(FirebaseRemoteConfigMessagingService instance) {
    // The provider is asked each time an instance is injected, not once at construction.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(FirebaseRemoteConfigMessagingService instance,
      SharedPreferences sharedPreferences) {
    // A direct field write, so the field must not be private and must be reachable from this
    // package.
    instance.sharedPreferences = sharedPreferences;
  }
}
