/*
 * Holds the icon and button of the PIN-created screen and inflates that layout into a binding.
 */
package obg.customer.login.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import obg.customer.login.ui.R;

/**
 * Binding for fragment_pin_created: the success icon and the button that closes the login.
 */
public abstract class FragmentPinCreatedBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pinCreatedIcon;

    @NonNull
    public final Button pinCreatedExploreButton;

    /**
     * Takes the button before the icon, the order of their slots 1 and 2 in the implementation,
     * not the order the fields are declared in.
     */
    protected FragmentPinCreatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button pinCreatedExploreButton, ImageView pinCreatedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinCreatedExploreButton = pinCreatedExploreButton;
        this.pinCreatedIcon = pinCreatedIcon;
    }

    @NonNull
    public static FragmentPinCreatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates fragment_pin_created through DataBindingUtil; with attachToRoot false the view
        // comes back unattached and root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pin_created, root, attachToRoot);
    }
}
