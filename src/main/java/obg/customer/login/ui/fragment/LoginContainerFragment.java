package obg.customer.login.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.global.ui.fragment.BaseFragment;

import obg.authentication.model.request.Credentials;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentLoginContainerBinding;
import obg.customer.login.ui.listener.LoginViewInteractionsListener;
import obg.customer.login.ui.model.LoginCredentials;
import obg.customer.login.ui.viewmodel.LoginViewModel;

/**
 * Holds the login screens (the password login; the PIN login joins it) and does for them what
 * reaches beyond one screen: blocking touch while a request runs, closing the login, and going
 * back to the app's main screen with a link for it to open.
 */
public class LoginContainerFragment extends BaseFragment implements LoginViewInteractionsListener {
    private final LoginViewModel viewModel = new LoginViewModel();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoginContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_container, container, false);
        binding.setViewModel(viewModel);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.login_content, new LoginPasswordFragment())
                    .commitNow();
        }
        return binding.getRoot();
    }

    @Override
    public void disableTouchOnLoading(boolean blockView) {
        viewModel.setTouchDisabled(blockView);
    }

    @Override
    public void enableTouch() {
        viewModel.setTouchDisabled(false);
    }

    @Override
    public void goToBankIDLogin() {
        backToMainScreen("LINK_BANKIDLOGIN");
    }

    @Override
    public void onSignUpClicked() {
        backToMainScreen("LINK_REGISTER");
    }

    /**
     * Logged in: the login closes once the screen's leaving animation has played; the main screen
     * reloads the site on the login event.
     */
    @Override
    public void goToLobby(Animator animator) {
        if (animator == null) {
            finish();
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });
        animator.start();
    }

    /**
     * The terms screen takes this container's place, so back returns to the login. The customer id
     * is not needed: the terms error's token names the customer.
     */
    @Override
    public void goToTermsAndConditions(TermsAndConditionsRequiredError termsAndConditionsRequiredError,
                                       Credentials credentials, String customerId) {
        getParentFragmentManager().beginTransaction()
                .replace(getId(), TermsAndConditionsFragment.newInstance(credentials, termsAndConditionsRequiredError))
                .addToBackStack(null)
                .commit();
    }

    /**
     * The PIN set-up is not part of the app yet: the login closes as logged in.
     */
    @Override
    public void goToEnablePINActivity(LoginCredentials loginCredentials) {
        goToLobby(null);
    }

    /**
     * One screen only until the PIN login joins: there is no other tab.
     */
    @Override
    public void goToTab(int position) {
    }

    @Override
    public void updatePagerAdapter() {
    }

    private void finish() {
        if (UICheckUtil.isFragmentAttached(this)) {
            getActivity().finish();
        }
    }

    /**
     * The login module does not know the main screen: it is the app's launch activity, brought to
     * the front with the flag that names the page to open.
     */
    private void backToMainScreen(String link) {
        Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(getActivity().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(link, true);
        startActivity(intent);
        getActivity().finish();
    }
}
