package obg.customer.login.ui.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

import com.global.ui.fragment.BaseFragment;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.util.UICheckUtil;
import obg.customer.login.ui.listener.LoginViewInteractionsListener;

/**
 * Base of the login screens: they tell the container that holds them (a LoginViewInteractionsListener)
 * what happened, and show an error only while they are still on screen.
 */
public abstract class LoginBaseFragment extends BaseFragment {

    NavigationController navigationController;

    protected LoginViewInteractionsListener loginViewInteractionsListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof LoginViewInteractionsListener) {
            loginViewInteractionsListener = (LoginViewInteractionsListener) getParentFragment();
        }
    }

    /**
     * Login answers can arrive after the screen has gone; the error is shown only while it is
     * attached.
     */
    protected void handleError(AuthenticationOBGError.Code errorCode) {
        if (UICheckUtil.isFragmentAttached(this)) {
            onErrorCanBeHandled(errorCode);
        }
    }

    protected abstract void onErrorCanBeHandled(AuthenticationOBGError.Code errorCode);
}
