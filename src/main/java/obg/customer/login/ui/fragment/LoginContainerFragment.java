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
import com.google.android.material.tabs.TabLayout;

import obg.authentication.model.request.Credentials;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.service.AuthenticationConstants;
import obg.authentication.service.PINService;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.navigation.NavigationTransaction;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentLoginContainerBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.listener.LoginViewInteractionsListener;
import obg.customer.login.ui.model.LoginCredentials;
import obg.customer.login.ui.viewmodel.LoginViewModel;

/**
 * Holds the login screens (the password login, and the PIN login beside it in tabs while a PIN is
 * stored) and does for them what reaches beyond one screen: blocking touch while a request runs,
 * the PIN set-up, closing the login, and going back to the app's main screen with a link for it
 * to open.
 */
public class LoginContainerFragment extends BaseFragment implements LoginViewInteractionsListener {
    /** The tabs' positions in fragment_login_container. */
    static final int TAB_PASSWORD = 0;
    /**
     * These must match the order of the tabs in fragment_login_container.
     */
    static final int TAB_PIN = 1;

    NavigationController navigationController;
    PINService pinService;

    private final LoginViewModel viewModel = new LoginViewModel();
    private FragmentLoginContainerBinding binding;

    /**
     * The fragment manager recreates fragments through this constructor, so injection is done
     * here.
     */
    public LoginContainerFragment() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_container, container, false);
        binding.setViewModel(viewModel);
        // Added before updateTabs: selecting a tab on first creation must reach this listener to
        // show its screen.
        binding.loginTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // On recreation the child fragment manager brings back the screen that was shown, so the
        // tabs are not reset.
        if (savedInstanceState == null) {
            updateTabs();
        }
        return binding.getRoot();
    }

    @Override
    public void disableTouchOnLoading(boolean blockView) {
        // false here re-enables touch, the same as enableTouch.
        viewModel.setTouchDisabled(blockView);
    }

    @Override
    public void enableTouch() {
        viewModel.setTouchDisabled(false);
    }

    @Override
    public void goToBankIDLogin() {
        backToMainScreen(AuthenticationConstants.BANKIDLOGIN_LINK);
    }

    @Override
    public void onSignUpClicked() {
        backToMainScreen(AuthenticationConstants.REGISTER_LINK);
    }

    /**
     * Logged in: the login closes once the screen's leaving animation has played; the main screen
     * reloads the site on the login event.
     */
    @Override
    public void goToLobby(Animator animator) {
        // No animation: the login closes at once.
        if (animator == null) {
            finish();
            return;
        }
        // The listener goes on before start, so the end cannot be missed.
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
        navigationController.setMainContent(new NavigationTransaction(
                TermsAndConditionsFragment.newInstance(credentials, termsAndConditionsRequiredError)).addToBackStack(true));
    }

    /**
     * Logged in without a PIN: the PIN set-up takes the whole window.
     */
    @Override
    public void goToEnablePIN(LoginCredentials loginCredentials) {
        navigationController.setMainContent(new NavigationTransaction(EnablePINFragment.newInstance(true, loginCredentials))
                .enterAnimation(R.anim.slide_in_from_bottom));
    }

    @Override
    public void goToTab(int position) {
        // position must be one of the layout's tabs; getTabAt gives null otherwise.
        TabLayout.Tab tab = binding.loginTabs.getTabAt(position);
        // A tab already selected fires no onTabSelected, so its screen is replaced directly. For
        // example, without a PIN the first tab is already selected, so showTab(0) runs from here.
        if (tab.isSelected()) {
            showTab(position);
        } else {
            tab.select();
        }
    }

    /**
     * The tabs follow the PIN store: with a PIN they show and the PIN login comes first, without
     * one the password login stands alone.
     */
    @Override
    public void updateTabs() {
        boolean hasPIN = pinService.hasPIN();
        binding.loginTabs.setVisibility(hasPIN ? View.VISIBLE : View.GONE);
        // With a PIN the PIN tab (1) opens; without one, the password tab (0) opens.
        goToTab(hasPIN ? TAB_PIN : TAB_PASSWORD);
    }

    private void showTab(int position) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.login_content, position == TAB_PIN ? new LoginPINFragment() : new LoginPasswordFragment())
                .commitNow();
    }

    private void finish() {
        // This can run after the animation ends, when the fragment may be detached and getActivity
        // null.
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
        // CLEAR_TOP closes the activities above the main screen. SINGLE_TOP hands this intent to
        // its running instance instead of starting a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The link is the extra's key, set to true.
        intent.putExtra(link, true);
        startActivity(intent);
        // The login activity closes too, so back does not return to it.
        getActivity().finish();
    }
}
