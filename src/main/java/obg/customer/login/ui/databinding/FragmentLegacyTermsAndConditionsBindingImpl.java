/*
 * Keeps the legacy terms text and the accept button's visibility in step with
 * TermsAndConditionsViewModel, without using view ids. mapBindings finds all three views by their
 * tags. The setter and the property callbacks set dirty bits, and executeBindings clears them and
 * rewrites only the views whose bits are set.
 */
package obg.customer.login.ui.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import obg.customer.login.ui.BR;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * Dirty bits: 1 = view model replaced or all its fields changed, 2 = text, 4 = buttonVisibility,
 * 8 = full invalidation.
 */
public class FragmentLegacyTermsAndConditionsBindingImpl extends FragmentLegacyTermsAndConditionsBinding {

    // views
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentLegacyTermsAndConditionsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 3 slots: the root at 0, the text at 1 and the button at 2. Both lookup tables are null
        // because no view is found by id and nothing is included.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private FragmentLegacyTermsAndConditionsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // One observed field. The button comes from slot 2 and the text from slot 1, matching the
        // base constructor's order.
        super(component, root, 1, (Button) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnAccept.setTag(null);
        this.text.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TermsAndConditionsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TermsAndConditionsViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TermsAndConditionsViewModel viewModel = this.viewModel;
        // With no view model, the flags are still cleared but both views keep what they last
        // showed. Setting the view model to null therefore leaves the old text on screen.
        if (viewModel == null) {
            return;
        }
        // The text is rewritten on bit 1, 2 or 8. For example, a text change sets 2, so this
        // branch runs while the button check is skipped (2 & 13 = 0).
        if ((dirtyFlags & (1 | 2 | 8)) != 0L) {
            this.text.setText(viewModel.getText());
        }
        if ((dirtyFlags & (1 | 4 | 8)) != 0L) {
            this.btnAccept.setVisibility(viewModel.getButtonVisibility());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone matches both masks, so a full invalidation rewrites both the text and the
            // visibility.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Maps the property id to its bit. An unrelated property yields 0, which changes nothing
        // and returns false, so no rebind is requested.
        long flag = fieldId == BR._all ? 1 : fieldId == BR.text ? 2 : fieldId == BR.buttonVisibility ? 4 : 0;
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        return flag != 0;
    }
}
