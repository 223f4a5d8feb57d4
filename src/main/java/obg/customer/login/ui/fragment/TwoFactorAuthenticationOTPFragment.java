/*
 * Runs the second step of a two-factor login: the user types a six-character code that was sent by
 * SMS or email, can switch channel or ask for a resend, and then sends the code to the login
 * service. The login button drives the steps in order. A click checks the code and starts the
 * loading animation. Once the button has shrunk, onLoadingButtonMinimized calls authorize. A
 * successful login plays the exit animation, and onLoadingButtonExit then picks the next screen.
 * Two timers share the fragment's state: a 30-second countdown that controls the resend link, and
 * a delayed task that marks the code expired at the server's valid-until time.
 */
package obg.customer.login.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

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
import obg.common.core.utils.NetworkingUtil;
import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.anim.ExpandCollapseAnimation;
import obg.common.ui.dialog.CustomDialog;
import obg.common.ui.dialog.DialogButtonListener;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationTransaction;
import obg.common.ui.theme.model.ColorSchemeType;
import obg.common.ui.util.UICheckUtil;
import obg.common.ui.view.ThemedLoadingButton;
import obg.common.ui.view.ThemedTextView;
import obg.common.ui.view.otpview.OTPListener;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentTwoFactorAuthenticationOTPBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.model.LoginCredentials;
import obg.customer.login.ui.tracking.TrackedLoginListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The fragment listens to its own login button, so the button's animation callbacks decide when
 * the request is sent and when navigation happens.
 */
public class TwoFactorAuthenticationOTPFragment extends LoginBaseFragment implements ThemedLoadingButton.LoadingButtonStateListener {

    private static final Logger log = LoggerFactory.getLogger(TwoFactorAuthenticationOTPFragment.class);
    private FragmentTwoFactorAuthenticationOTPBinding binding;
    /**
     * Read from the configuration in onCreateView, and checked again in authorize.
     */
    private boolean dalsalioEnabled;
    /**
     * Holds the pending collapse of the in-app notification, so a newer notification can cancel
     * the older one's timer.
     */
    private Runnable closeNotificationRunnable;
    /**
     * Time in milliseconds that an in-app notification stays open before showInAppNotification's
     * runnable collapses it.
     */
    private static final int IN_APP_NOTIFICATION_CLOSING_MS = 2500;
    /**
     * This field and the five below it are filled by the inject call in the constructor, before
     * any view is created.
     */
    AnimationFactory animationFactory;
    ConfigurationService configurationService;
    AuthenticationService authenticationService;
    PINService pinService;
    DialogFactory dialogFactory;
    InputMethodManager inputMethodManager;

    /**
     * Start empty and are set from the primary communication method in onCreateView. The switch
     * link changes them, and both resends and authorize read them.
     */
    String currentSelectedChannel = "";
    String currentSelectedChannelDetail = "";
    /**
     * At most one countdown exists at a time, because showCountDown releases the previous timer
     * first.
     */
    CountDownTimer timer;
    boolean isTimerRunning = false;
    /**
     * Captured on the login click and read later by authorize, so the code sent is the one present
     * when the button was pressed.
     */
    String userEnteredOtp = "";

    /**
     * The two-factor response taken from the arguments. It supplies the communication methods, the
     * primary method and the suspicious-login flag.
     */
    TwoFactorAuthenticationObgErrorResponse res;

    /**
     * First-step credentials. Their username goes into the two-factor request, and their username
     * and password are stored with the PIN or passed to the PIN and policy screens.
     */
    Credentials credentials;

    /**
     * Set only by codeExpiredTask and cleared by checkOtpValid. While it is true, login clicks are
     * ignored.
     */
    boolean isOTPExpire = false;

    Handler delayHandler = new Handler();
    /**
     * Posted by checkOtpValid to run at the server's valid-until time. It shows the expiry message
     * and disables the login button until a later resend succeeds.
     */
    private final Runnable codeExpiredTask = new Runnable() {
        public void run() {
            isOTPExpire = true;
            binding.errorMessageTextview.setVisibility(View.VISIBLE);
            binding.errorMessageTextview.setText(getString(R.string.code_expired_resend_and_try_again));
            binding.loginButton.setEnabled(false);
        }
    };

    public TwoFactorAuthenticationOTPFragment() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @NonNull
    public static TwoFactorAuthenticationOTPFragment newInstance() {
        TwoFactorAuthenticationOTPFragment twoFactorAuthenticationOTPFragment = new TwoFactorAuthenticationOTPFragment();
        twoFactorAuthenticationOTPFragment.setArguments(new Bundle());
        return twoFactorAuthenticationOTPFragment;
    }

    /**
     * Stores each value under the key that onCreateView, authorize and onLoadingButtonExit read
     * back. A null pin means no PIN is stored after login, and otpValidTime must match the pattern
     * parsed in checkOtpValid.
     */
    @NonNull
    public static TwoFactorAuthenticationOTPFragment newInstance(
            @NonNull TwoFactorAuthenticationObgErrorResponse response,
            Credentials credentials, String pin, String otpValidTime) {
        TwoFactorAuthenticationOTPFragment twoFactorAuthenticationOTPFragment = newInstance();
        Bundle arguments = twoFactorAuthenticationOTPFragment.getArguments();
        arguments.putSerializable("twoFactorAuthenticationResponseObject", response);
        arguments.putSerializable(AuthenticationConstants.BUNDLE_LOGIN_CREDENTIALS, credentials);
        arguments.putString("pin", pin);
        arguments.putString("otp_valid_until", otpValidTime);
        return twoFactorAuthenticationOTPFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        binding = FragmentTwoFactorAuthenticationOTPBinding.inflate(inflater, container, false);
        // The Dalsalio flag is read each time the view is created.
        dalsalioEnabled = configurationService.getConfig().isDalsalioEnabled();
        // The response is dereferenced without a check, so the fragment must have been built with
        // the four-argument newInstance.
        res = (TwoFactorAuthenticationObgErrorResponse) getArguments().getSerializable("twoFactorAuthenticationResponseObject");
        currentSelectedChannel = res.getPrimaryCommunicationMethod().getChannel();
        currentSelectedChannelDetail = res.getPrimaryCommunicationMethod().getDetails();
        credentials = (Credentials) getArguments().getSerializable(AuthenticationConstants.BUNDLE_LOGIN_CREDENTIALS);
        updateButtonText(res.getCommunicationMethods());
        // On a suspicious login, remember-me is unchecked and hidden, so authorize sends false for
        // it.
        if (res.isSuspiciousLogin()) {
            binding.rememberMeCheckbox.setChecked(false);
            binding.rememberMeLl.setVisibility(View.GONE);
        }
        // A code has just been sent, so the resend link stays hidden while the 30-second countdown
        // runs.
        showCountDown();
        binding.otpTextView.requestFocusOTP();
        // The string's "%d" placeholder is replaced as plain text with the channel detail;
        // String.format is not used.
        binding.otpSentHeaderTextview.setText(getString(R.string.verification_sent_to_message).replace("%d", currentSelectedChannelDetail));

        binding.switchMethodTextview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Takes the first method whose channel differs from the current one, compared
                // case-sensitively. With methods sms and email and current "sms", it switches to
                // email. If every method has the current channel, nothing changes but a code is
                // still resent.
                if (res == null) {
                    return;
                }
                CommunicationMethods[] communicationMethods = res.getCommunicationMethods();
                if (communicationMethods != null && communicationMethods.length > 0) {
                    for(CommunicationMethods method : communicationMethods){
                        if (!currentSelectedChannel.equals(method.getChannel())){
                            currentSelectedChannel = method.getChannel();
                            currentSelectedChannelDetail = method.getDetails();
                            break;
                        }
                    }
                }
                else {
                    return;
                }
                updateButtonText(communicationMethods);
                binding.otpSentHeaderTextview.setText(getString(R.string.verification_sent_to_message).replace("%d", currentSelectedChannelDetail));
                // Requests a code on the newly chosen channel. The countdown and expiry restart
                // only when the server confirms in otpSent.
                sendVerificationCodeToChannel();
            }
        });

        if (dalsalioEnabled) {
            initDalsalio(configurationService.getConfig().getDalsalioOrgId());
        }

        binding.loginButton.setStateListener(this);
        binding.loginButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // After expiry the click does nothing, not even the loading animation.
                if (isOTPExpire) return;
                userEnteredOtp = binding.otpTextView.getOtp();
                // Fewer than six characters fails, so "12345" shows the field error and no request
                // is made.
                if (userEnteredOtp == null || userEnteredOtp.isEmpty() || userEnteredOtp.length() < 6) {
                    binding.otpTextView.showError();

                    return;
                }

                // No request is sent here. authorize runs only when the button reports that it is
                // minimized, through onLoadingButtonMinimized.
                binding.loginButton.doLoadingAnimation();
                navigationController.expandAppBar(true, true);
                // Hides the keyboard and clears focus so the expanded app bar and the loading
                // button are not covered.
                View focus = getActivity().getCurrentFocus();
                if (focus != null) {
                    inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    focus.clearFocus();
                }
            }

        });

        binding.otpTextView.setOtpListener(new OTPListener() {

            @Override
            public void onInteractionListener() {
            }

            // A complete code only gets success styling; the user still has to press the login
            // button.
            @Override
            public void onOTPComplete(String otp) {
                binding.otpTextView.showSuccess();
            }
        });

        binding.resendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops a running countdown and hides its label before resending; the new
                // countdown starts in otpSent.
                if (isTimerRunning) {
                    binding.otpValidTimeTextview.setVisibility(View.GONE);
                    releaseTimer();
                }
                sendVerificationCodeToChannel();
            }
        });


        // Schedules the expiry of the code that came with the first response. A string that does
        // not parse is caught in checkOtpValid, and then no expiry is scheduled.
        checkOtpValid(getArguments().getString("otp_valid_until"));
        return binding.getRoot();
    }

    /**
     * Only a channel equal to "email" in any letter case gets the email labels; any other channel
     * value gets the SMS labels. The switch link is shown only when there is more than one method,
     * and the array must not be null. requireNonNull throws if the fragment has no activity.
     */
    private void updateButtonText(CommunicationMethods[] communicationMethod) {
        if (currentSelectedChannel.toLowerCase(Locale.ROOT).equals("email")) {
            binding.loginButton.setText(getString(R.string.verify_email));
            Objects.requireNonNull(getActivity());
            getActivity().setTitle(getString(R.string.verify_email_code_title));
            if (communicationMethod.length > 1) {
                binding.switchMethodTextview.setVisibility(View.VISIBLE);
                binding.switchMethodTextview.setText(getString(R.string.verify_with_sms_instead));
            } else {
                binding.switchMethodTextview.setVisibility(View.GONE);
            }
        } else {
            binding.loginButton.setText(getString(R.string.verify_sms));
            Objects.requireNonNull(getActivity());
            getActivity().setTitle(getString(R.string.verify_sms_code_title));
            if (communicationMethod.length > 1) {
                binding.switchMethodTextview.setVisibility(View.VISIBLE);
                binding.switchMethodTextview.setText(R.string.verify_with_email_instead);
            } else {
                binding.switchMethodTextview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called only from onLoadingButtonMinimized. The local credentials object hides the field,
     * which is reached through this.credentials. Without a network connection it logs and reverts
     * the button, so the user can try again.
     */
    private void authorize() {
        if (NetworkingUtil.isNetworkAvailable(getContext())) {
            boolean rememberMeChecked = binding.rememberMeCheckbox.isChecked();
            // The method name is the channel plus a fixed suffix, so channel "sms" gives
            // "smsTwoFactorAuthenticationMethod".
            Credentials credentials = new Credentials(Credentials.TYPE_TWO_FACTOR, userEnteredOtp, currentSelectedChannel + "TwoFactorAuthenticationMethod", this.credentials.getUsername(),rememberMeChecked);
            if (dalsalioEnabled) {
                // The session id is attached only when Dalsalio is switched on in the config
                // read in onCreateView.
                credentials.setIovationBlackBox(sessionID);
            }
            authenticationService.login(credentials)
                    .listener(new TrackedLoginListener() {

                        @Override
                        public void onLoggedIn() {
                            super.onTrackLogin(0);
                            // Removes the pending expiry so it cannot disable the button after a
                            // successful login.
                            delayHandler.removeCallbacks(codeExpiredTask);

                            String pin = getArguments().getString("pin");
                            // The username and password are stored with the PIN only when a pin
                            // argument was passed in newInstance.
                            if (pin != null) {
                                pinService.storeLoginCredentials(TwoFactorAuthenticationOTPFragment.this.credentials.getUsername(), TwoFactorAuthenticationOTPFragment.this.credentials.getPassword(), pin);
                            }

                            releaseTimer();
                            // The exit animation ends in onLoadingButtonExit, which chooses the
                            // next screen.
                            binding.loginButton.doExitAnimation();

                        }

                        @Override
                        public void onInvalidOTPCredential(int attemptLeft) {
                            binding.otpTextView.showError();
                            binding.errorMessageTextview.setVisibility(View.VISIBLE);
                            // A count above one uses the plural message. A count of 1 or 0 uses
                            // the singular one, so 2 gives "attempts left" and 1 gives "attempt
                            // left".
                            if (attemptLeft > 1) {
                                binding.errorMessageTextview.setText(getString(R.string.invalid_code_attempts_left).replace("%d", attemptLeft + ""));
                            } else {
                                binding.errorMessageTextview.setText(getString(R.string.invalid_code_attempt_left).replace("%d", attemptLeft + ""));
                            }
                            // Reverting the button lets the user correct the code and press again
                            // without resending.
                            binding.loginButton.doRevertAnimation();
                        }

                        @Override
                        public void onMaxAttemptsReached() {
                            dialogFactory.createCustomDialog(getActivity())
                                    .addTitle(getString(R.string.customer_locked_account_title))
                                    .setAutoCloseAfterSelection(true)
                                    .addMessage(getString(R.string.security_reason_account_locked))
                                    .addSecondaryButton(getString(R.string.customer_attempts_dialog_cancel),
                                            new DialogButtonListener() {

                                                @Override
                                                public void onButtonClick(Dialog dialog) {
                                                    dialog.cancel();
                                                }
                                            }).setMandatory(true)
                                    .show();
                        }

                        @Override
                        public void onLoginFailed(@NonNull AuthenticationOBGError error) {
                            binding.loginButton.doRevertAnimation();
                            // This error code is shown as an expired-code dialog that asks for a
                            // resend; every other code goes to handleError.
                            if (error.getErrorCode() == AuthenticationOBGError.Code.E_SESSIONS_LOGIN){
                                dialogFactory.createCustomDialog(getActivity())
                                        .addTitle(getString(R.string.resend_code))
                                        .setAutoCloseAfterSelection(true)
                                        .addMessage(getString(R.string.code_expired_customer_support_resend_and_try_again))
                                        .addSecondaryButton(getString(R.string.customer_errordialog_okbutton_text),
                                                new DialogButtonListener() {

                                                    @Override
                                                    public void onButtonClick(Dialog dialog) {
                                                        dialog.cancel();
                                                    }
                                                }).setMandatory(true)
                                        .show();
                            }else{
                                handleError(error.getErrorCode());
                            }
                        }

                        @Override
                        public void onCustomerNotAllowed(boolean usingStoredCredentials) {
                            handleOBGCustomerNotAllowed(usingStoredCredentials);
                        }

                        @Override
                        public void onCustomerSelfExcluded() {
                            handleOBGError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDED);
                        }

                        @Override
                        public void onSessionLimitExpired() {
                            handleError(AuthenticationOBGError.Code.E_SESSION_LOGIN_SESSIONLIMITEXPIRED);
                        }

                        @Override
                        public void onInvalidCredentials() {
                        }

                        @Override
                        public void onAccountNotVerified() {
                            handleOBGError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_ACCOUNTNOTVERIFIED);
                        }

                        @Override
                        public void onPasswordLoginNotAllowed() {
                            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_TYPENOTALLOWED);
                        }

                        @Override
                        public void onTermsAndConditionsNotAccepted(TermsAndConditionsRequiredError error, Credentials credentials) {
                            Bundle bundle = new Bundle();
                            // These values come from the callback's credentials parameter, not
                            // from this fragment's field, together with the token from the error
                            // response.
                            bundle.putString("username", credentials.getUsername());
                            bundle.putString("password", credentials.getPassword());
                            bundle.putString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN, error.getResponse().getToken());

                            TermsAndConditionsFragment termsFragment = new TermsAndConditionsFragment();
                            termsFragment.setArguments(bundle);
                            navigationController.setMainContent(new NavigationTransaction(termsFragment).addToBackStack(true));
                        }

                        @Override
                        public void onLegacyTermsAndConditionsNotAccepted(AuthenticationOBGError.Code error, LegacyCredentials credentials) {
                            LegacyTACFragment termsFragment = LegacyTACFragment.newInstance(credentials.getEmail(), credentials.getPassword());
                            navigationController.setMainContent(new NavigationTransaction(termsFragment).addToBackStack(true));

                        }

                        @Override
                        public void onCustomerSelfExcludedFromOtherBrand() {
                            handleOBGError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERSELFEXCLUDEDFROMOTHERBRAND);
                        }

                        @Override
                        public void updatePrivacyPolicy(PrivacyPolicyNotAcceptedResponse error) {
                            // The policy screen gets the first-step username and password, the
                            // policy token and the jurisdiction, and the pin only when one was
                            // passed in.
                            String pin = getArguments().getString("pin");

                            Bundle bundle = new Bundle();
                            bundle.putString("username", TwoFactorAuthenticationOTPFragment.this.credentials.getUsername());
                            bundle.putString("password", TwoFactorAuthenticationOTPFragment.this.credentials.getPassword());
                            bundle.putString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN, error.getLatestPrivacyPolicyNotAcceptedLoginResponse().getPrivacyPolicyToken());
                            bundle.putString(AuthenticationConstants.JURISDICTION, error.getLatestPrivacyPolicyNotAcceptedLoginResponse().getLatestAcceptedPolicyJurisdiction());
                            if (pin != null) {
                                bundle.putString("pin", pin);
                            }
                            UpdatePrivacyPolicyFragment updatePrivacyPolicyFragment = new UpdatePrivacyPolicyFragment();
                            updatePrivacyPolicyFragment.setArguments(bundle);
                            navigationController.setMainContent(new NavigationTransaction(updatePrivacyPolicyFragment).addToBackStack(false));
                        }

                        @Override
                        public void show2FAOtpScreen(TwoFactorAuthenticationObgErrorResponse response, boolean suspiciousLogin) {
                            // A second two-factor prompt during this step closes the login instead
                            // of showing a new code screen.
                            closeLogin();
                        }
                    }).run();
        } else {
            log.error("No internet connection");
            binding.loginButton.doRevertAnimation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the expiry task and the countdown so neither touches the binding after the
        // fragment is destroyed.
        delayHandler.removeCallbacks(codeExpiredTask);
        releaseTimer();
    }

    @Override
    protected void onErrorCanBeHandled(AuthenticationOBGError.Code errorCode) {
        log.error("Unable to login: " + errorCode.name());
        binding.loginButton.doRevertAnimation();
        displayErrorText(errorCode, ErrorMessageMapper.getErrorMessageResource(errorCode));
    }

    private void displayErrorText(AuthenticationOBGError.Code errorCode, int resId) {
        // Shows a dialog with one OK button that cancels it.
        dialogFactory.createCustomDialog(getActivity()).addMessage(getString(resId))
                .addPrimaryButton(getString(obg.common.ui.R.string.customer_errordialog_okbutton_text),
                        new DialogButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog) {
                                dialog.cancel();
                            }
                        }).show();
    }

    private void handleOBGCustomerNotAllowed(boolean usingStoredCredentials) {
        // With stored credentials the user gets an error dialog; otherwise the login screen is
        // closed.
        if (usingStoredCredentials) {
            handleError(AuthenticationOBGError.Code.E_SESSIONS_LOGIN_CUSTOMERNOTALLOWED);
        } else {
            closeLogin();
        }
    }

    private void handleOBGError(AuthenticationOBGError.Code code) {
        // The dialog is skipped when there is no activity, when the activity is finishing, or when
        // the factory returns null.
        int message = ErrorMessageMapper.getErrorMessageResource(code);
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            CustomDialog customDialog = dialogFactory.createCustomDialog(activity);
            if (customDialog != null) {
                customDialog.addMessage(getString(message));
                customDialog.addPrimaryButton(getString(R.string.customer_errordialog_okbutton_text),
                        new DialogButtonListener() {
                            @Override
                            public void onButtonClick(Dialog dialog) {
                                dialog.cancel();
                            }
                        });
                customDialog.show();
            }
        }
    }

    /**
     * Finishes the host activity when there is one; otherwise it pops the back stack.
     */
    private void closeLogin() {
        if (getActivity() != null) {
            getActivity().finish();
        } else {
            navigationController.popBackStack();
        }
    }

    @Override
    public void onLoadingButtonExit() {
        NavigationTransaction navigationTransaction;
        String pin = getArguments().getString("pin");
        if (pinService.hasPIN() && pin != null) {
            Bundle bundle = new Bundle();
            bundle.putString("pin", pin);
            PINCreatedFragment pinCreatedFragment = new PINCreatedFragment();
            pinCreatedFragment.setArguments(bundle);
            navigationTransaction = new NavigationTransaction(pinCreatedFragment);
        } else if (!pinService.hasPIN() && pinService.getPINDecision()) {
            LoginCredentials credentials = new LoginCredentials();
            if (this.credentials == null) {
                return;
            }
            credentials.setUsername(this.credentials.getUsername());
            credentials.setPassword(this.credentials.getPassword());
            navigationTransaction = new NavigationTransaction(EnablePINFragment.newInstance(true, credentials));
        } else {
            this.goToLobby(animationFactory.createFadeUpAnimation(this.binding.passwordContainer, 200));
            return;
        }
        // Only the two PIN screens slide in from the bottom; the lobby path has already returned.
        navigationTransaction = navigationTransaction.enterAnimation(R.anim.slide_in_from_bottom);
        this.navigationController.setMainContent(navigationTransaction);
    }

    @Override
    public void onLoadingButtonMinimized() {
        authorize();
    }


    /**
     * Does nothing if the activity is no longer alive. When the navigation controller has an exit
     * animation and a fade-up is given, both play together and the activity finishes at the end,
     * if the fragment still has a host. Otherwise the activity finishes at once with a slide-out.
     */
    public void goToLobby(Animator passwordFadeUpAnimation) {

        if (!UICheckUtil.isActivityAlive(getActivity())) {
            return;
        }

        boolean containerExpandAnimatorBased = false;

        AnimatorSet containerExpandAnimator = navigationController.getExitAnimation();

        if (containerExpandAnimator != null) {
            containerExpandAnimatorBased = true;
        }

        if (passwordFadeUpAnimation != null && containerExpandAnimatorBased) {

            AnimatorSet backgroundAnimatorSet = new AnimatorSet();
            backgroundAnimatorSet.playTogether(containerExpandAnimator, passwordFadeUpAnimation);
            backgroundAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (getHost() != null) {
                        getActivity().finish();
                    }
                }
            });
            backgroundAnimatorSet.start();

        } else {
            slideDownAndFinish();
        }
    }

    /**
     * The transition set right after finish() applies to that finish: the screen below stays still
     * while this one slides out.
     */
    private void slideDownAndFinish() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.no_change, R.anim.slide_out_from_bottom);
    }

    /**
     * Cancels an older collapse so it cannot close a newer notification early.
     */
    private void removePostDelayedCallbackIfNecessary() {
        if (closeNotificationRunnable != null) {
            binding.notification.notificationFrame.removeCallbacks(closeNotificationRunnable);
            closeNotificationRunnable = null;
        }
    }

    /**
     * Expands the notification frame over 300 ms with ExpandCollapseAnimation mode 0. After 2500
     * ms it runs mode 1 if the activity is still alive.
     */
    private void showInAppNotification(String notificationText) {

        removePostDelayedCallbackIfNecessary();

        binding.notification.notificationTitle.setText(notificationText);
        binding.notification.notificationFrame.startAnimation(new ExpandCollapseAnimation(getActivity(), binding.notification.notificationFrame, 300, 0));

        ThemedTextView.setTextColor(binding.notification.notificationTitle, ColorSchemeType.ButtonPrimary001);

        closeNotificationRunnable = new Runnable() {
            @Override
            public void run() {
                if (UICheckUtil.isActivityAlive(getActivity())) {
                    binding.notification.notificationFrame.startAnimation(new ExpandCollapseAnimation(getActivity(), binding.notification.notificationFrame, 300, 1));
                    closeNotificationRunnable = null;
                }
            }
        };
        binding.notification.notificationFrame.postDelayed(closeNotificationRunnable, IN_APP_NOTIFICATION_CLOSING_MS);

    }

    /**
     * Parses the valid-until time as UTC and posts codeExpiredTask for the remaining time. If the
     * code is valid for 5 more minutes, the delay is 300000 ms. A time already past posts nothing,
     * so the code is not marked expired. Callers remove any earlier posting first; otpSent does
     * this before calling.
     */
    private void checkOtpValid(String datetime) {
        isOTPExpire = false;
        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            sourceFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date dateToPostDelayed = sourceFormat.parse(datetime);

            if (dateToPostDelayed != null) {
                // The current time is formatted and parsed with the same pattern, so both instants
                // have the same millisecond precision and time zone.
                Date reallyCurrentUtcDate = sourceFormat.parse(sourceFormat.format(new Date()));

                Long timeDifMillis = dateToPostDelayed.getTime() - reallyCurrentUtcDate.getTime();

                if (timeDifMillis > 0) {
                    // When this fires, codeExpiredTask marks the code expired and disables the
                    // login button. Only a later successful resend in otpSent enables it again.
                    delayHandler.postDelayed(codeExpiredTask, timeDifMillis);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void showCountDown() {
        releaseTimer();
        // Counts down 30000 ms with a tick every 1000 ms, hiding the resend link until it
        // finishes.
        timer = new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                if (millisUntilFinished > 0) {
                    binding.resendCodeLl.setVisibility(View.GONE);
                    binding.otpValidTimeTextview.setVisibility(View.VISIBLE);
                    // Formatting the remaining milliseconds as a Date with pattern "ss" gives the
                    // seconds part, so 25000 ms is shown as "25".
                    binding.otpValidTimeTextview.setText(getString(R.string.resend_code_in_time).replace("%d", new SimpleDateFormat("ss").format(new Date(millisUntilFinished))));
                    isTimerRunning = true;
                } else {
                    releaseTimer();
                    isTimerRunning = false;
                }
            }

            public void onFinish() {
                // When the countdown ends, the timer is released, the label is replaced by the
                // resend link and the flag is cleared.
                releaseTimer();
                binding.otpValidTimeTextview.setVisibility(View.GONE);
                binding.resendCodeLl.setVisibility(View.VISIBLE);
                isTimerRunning = false;
            }

        }.start();
    }

    /**
     * Cancels and forgets the timer; isTimerRunning is not changed here.
     */
    private void releaseTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Reads the response again from the arguments and asks the server to send a code to the
     * current channel with the response's challenge token. Nothing is requested when the response
     * is missing.
     */
    private void sendVerificationCodeToChannel() {
        TwoFactorAuthenticationObgErrorResponse res = (TwoFactorAuthenticationObgErrorResponse) getArguments().getSerializable("twoFactorAuthenticationResponseObject");
        if (res == null) {
            return;
        }
        String challengeToken = res.getChallengeToken();
        authenticationService.callAuthenticationChallengesAPI(currentSelectedChannel,challengeToken)
                .listener(new AuthenticationChallengesEventListener() {
                    @Override
                    public void otpSent(AuthenticationChallengesOTPVerify verify) {

                        // On success the login button is enabled again, the old expiry is removed,
                        // the entry is cleared, a notification is shown and the countdown
                        // restarts. checkOtpValid then resets the expired flag and schedules the
                        // new valid-until time.
                        binding.loginButton.setEnabled(true);
                        delayHandler.removeCallbacks(codeExpiredTask);
                        binding.otpTextView.setOTP("");
                        showInAppNotification(getString(R.string.verification_sent_to_message).replace("%d", currentSelectedChannelDetail));
                        showCountDown();
                        checkOtpValid(verify.getTokenValidUntil());
                        binding.errorMessageTextview.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        // Any failure to send is reported through handleError with the UNSPECIFIED
                        // code.
                        handleError(AuthenticationOBGError.Code.UNSPECIFIED);
                    }

                    @Override
                    public void maxAttemptsReached() {
                        // Shows the same mandatory locked-account dialog that the login listener
                        // shows when attempts run out.
                        dialogFactory.createCustomDialog(getActivity())
                                .addTitle(getString(R.string.customer_locked_account_title))
                                .setAutoCloseAfterSelection(true)
                                .addMessage(getString(R.string.security_reason_account_locked))
                                .addSecondaryButton(getString(R.string.customer_attempts_dialog_cancel),
                                        new DialogButtonListener() {

                                            @Override
                                            public void onButtonClick(Dialog dialog) {
                                                dialog.cancel();
                                            }
                                        }).setMandatory(true)
                                .show();
                    }
                }).run();
    }
}
