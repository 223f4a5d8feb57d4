package com.global.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the UI library's and the modules' screens; one class for every name the library used.
 */
public class BaseFragment extends Fragment {
}
