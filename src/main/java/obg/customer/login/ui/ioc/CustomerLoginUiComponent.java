/*
 * Declares the member-injection entry points for the login UI, with one inject overload for each
 * fragment, view model, bootstrap, listener or manager whose fields must be filled.
 * ErrorViewModel, TermsAndConditionsViewModel and TrackedLoginListener call inject(this) from
 * their constructors on the object returned by CustomerLoginUiDependencyProvider.get(). The
 * matching MembersInjector classes then copy values from their providers into those objects'
 * package-private fields.
 */
package obg.customer.login.ui.ioc;

import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap;
import obg.customer.login.ui.error.ErrorFragment;
import obg.customer.login.ui.fragment.LegacyTACFragment;
import obg.customer.login.ui.feature.BiometricAuthManager;
import obg.customer.login.ui.fragment.EnablePINFragment;
import obg.customer.login.ui.fragment.LoginContainerFragment;
import obg.customer.login.ui.fragment.LoginPINFragment;
import obg.customer.login.ui.fragment.LoginPasswordFragment;
import obg.customer.login.ui.fragment.PINCreatedFragment;
import obg.customer.login.ui.fragment.ResetPasswordEmailSentFragment;
import obg.customer.login.ui.fragment.ResetPasswordFragment;
import obg.customer.login.ui.fragment.TermsAndConditionsFragment;
import obg.customer.login.ui.fragment.TwoFactorAuthenticationOTPFragment;
import obg.customer.login.ui.fragment.UpdatePrivacyPolicyFragment;
import obg.customer.login.ui.tracking.TrackedLoginListener;
import obg.customer.login.ui.viewmodel.ErrorViewModel;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * Java chooses the overload from the argument's static type at compile time. An inject(this) call
 * inside a base-class constructor therefore binds to the base-class overload even when the object
 * is a subclass. Any new type that needs its own fields injected needs its own overload here.
 */
public interface CustomerLoginUiComponent {

    void inject(CustomerLoginUiBootstrap customerLoginUiBootstrap);

    void inject(EnablePINFragment enablePINFragment);

    void inject(LoginContainerFragment loginContainerFragment);

    void inject(LoginPINFragment loginPINFragment);

    void inject(LoginPasswordFragment loginPasswordFragment);

    void inject(PINCreatedFragment pinCreatedFragment);

    void inject(ResetPasswordEmailSentFragment resetPasswordEmailSentFragment);

    void inject(ResetPasswordFragment resetPasswordFragment);

    void inject(ErrorViewModel errorViewModel);

    void inject(ErrorFragment errorFragment);

    void inject(TrackedLoginListener trackedLoginListener);

    void inject(LegacyTACFragment legacyTACFragment);

    void inject(TermsAndConditionsViewModel termsAndConditionsViewModel);

    void inject(TermsAndConditionsFragment termsAndConditionsFragment);

    void inject(TwoFactorAuthenticationOTPFragment twoFactorAuthenticationOTPFragment);

    void inject(UpdatePrivacyPolicyFragment updatePrivacyPolicyFragment);
    void inject(BiometricAuthManager biometricAuthManager);
}
