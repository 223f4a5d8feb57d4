/*
 * Shows the updated privacy policy to a user whose login stopped until the policy is accepted,
 * then repeats that login once the user accepts. onCreateView reads the username, password and
 * policy token from the arguments, loads the policy text and sets up link handling and the back
 * action. onActivityCreated then attaches the accept and decline handlers to the binding made
 * earlier. Accepting sends the token to the customers service and, on success, logs in again with
 * the stored credentials. The login result leads to a PIN screen, PIN enrolment, an OTP challenge,
 * an error dialog or finishing the activity, while declining or pressing back pops the back stack.
 */
package obg.customer.login.ui.fragment;

import com.global.ui.fragment.BaseFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;
import java.util.Objects;

import obg.authentication.listener.AuthenticationChallengesEventListener;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.model.response.AuthenticationChallengesOTPVerify;
import obg.authentication.model.response.CommunicationMethods;
import obg.authentication.model.response.PrivacyPolicyNotAcceptedResponse;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.model.response.TwoFactorAuthenticationObgErrorResponse;
import obg.authentication.service.AuthenticationConstants;
import obg.authentication.service.AuthenticationService;
import obg.authentication.service.PINService;
import obg.common.core.configuration.ConfigurationService;
import obg.common.ui.dialog.CustomDialog;
import obg.common.ui.dialog.DialogButtonListener;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.common.ui.util.UICheckUtil;
import obg.content.listener.PageTypeListener;
import obg.content.model.response.UpdatedPrivacyPolicy;
import obg.content.service.ContentService;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentTermsAndConditionsBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.listener.TCContentListener;
import obg.customer.login.ui.model.LoginCredentials;
import obg.customer.login.ui.tracking.TrackedLoginListener;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;
import obg.customers.listener.TermsAndConditionsListener;
import obg.customers.model.request.TermsAndConditionsToken;
import obg.customers.service.CustomersService;

public class UpdatePrivacyPolicyFragment extends BaseFragment {

    /**
     * Built from the arguments in onCreateView; stays null when the arguments are missing or
     * empty, and then the accept button does nothing.
     */
    private Credentials credentials;
    private TermsAndConditionsViewModel model;
    /**
     * Policy token from the arguments, sent back to the customers service when the user accepts.
     */
    private String token;
    private String jurisdiction;
    private FragmentTermsAndConditionsBinding binding;
    /**
     * Value passed to onTrackLogin after a successful login: 1 when a PIN exists without
     * biometrics, 2 when biometrics are available, otherwise 0.
     */
    private int loginMethod = 0;

    /**
     * Services from here down are filled by the members injector in the constructor; they are
     * package-private so the injector in this package can assign them.
     */
    ContentService contentService;

    AuthenticationService authenticationService;

    CustomersService customersService;

    NavigationController navigationController;

    ConfigurationService configurationService;

    DialogFactory dialogFactory;

    PINService pinService;

    @NonNull
    public static UpdatePrivacyPolicyFragment newInstance() {
        // The bundle is empty, so onCreateView sees size 0 and sets no credentials, token or
        // button visibility for this instance.
        UpdatePrivacyPolicyFragment fragment = new UpdatePrivacyPolicyFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Deprecated
    public UpdatePrivacyPolicyFragment() {
        // Injection runs at construction, so every service field is set before any lifecycle
        // callback uses it.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handlers go on after onCreateView, which runs first and creates the binding they
        // attach to.
        setAcceptListener();
        setDeclineListener();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_and_conditions, container, false);
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment has no activity, before any view work is
        // done.
        Objects.requireNonNull(activity);
        activity.setTitle(getString(R.string.changes_in_our_privacy_policy));
        binding.titleThemedtextview.setVisibility(View.GONE);
        model = new TermsAndConditionsViewModel();
        binding.setViewModel(model);
        Bundle arguments = getArguments();
        // Only a non-empty bundle, such as the one built in updatePrivacyPolicy below with
        // username, password, token and jurisdiction, turns on the credentials, token and button
        // visibility.
        if (arguments != null && arguments.size() != 0) {
            setupCredentials(arguments.getString("username"), arguments.getString("password"));
            token = arguments.getString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN);
            jurisdiction = arguments.getString(AuthenticationConstants.JURISDICTION);
            model.setButtonVisibility(true);
        }

        // The policy loads asynchronously; if the request fails the callback is empty and the text
        // is left unset.
        contentService.getUpdatedPrivacyPolicy().listener(new PageTypeListener<UpdatedPrivacyPolicy>() {

            @Override
            public void onTermsAndConditionsReceived(UpdatedPrivacyPolicy updatedPrivacyPolicy) {
                model.setText(updatedPrivacyPolicy, new TCContentListener() {
                    @Override
                    public void onContentLoaded() {
                        // Links in the text become clickable only after the content has loaded
                        // into the view.
                        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    @Override
                    public void onURLClicked(String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        PackageManager packageManager = getContext().getPackageManager();
                        // Starts the browser intent only when some app can handle it, because
                        // startActivity throws ActivityNotFoundException when none resolves.
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onTermsAndConditionsRequestFailed() {

            }
        }).run();

        // Back press does the same as decline: it shows the toolbar again and pops back to the
        // login page.
        Runnable onPopBackStack = new Runnable() {
            @Override
            public void run() {
                returnToLoginPage();
            }
        };
        navigationController.setBackPressedAction(onPopBackStack);
        return binding.getRoot();
    }

    private void setupCredentials(String username, String password) {
        credentials = new Credentials();
        credentials.setUsername(username);
        credentials.setPassword(password);

    }

    private void setAcceptListener() {
        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptance is sent only when credentials exist, since login() needs them;
                // success logs in again and failure finishes the activity.
                if (credentials != null) {
                    customersService.acceptPrivacyPolicyAgreement(new TermsAndConditionsToken(token)).listener(new TermsAndConditionsListener() {
                        @Override
                        public void onTermsAndConditionsAccepted() {
                            login();
                        }

                        @Override
                        public void onAcceptTermsAndConditionsFailed() {
                            closeLogin();
                        }
                    }).run();
                }
            }
        });
    }

    private void setDeclineListener() {
        binding.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnToLoginPage();
            }
        });
    }

    /**
     * Repeats the login with the stored credentials; each callback of the listener decides where
     * the user goes next.
     */
    private void login() {
        authenticationService.login(credentials).listener(new TrackedLoginListener() {
            @Override
            public void onLoggedIn() {
                // The arguments are non-null here because login runs only after credentials were
                // set from a non-empty bundle.
                String pinSuggested = getArguments().getString("pin");
                if (pinSuggested != null) {
                    pinService.storeLoginCredentials(credentials.getUsername(), credentials.getPassword(), pinSuggested);
                    Bundle bundle = new Bundle();
                    bundle.putString("pin", pinSuggested);
                    Fragment fragment = new PINCreatedFragment();
                    fragment.setArguments(bundle);
                    NavigationTransaction transaction = new NavigationTransaction(fragment).enterAnimation(R.anim.slide_in_from_bottom);
                    navigationController.setMainContent(transaction);
                    // The PIN screen is the next step: no other screen follows it.
                } else if (!pinService.hasBiometric()) {
                    if (pinService.hasPIN()) {
                        loginMethod = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("pin", pinSuggested);
                        Fragment fragment = new PINCreatedFragment();
                        fragment.setArguments(bundle);
                        NavigationTransaction transaction = new NavigationTransaction(fragment);
                        transaction = transaction.enterAnimation(R.anim.slide_in_from_bottom);
                        navigationController.setMainContent(transaction);
                    } else {
                        // Reached only when no PIN is stored, so the outcome rests on
                        // getPINDecision(): false finishes the activity, true opens PIN enrolment.
                        if (pinService.hasPIN() || !pinService.getPINDecision()) {
                            closeLogin();
                        } else {
                            LoginCredentials loginCredentials = new LoginCredentials();
                            if (credentials != null) {
                                loginCredentials.setUsername(credentials.getUsername());
                                loginCredentials.setPassword(credentials.getPassword());
                                NavigationTransaction transaction = new NavigationTransaction(EnablePINFragment.newInstance(true, loginCredentials));
                                transaction = transaction.enterAnimation(R.anim.slide_in_from_bottom);
                                navigationController.setMainContent(transaction);
                            }
                        }
                    }
                } else {
                    // Biometrics are available, so the login is tracked as method 2 and the
                    // activity finishes.
                    loginMethod = 2;
                    closeLogin();
                }
                // Reports the login method chosen above; it stays 0 on the paths that confirm a
                // suggested PIN, close or offer enrolment.
                super.onTrackLogin(loginMethod);
            }

            @Override
            public void onInvalidOTPCredential(int attemptsLeft) {
            }

            @Override
            public void onLoginFailed(AuthenticationOBGError obgError) {
                handleError(obgError.getErrorCode());
            }

            @Override
            public void show2FAOtpScreen(TwoFactorAuthenticationObgErrorResponse twoFactorAuthenticationObgErrorResponse, boolean isSuspiciousLogin) {

                // A suspicious login is verified through the e-mail channel only
                if(isSuspiciousLogin){
                    CommunicationMethods[] communicationMethods = twoFactorAuthenticationObgErrorResponse.getCommunicationMethods();
                    CommunicationMethods[] communicationMethodsSuspicious = new CommunicationMethods[1];
                    // Each e-mail method found replaces the list with a one-element array and
                    // becomes the primary method, so with two e-mail entries the last one wins;
                    // with none, the response is left as it was.
                    for (CommunicationMethods method : communicationMethods) {
                        if(method.getChannel().toLowerCase(Locale.ROOT).equals("email")){
                            communicationMethodsSuspicious[0] = method;
                            twoFactorAuthenticationObgErrorResponse.setCommunicationMethods(communicationMethodsSuspicious);
                            twoFactorAuthenticationObgErrorResponse.setPrimaryMethod(method);
                        }
                    }
                }
                twoFactorAuthenticationObgErrorResponse.setIsSuspiciousLogin(isSuspiciousLogin);
                // Without a primary channel no challenge can be requested, so the method returns
                // and shows nothing.
                if(twoFactorAuthenticationObgErrorResponse.getPrimaryCommunicationMethod().getChannel() == null){
                    return;
                }
                // Asks for an OTP on the primary channel with the challenge token; once it is
                // sent, the OTP screen gets the response, credentials, suggested PIN and token
                // expiry and is kept off the back stack.
                authenticationService.callAuthenticationChallengesAPI(twoFactorAuthenticationObgErrorResponse.getPrimaryChannel(),
                        twoFactorAuthenticationObgErrorResponse.getChallengeToken())
                        .listener(new AuthenticationChallengesEventListener() {
                    @Override
                    public void otpSent(AuthenticationChallengesOTPVerify authenticationChallengesOTPVerify) {
                        String pin = getArguments().getString("pin");
                        TwoFactorAuthenticationOTPFragment twoFactorAuthenticationOTPFragment = TwoFactorAuthenticationOTPFragment.newInstance(
                                twoFactorAuthenticationObgErrorResponse,
                                credentials,
                                pin,
                                authenticationChallengesOTPVerify.getTokenValidUntil());
                        navigationController.setMainContent(new NavigationTransaction(twoFactorAuthenticationOTPFragment).addToBackStack(false));
                    }

                    @Override
                    public void onError() {
                        handleError(AuthenticationOBGError.Code.UNSPECIFIED);
                    }

                    @Override
                    public void maxAttemptsReached() {
                        handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_2FA_MAXIMUM_ATTEMPTS_REACHED);
                    }
                }).run();
            }

            @Override
            public void onTermsAndConditionsNotAccepted(TermsAndConditionsRequiredError termsAndConditionsRequiredError, Credentials credentials) {
                // Terms-and-conditions errors on this repeated login finish the activity instead
                // of showing another acceptance screen.
                closeLogin();
            }

            @Override
            public void onLegacyTermsAndConditionsNotAccepted(AuthenticationOBGError.Code code, LegacyCredentials legacyCredentials) {
                closeLogin();
            }

            @Override
            public void updatePrivacyPolicy(PrivacyPolicyNotAcceptedResponse privacyPolicyNotAcceptedResponse) {
                // Another policy is still pending, so a fresh instance of this fragment opens with
                // the same credentials and the new token, kept off the back stack.
                Bundle bundle = new Bundle();
                bundle.putString("username", credentials.getUsername());
                bundle.putString("password", credentials.getPassword());
                bundle.putString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN, privacyPolicyNotAcceptedResponse.getLatestPrivacyPolicyNotAcceptedLoginResponse().getPrivacyPolicyToken());
                bundle.putString(AuthenticationConstants.JURISDICTION, privacyPolicyNotAcceptedResponse.getLatestPrivacyPolicyNotAcceptedLoginResponse().getLatestAcceptedPolicyJurisdiction());
                UpdatePrivacyPolicyFragment fragment = new UpdatePrivacyPolicyFragment();
                fragment.setArguments(bundle);
                NavigationTransaction transaction = new NavigationTransaction(fragment);
                transaction = transaction.addToBackStack(false);
                navigationController.setMainContent(transaction);
            }

            @Override
            public void onInvalidCredentials() {
                handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_INVALIDCREDENTIALS);
            }

            @Override
            public void onCustomerSelfExcluded() {
                handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED);
            }

            @Override
            public void onPasswordLoginNotAllowed() {
                handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TYPENOTALLOWED);
            }

            @Override
            public void onAccountNotVerified() {
                handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED);
            }

            @Override
            public void onMaxAttemptsReached() {
                closeLogin();
            }

            @Override
            public void onCustomerNotAllowed(boolean usingPinOrBio) {
                // A dialog appears only for PIN or biometric logins; a password login that is not
                // allowed finishes the activity.
                if (usingPinOrBio) {
                    handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED);
                } else {
                    closeLogin();
                }
            }

            @Override
            public void onCustomerSelfExcludedFromOtherBrand() {
                handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDEDFROMOTHERBRAND);
            }

            @Override
            public void onSessionLimitExpired() {
                handleError(AuthenticationOBGError.Code.E_SESSION_LOGIN_SESSIONLIMITEXPIRED);
            }
        }).run();
    }


    /**
     * Maps the error code to a string resource and shows a dialog with one OK button that cancels
     * it; nothing is shown when the activity is gone or finishing, or the factory returns no
     * dialog.
     */
    private void handleError(AuthenticationOBGError.Code errorCode) {
        int messageResourceId = ErrorMessageMapper.getErrorMessageResource(errorCode);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            CustomDialog dialog = dialogFactory.createCustomDialog(activity);
            if (dialog != null) {
                dialog.addMessage(this.getString(messageResourceId));
                dialog.addPrimaryButton(getString(R.string.customer_errordialog_okbutton_text), new DialogButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        }
    }


    /**
     * Finishes the hosting activity only while attached, since getActivity() would return null
     * otherwise.
     */
    private void closeLogin() {
        if (UICheckUtil.isFragmentAttached(this)) {
            getActivity().finish();
        }
    }

    private void returnToLoginPage() {
        // The toolbar is shown even when detached, but the pop happens only while the fragment is
        // attached.
        navigationController.setToolbarVisibility(View.VISIBLE, R.anim.slide_top_in);
        if (UICheckUtil.isFragmentAttached(this)) {
            navigationController.popBackStack();
        }
    }

}
