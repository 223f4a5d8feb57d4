/*
 * Collects an email address, optionally prefilled from the fragment arguments, and asks
 * AuthenticationService to send a password-reset email when the button is tapped. The reply
 * arrives through a ForgotPasswordListener: success hides the keyboard and replaces the main
 * content with ResetPasswordEmailSentFragment, an invalid address sets an error on the input
 * layout, and any other failure shows a notification that is collapsed again five seconds later.
 * Each callback checks first that the fragment is still attached before touching views. Repeated
 * taps are filtered through the lastClick timestamp kept on the fragment.
 */
package obg.customer.login.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.global.ui.fragment.BaseFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.authentication.listener.ForgotPasswordListener;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Email;
import obg.authentication.service.AuthenticationService;
import obg.common.core.tracking.TrackingBroker;
import obg.common.ui.anim.ExpandCollapseAnimation;
import obg.common.ui.iconify.iconfont.IconFont;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.CustomerLoginUiConstants;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentResetPasswordBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

/**
 * This fragment is a screen for retrieving and verifying the email of a user
 * in order to reset password
 */
public class ResetPasswordFragment extends BaseFragment {
    private static final Logger log = LoggerFactory.getLogger(ResetPasswordFragment.class);

    /**
     * Argument key under which a caller passes the email to prefill; Bundle.getString returns null
     * when the key is absent.
     */
    public static final String EXTRA_EMAIL = "extra_email";

    NavigationController navigationController;
    AuthenticationService authenticationService;
    TrackingBroker trackingBroker;

    private FragmentResetPasswordBinding binding;
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds. It starts at 0, so the first
     * tap is accepted as long as the clock reads more than 2000.
     */
    private long  lastClick;

    public ResetPasswordFragment() {
        // Must follow inject(this), because trackingBroker stays null until injection fills it.
        // The event is therefore recorded when the fragment is constructed, not when its view is
        // shown.
        CustomerLoginUiDependencyProvider.get().inject(this);
        trackingBroker.track(CustomerLoginUiConstants.tracking.FORGOT_PASSWORD);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);

        getActivity().setTitle(getString(R.string.customer_forgot_password_title));

        navigationController.setToolbarIcon(IconFont.back);
        // The toolbar's up action pops the back stack, returning to the screen beneath this one.
        navigationController.setToolbarUpAction(new Runnable() {
            @Override
            public void run() {
                navigationController.popBackStack();
            }
        });

        // Without arguments the field is left as the layout defines it; with arguments but no
        // EXTRA_EMAIL entry, setText receives null.
        if (getArguments() != null) {
            String email = getArguments().getString(ResetPasswordFragment.EXTRA_EMAIL);
            binding.emailInputLayout.getEditText().setText(email);
        }

        binding.resetPassword.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Ignore repeated taps within two seconds
                long now = SystemClock.elapsedRealtime();
                // elapsedRealtime keeps counting even if the wall clock is changed. After a tap
                // accepted at 10000, a tap at 11500 differs by 1500 and is dropped, while one at
                // 12001 differs by 2001, is accepted and becomes the new lastClick.
                if (now - lastClick > 2000) {
                    lastClick = now;
                    // Read at tap time and wrapped in Email without trimming or checking here; a
                    // rejected address comes back through onInvalidEmailAddressValidation.
                    String email = binding.email.getText().toString();
                    // The request is only started by the trailing run(), after the listener has
                    // been attached.
                    authenticationService.forgotPassword(new Email(email)).listener(new ForgotPasswordListener() {

                        @Override
                        public void onForgotPasswordEmailSent() {
                            // Hides the keyboard before switching screens so it does not stay over
                            // the confirmation screen. A screen left before the reply has neither.
                            if (!UICheckUtil.isFragmentAttached(ResetPasswordFragment.this)) {
                                return;
                            }
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                            imm.hideSoftInputFromWindow(binding.email.getWindowToken(), 0);

                            ResetPasswordEmailSentFragment fragment = new ResetPasswordEmailSentFragment();
                            NavigationTransaction nt = new NavigationTransaction(fragment)
                                    .enterAnimation(R.anim.slide_in_from_bottom)
                                    .exitAnimation(R.anim.slide_top_out);
                            // Swaps in the confirmation screen, which enters from the bottom while
                            // this one slides out at the top.
                            navigationController.setMainContent(nt);

                        }

                        @Override
                        public void onInvalidEmailAddressValidation() {
                            if (UICheckUtil.isFragmentAttached(ResetPasswordFragment.this)) {
                                binding.emailInputLayout.setError(getString(R.string.customer_message_e_validation_emailaddress));
                            }
                        }

                        @Override
                        public void onForgotPasswordFailed(AuthenticationOBGError error) {

                            if (UICheckUtil.isFragmentAttached(ResetPasswordFragment.this)) {
                                binding.notification.notificationTitle.setText(getString(R.string.customer_could_not_reset_pass));

                                // Both notification animations last 300 ms; only their last
                                // argument differs, 0 here and 1 for the delayed one.
                                final int duration = 300;
                                binding.notification.notificationFrame.startAnimation(new ExpandCollapseAnimation(getActivity(), binding.notification.notificationFrame, duration, 0));

                                // The second animation is posted on the notification view and runs
                                // 5000 ms later; it checks only that the activity is alive, not
                                // that this fragment is still attached.
                                binding.notification.notificationFrame.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (UICheckUtil.isActivityAlive(getActivity())) {
                                            binding.notification.notificationFrame.startAnimation(new ExpandCollapseAnimation(getActivity(), binding.notification.notificationFrame, duration, 1));
                                        }
                                    }
                                }, 5000L);
                            }
                        }
                    }).run();
                }
            }
        });

        return binding.getRoot();
    }
}
