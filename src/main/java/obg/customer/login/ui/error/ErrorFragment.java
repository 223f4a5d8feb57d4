/*
 * Shows a full-screen error built from an ErrorViewModel and forwards refresh taps to the host.
 * newInstance stores the message in the fragment arguments, onAttach keeps the host context as
 * ErrorListener when it implements it, and onCreateView inflates the layout, fills a fresh view
 * model from the arguments and wires the refresh button to the listener.
 */
package obg.customer.login.ui.error;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import obg.common.core.configuration.ConfigurationService;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentErrorBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;
import obg.customer.login.ui.viewmodel.ErrorViewModel;

/**
 * Full-screen error with its message and a refresh button that hands back to the ErrorListener
 * host.
 */
public class ErrorFragment extends Fragment {

    private static final String ARG_ERROR_MESSAGE = "ARG_ERROR_MESSAGE";

    ConfigurationService configurationService;

    private ErrorListener errorListener;

    public ErrorFragment() {
        // Injection runs in the constructor, so it also happens when the system recreates the
        // fragment through this no-argument constructor.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    /**
     * A null message shows the generic one of ErrorViewModel.
     */
    public static ErrorFragment newInstance(String errorMessage) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_ERROR_MESSAGE, errorMessage);
        // Arguments survive recreation, unlike constructor parameters, so the message is still
        // there after a configuration change.
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement ErrorListener leaves the listener null, and refresh taps
        // are then ignored.
        if (context instanceof ErrorListener) {
            errorListener = (ErrorListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        FragmentErrorBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_error, container, false);
        ErrorViewModel viewModel = new ErrorViewModel();
        viewModel.setErrorMessage(getArguments() != null ? getArguments().getString(ARG_ERROR_MESSAGE) : null);
        binding.setViewModel(viewModel);
        binding.refreshButton.setOnClickListener(view -> {
            if (errorListener != null) {
                errorListener.onRefreshClicked();
            }
        });
        return binding.getRoot();
    }
}
