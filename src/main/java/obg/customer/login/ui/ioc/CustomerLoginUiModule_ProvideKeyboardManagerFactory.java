/*
 * Supplies the KeyboardManager from CustomerLoginUiModule as a Dagger Factory. get() and
 * provideInstance both go through proxyProvideKeyboardManager, which calls the module's
 * provideKeyboardManager on every request.
 */
package obg.customer.login.ui.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import obg.customer.login.ui.feature.KeyboardManager;

public final class CustomerLoginUiModule_ProvideKeyboardManagerFactory implements Factory<KeyboardManager> {
  private final CustomerLoginUiModule module;

  public CustomerLoginUiModule_ProvideKeyboardManagerFactory(CustomerLoginUiModule module) {
    this.module = module;
  }

  @Override
  public KeyboardManager get() {
    return provideInstance(module);
  }

  public static KeyboardManager provideInstance(CustomerLoginUiModule module) {
    return proxyProvideKeyboardManager(module);
  }

  public static CustomerLoginUiModule_ProvideKeyboardManagerFactory create(
      CustomerLoginUiModule module) {
    return new CustomerLoginUiModule_ProvideKeyboardManagerFactory(module);
  }

  public static KeyboardManager proxyProvideKeyboardManager(CustomerLoginUiModule instance) {
    // Throws a NullPointerException with this message instead of letting null reach an injection
    // site. Nothing is cached, so each get() returns whatever the module returns.
    return Preconditions.checkNotNull(
        instance.provideKeyboardManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
