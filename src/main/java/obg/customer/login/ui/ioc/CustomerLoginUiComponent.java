package obg.customer.login.ui.ioc;

import obg.customer.login.ui.bootstrapping.CustomerLoginUiBootstrap;
import obg.customer.login.ui.fragment.ChangePasswordFragment;
import obg.customer.login.ui.fragment.ChangePasswordWithTokenFragment;
import obg.customer.login.ui.fragment.CreatePINFragment;
import obg.customer.login.ui.fragment.EnablePINFragment;
import obg.customer.login.ui.fragment.LoginBaseFragment;
import obg.customer.login.ui.fragment.LoginContainerFragment;
import obg.customer.login.ui.fragment.LoginPINFragment;
import obg.customer.login.ui.fragment.LoginPasswordFragment;
import obg.customer.login.ui.fragment.PINCreatedFragment;
import obg.customer.login.ui.fragment.ResetPasswordEmailSentFragment;
import obg.customer.login.ui.fragment.ResetPasswordFragment;
import obg.customer.login.ui.fragment.TermsAndConditionsFragment;
import obg.customer.login.ui.fragment.VerifyAccountFragment;
import obg.customer.login.ui.tracking.TrackedLoginListener;
import obg.customer.login.ui.viewmodel.ErrorViewModel;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;
import obg.customer.login.ui.viewmodel.VerifyAccountViewModel;

/**
 * Injection entry points for the login UI. Classes that call
 * CustomerLoginUiDependencyProvider.get().inject(this) in their constructor, such as
 * TrackedLoginListener, ErrorViewModel and TermsAndConditionsViewModel, need a matching overload
 * here, or their fields stay unset.
 */
public interface CustomerLoginUiComponent {
    void inject(ChangePasswordFragment changePasswordFragment);

    void inject(ChangePasswordWithTokenFragment changePasswordWithTokenFragment);

    void inject(CreatePINFragment createPINFragment);

    void inject(CustomerLoginUiBootstrap customerLoginUiBootstrap);

    void inject(EnablePINFragment enablePINFragment);

    /**
     * Takes the base type, so it fills only the fields declared on LoginBaseFragment, not those of
     * its subclasses.
     */
    void inject(LoginBaseFragment loginFragment);

    void inject(LoginContainerFragment loginContainerFragment);

    void inject(LoginPINFragment loginPINFragment);

    void inject(LoginPasswordFragment loginPasswordFragment);

    void inject(PINCreatedFragment pinCreatedFragment);

    void inject(ResetPasswordEmailSentFragment resetPasswordEmailSentFragment);

    void inject(ResetPasswordFragment resetPasswordFragment);

    void inject(TermsAndConditionsFragment termsAndConditionsFragment);

    void inject(VerifyAccountFragment verifyAccountFragment);
    
    void inject(TrackedLoginListener trackedLoginListener);

    void inject(ErrorViewModel errorViewModel);

    void inject(TermsAndConditionsViewModel termsAndConditionsViewModel);

    void inject(VerifyAccountViewModel verifyAccountViewModel);
}
