/*
 * Shows the screen reached after a PIN is created: a themed success icon, a button that closes the
 * hosting activity, and a hidden toolbar. Dependencies are injected in the constructor, so
 * themeFactory and navigationController are already set when onCreateView uses them, and onResume
 * blocks the back button each time the screen resumes.
 */
package obg.customer.login.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.global.ui.fragment.BaseFragment;

import com.joanzapata.iconify.IconDrawable;

import obg.common.core.configuration.ConfigurationService;
import obg.common.ui.iconify.iconfont.IconFont;
import obg.common.ui.navigation.NavigationController;
import obg.common.ui.theme.ThemeFactory;
import obg.common.ui.theme.model.ColorSchemeType;
import obg.customer.login.ui.R;
import obg.customer.login.ui.databinding.FragmentPinCreatedBinding;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

/**
 * Displays a successful PIN Creation UI with message
 */
public class PINCreatedFragment extends BaseFragment {
    NavigationController navigationController;
    ConfigurationService configurationService;
    ThemeFactory themeFactory;

    private FragmentPinCreatedBinding binding;

    public PINCreatedFragment() {
        // Must run before onCreateView, which dereferences themeFactory and navigationController.
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = FragmentPinCreatedBinding.inflate(inflater, container, false);

        // Colour and alpha both come from the Dialog002 scheme entry, looked up by the enum
        // constant's name.
        binding.pinCreatedIcon.setImageDrawable(new IconDrawable(getActivity(), IconFont.pin_successful)
                .color(themeFactory.getColor(ColorSchemeType.Dialog002.name()))
                    .alpha(themeFactory.getColorAlpha(ColorSchemeType.Dialog002.name()))
                .sizeRes(R.dimen.pin_successful));

        binding.pinCreatedExploreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the hosting activity itself instead of navigating back within it.
                getActivity().finish();
            }
        });
        // Hides the toolbar with a slide-out-at-the-top animation when the view is built.
        navigationController.setToolbarVisibility(View.GONE, R.anim.slide_top_out);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on every resume rather than done once in onCreateView.
        blockBackButton();
    }
}
