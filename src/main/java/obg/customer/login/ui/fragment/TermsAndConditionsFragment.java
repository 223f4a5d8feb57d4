/*
 * newInstance packs the refused login's credentials, token and changed part into arguments.
 * onCreateView reads them, shows accept and decline only when credentials are present, and starts
 * the terms request, plus the two SGA requests when the part is "Sga". Accept posts the token, and
 * only after that succeeds does it log in again. A success finishes the activity. Errors go
 * through onErrorCanBeHandled, which re-enables accept and shows a dialog. Decline, back and a
 * failed terms load all pop back to the login.
 */
package obg.customer.login.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import obg.authentication.model.error.AuthenticationOBGError;
import obg.authentication.model.request.Credentials;
import obg.authentication.model.response.TermsAndConditionsRequiredError;
import obg.authentication.service.AuthenticationConstants;
import obg.authentication.service.AuthenticationService;
import obg.common.ui.dialog.DialogButtonListener;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.util.UICheckUtil;
import obg.content.listener.PageTypeListener;
import obg.content.listener.SGAUpdatedTCListener;
import obg.content.listener.SGAUpdatedTCSummaryListener;
import obg.content.model.response.BaseTermsAndConditions;
import obg.content.model.response.TermsAndConditionsSummaryUpdated;
import obg.content.model.response.TermsAndConditionsUpdated;
import obg.content.service.ContentService;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentTermsAndConditionsBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.listener.TCContentListener;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;
import obg.customers.listener.TermsAndConditionsListener;
import obg.customers.model.request.TermsAndConditionsToken;
import obg.customers.service.CustomersService;

/**
 * Screen shown when a login is refused until the terms are accepted: it shows the terms (with the
 * SGA update's summary and text when the changed part is "Sga"), and on accept sends the
 * acceptance with the token of the refused login and logs in again with the credentials in its
 * arguments. Decline or back pops back to the login page; terms that cannot be loaded show an
 * error and go back too.
 */
public class TermsAndConditionsFragment extends LoginBaseFragment {

    /** The part of the terms that changed, as the refused login named it. */
    static final String ARG_FIELD = "TERMS_AND_CONDITIONS_FIELD";

    /**
     * Package-visible so TermsAndConditionsFragment_MembersInjector can assign them.
     */
    ContentService contentService;
    CustomersService customersService;
    AuthenticationService authenticationService;
    DialogFactory dialogFactory;

    private FragmentTermsAndConditionsBinding binding;
    private TermsAndConditionsViewModel model;
    /**
     * Both stay null when the arguments carry no username; accept then does nothing.
     */
    private Credentials credentials;
    private String token;

    public TermsAndConditionsFragment() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @NonNull
    public static TermsAndConditionsFragment newInstance(Credentials credentials, TermsAndConditionsRequiredError error) {
        Bundle bundle = new Bundle();
        // These literal keys must match the ones onCreateView reads back.
        bundle.putString("username", credentials.getUsername());
        bundle.putString("password", credentials.getPassword());
        // Without a response neither token nor field is stored, so no SGA parts load and accept
        // sends a null token.
        if (error.getResponse() != null) {
            bundle.putString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN, error.getResponse().getToken());
            bundle.putString(ARG_FIELD, error.getResponse().getField());
        }
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_terms_and_conditions, container, false);
        // A fresh view model each time the view is created, so text from an earlier view is not
        // kept.
        model = new TermsAndConditionsViewModel();
        binding.setViewModel(model);
        Bundle arguments = getArguments();
        // Without credentials the terms are only shown: there is nothing to log in with.
        if (arguments != null && arguments.getString("username") != null) {
            credentials = new Credentials(arguments.getString("username"), arguments.getString("password"));
            token = arguments.getString(AuthenticationConstants.TERMS_AND_CONDITIONS_TOKEN);
            // Accept and decline appear only with credentials; otherwise the screen just shows the
            // terms.
            model.setButtonVisibility(true);
        }
        contentService.getTermsAndConditions().listener(new PageTypeListener<BaseTermsAndConditions>() {
            @Override
            public void onTermsAndConditionsReceived(BaseTermsAndConditions termsAndConditions) {
                model.setText(termsAndConditions, new TCContentListener() {
                    @Override
                    public void onContentLoaded() {
                        // Links in the text become tappable only once content is loaded, when the
                        // movement method is set.
                        binding.text.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    @Override
                    public void onURLClicked(String url) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // resolveActivity returns null when no app can open the URL; the tap is
                        // then ignored, because startActivity would throw.
                        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
            }

            @Override
            public void onTermsAndConditionsRequestFailed() {
                handleError(AuthenticationOBGError.Code.UNSPECIFIED);
                // The error dialog is shown first, then the screen pops back.
                returnToLoginPage();
            }
        }).run();
        // Read apart from the credentials check, so the SGA parts load even on a screen opened
        // without credentials.
        final String field = arguments == null ? null : arguments.getString(ARG_FIELD);
        // Null-safe and case-sensitive: a null field or "sga" loads nothing extra.
        if ("Sga".equals(field)) {
            loadSgaUpdate(field);
        }
        binding.btnAccept.setOnClickListener(v -> accept());
        binding.btnDecline.setOnClickListener(v -> returnToLoginPage());
        // Back does the same as decline, popping to the login.
        navigationController.setBackPressedAction(this::returnToLoginPage);
        return binding.getRoot();
    }

    /** The summary and the text of the update are extras: when they fail the terms still show. */
    private void loadSgaUpdate(final String field) {
        // The two requests run independently; each fills only its own part of the model.
        contentService.getTermsAndConditionsSGAUpdateSummaryText().listener(new SGAUpdatedTCSummaryListener() {
            @Override
            public void onUpdatedSummaryTextReceived(TermsAndConditionsSummaryUpdated summary) {
                model.setSGAUpdatedSummaryText(summary.getText());
            }

            @Override
            public void onUpdatedSummaryTextRequestFailed() {
            }
        }).run();
        contentService.getTermsAndConditionsSGAUpdateText().listener(new SGAUpdatedTCListener() {
            @Override
            public void onUpdatedTextReceived(TermsAndConditionsUpdated updated) {
                // The field is passed on to the model together with the updated text.
                model.setSGAUpdatedText(updated.getText(), field);
            }

            @Override
            public void onUpdatedTextRequestFailed() {
            }
        }).run();
    }

    private void accept() {
        if (credentials == null) {
            return;
        }
        // A second tap cannot send another acceptance while this one runs; only
        // onErrorCanBeHandled enables the button again.
        binding.btnAccept.setEnabled(false);
        customersService.acceptTermsAndConditions(new TermsAndConditionsToken(token)).listener(new TermsAndConditionsListener() {
            @Override
            public void onTermsAndConditionsAccepted() {
                // The new login starts only after the acceptance is confirmed, so it does not meet
                // the same refusal.
                login();
            }

            @Override
            public void onAcceptTermsAndConditionsFailed() {
                handleError(AuthenticationOBGError.Code.UNSPECIFIED);
            }
        }).run();
    }

    /** The terms are accepted now, so this login passes them; what else it meets shows its message. */
    private void login() {
        authenticationService.login(credentials).listener(new ScreenLoginListener(authenticationService, credentials) {
            @Override
            public void onLoggedIn() {
                super.onTrackLogin(0);
                // Finishing the activity closes the whole login flow, not just this screen.
                closeLogin();
            }
        }).run();
    }

    @Override
    protected void onErrorCanBeHandled(AuthenticationOBGError.Code errorCode) {
        // Lets the customer retry acceptance or login after the dialog.
        binding.btnAccept.setEnabled(true);
        dialogFactory.createCustomDialog(getActivity())
                .addMessage(getString(ErrorMessageMapper.getErrorMessageResource(errorCode)))
                .addPrimaryButton(getString(R.string.customer_errordialog_okbutton_text), new DialogButtonListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        dialog.cancel();
                    }
                }).show();
    }

    private void closeLogin() {
        // Callbacks can arrive after the fragment has left its activity; this check skips the call
        // then.
        if (UICheckUtil.isFragmentAttached(this)) {
            getActivity().finish();
        }
    }

    private void returnToLoginPage() {
        // Same guard as closeLogin, for late callbacks such as a failed terms load.
        if (UICheckUtil.isFragmentAttached(this)) {
            navigationController.popBackStack();
        }
    }
}
