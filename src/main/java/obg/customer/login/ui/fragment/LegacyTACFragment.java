/*
 * Shows legacy terms and conditions loaded from the content service and, when credentials were
 * passed in, lets the user accept them and log in with those credentials. newInstance stores
 * username and password in the arguments. onCreateView inflates the binding, turns those arguments
 * into LegacyCredentials and starts the content request. onActivityCreated then wires the accept
 * button, so the binding must already exist by then. Accepting calls the authentication service:
 * success finishes the hosting activity and failure shows an error dialog, while a failed terms
 * load or a back press restores the toolbar and pops the back stack.
 */
package obg.customer.login.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.global.ui.fragment.BaseFragment;

import obg.authentication.listener.LegacyAcceptTermsAndLoginListener;
import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.LegacyCredentials;
import obg.authentication.service.AuthenticationService;
import obg.common.ui.dialog.CustomDialog;
import obg.common.ui.dialog.DialogButtonListener;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.util.UICheckUtil;
import obg.content.listener.PageTypeListener;
import obg.content.model.response.BaseTermsAndConditions;
import obg.content.service.ContentService;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentLegacyTermsAndConditionsBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.listener.TCContentListener;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;

public class LegacyTACFragment extends BaseFragment {

    private static final String TAG = "LegacyTACFragment";
    private FragmentLegacyTermsAndConditionsBinding binding;
    /**
     * Stays null unless a non-empty arguments bundle was present when the view was created; the
     * accept button does nothing while it is null.
     */
    private LegacyCredentials legacyCredentials;
    private TermsAndConditionsViewModel model;
    /**
     * Package-private so the members injector in this package can assign these four fields
     * directly.
     */
    AuthenticationService authenticationService;
    ContentService contentService;
    NavigationController navigationController;
    DialogFactory dialogFactory;

    @Deprecated
    public LegacyTACFragment() {
        // Dependencies are injected here, before onCreateView reads contentService and
        // navigationController.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @NonNull
    public static LegacyTACFragment newInstance() {
        LegacyTACFragment legacyTACFragment = new LegacyTACFragment();
        // An empty bundle is always attached, so the two-argument overload can fill it without a
        // null check.
        Bundle args = new Bundle();
        legacyTACFragment.setArguments(args);
        return legacyTACFragment;
    }

    @NonNull
    public static LegacyTACFragment newInstance(String username, String password) {
        LegacyTACFragment legacyTACFragment = newInstance();
        // This is the bundle set by newInstance(), so putting keys into it changes this fragment's
        // arguments in place.
        Bundle args = legacyTACFragment.getArguments();
        args.putString("username", username);
        args.putString("password", password);
        return legacyTACFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already inflated when the click listener is
        // attached.
        setAcceptListener();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_legacy_terms_and_conditions, container, false);
        model = new TermsAndConditionsViewModel();
        binding.setViewModel(model);
        Bundle args = this.getArguments();
        // A bundle from newInstance() with no arguments is empty, which skips this block: no
        // credentials are built and the button visibility is left as the view model has it.
        if (args != null && args.size() != 0) {
            setupCredentials(args.getString("username"), args.getString("password"));
            model.setButtonVisibility(true);
        }
        // The terms arrive through this listener, and run() starts the request.
        contentService.getLegacyTermsAndConditions().listener(new PageTypeListener<BaseTermsAndConditions>() {
            @Override
            public void onTermsAndConditionsReceived(BaseTermsAndConditions termsAndConditions) {
                model.setText(termsAndConditions, new TCContentListener() {
                    @Override
                    public void onContentLoaded() {
                        // Link handling is set only after the text has loaded, so links in the
                        // loaded text respond to taps.
                        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    @Override
                    public void onURLClicked(String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // Opens the URL only if some app can handle ACTION_VIEW for it; otherwise
                        // the tap is ignored and startActivity is never called.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                        }

                    }

                });
            }

            @Override
            public void onTermsAndConditionsRequestFailed() {
                // A failed load leaves the screen by the same path as a back press.
                returnToLoginPage();
            }

        }).run();
        // Hides the toolbar for this screen; returnToLoginPage shows it again, so the two calls
        // must stay paired.
        navigationController.setToolbarVisibility(View.GONE, R.anim.slide_top_out);
        Runnable backPressedAction = new Runnable() {
            @Override
            public void run() {
                returnToLoginPage();
            }
        };
        // Routes the back press through returnToLoginPage so the toolbar is restored before the
        // fragment is popped.
        navigationController.setBackPressedAction(backPressedAction);
        return binding.getRoot();
    }

    private void setupCredentials(String username, String password) {
        legacyCredentials = new LegacyCredentials(username, password);
    }

    private void setAcceptListener() {
        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without credentials (empty arguments), a tap has no effect.
                if (legacyCredentials != null) {
                    acceptTermsAndLogin();
                }
            }
        });
    }

    private void returnToLoginPage() {
        // Restores the toolbar that onCreateView hid, then removes this fragment.
        navigationController.setToolbarVisibility(View.VISIBLE, R.anim.slide_top_in);
        navigationController.popBackStack();
    }

    private void acceptTermsAndLogin() {
        authenticationService.legacyAcceptTermsAndLogin(legacyCredentials).listener(new LegacyAcceptTermsAndLoginListener() {

            @Override
            public void onLoggedIn() {
                closeLogin();
            }

            @Override
            public void onLoginFailed(AuthenticationOBGError error) {
                handleError(error.getErrorCode());
            }

        }).run();
    }

    private void handleError(AuthenticationOBGError.Code errorCode) {
        // Maps the authentication error code to a string resource id that becomes the dialog
        // message.
        int errorMessage = ErrorMessageMapper.getErrorMessageResource(errorCode);
        Activity activity = getActivity();
        // Shows no dialog when the fragment has no activity or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            CustomDialog dialog = dialogFactory.createCustomDialog(activity);
            // The factory may return null, in which case the error is not shown.
            if (dialog != null) {
                dialog.addMessage(getString(errorMessage));
                dialog.addPrimaryButton(getString(R.string.customer_errordialog_okbutton_text), new DialogButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        // The button only closes the dialog; the user stays on this screen and can
                        // press accept again.
                        dialog.cancel();
                    }
                });
                dialog.show();
            }
        }
    }

    private void closeLogin() {
        // Finishes only while attached, because getActivity() returns null once the fragment is
        // detached, and the login callback can arrive after that.
        if (UICheckUtil.isFragmentAttached(this)) {
            getActivity().finish();
        }
    }
}
