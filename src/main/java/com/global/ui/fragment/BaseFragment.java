package com.global.ui.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

/**
 * Base of the UI library's and the modules' screens; one class for every name the library used.
 */
public class BaseFragment extends Fragment {

    /**
     * Back does nothing while this screen's view stands: the callback that swallows it goes with
     * the view.
     */
    protected void blockBackButton() {
        // Needs a view, so call from onViewCreated or later; the enabled callback takes precedence
        // over ones added before it.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }
}
