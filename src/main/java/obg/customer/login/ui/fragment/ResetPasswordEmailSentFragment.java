/*
 * Confirmation screen after a reset e-mail was requested. It sets the activity title, and its
 * single button pops one entry off the navigation back stack.
 */
package obg.customer.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.global.ui.fragment.BaseFragment;

import obg.common.ui.navigation.NavigationController;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentResetPasswordSuccessBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

/**
 * Tells that the reset e-mail is on its way; its button goes back to the login.
 */
public class ResetPasswordEmailSentFragment extends BaseFragment {

    NavigationController navigationController;

    public ResetPasswordEmailSentFragment() {
        // Injected in the constructor so the navigation controller is ready before the button can
        // be pressed.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentResetPasswordSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password_success, container, false);
        getActivity().setTitle(getString(R.string.customer_forgot_password_title));
        // Pops exactly one entry, so it returns to whatever screen lies directly beneath this one.
        binding.backToLogin.setOnClickListener(v -> navigationController.popBackStack());
        return binding.getRoot();
    }
}
