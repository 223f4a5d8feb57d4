/*
 * Shows a TermsAndConditionsViewModel on the terms screen and keeps six view properties in step
 * with it. setViewModel registers the model as observed field 0 and marks everything dirty; later
 * property changes reach onFieldChange, which turns each property id into one dirty bit;
 * executeBindings copies and clears the bits and reapplies only the views whose bits are set.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import obg.common.ui.view.ThemedTextView;
import obg.customer.login.ui.BR;
import obg.customer.login.ui.R;
import obg.customer.login.ui.viewmodel.TermsAndConditionsViewModel;

/**
 * Dirty bits: 1 = view model replaced or all its fields changed, 2 = text, 4 = buttonVisibility,
 * 8 = sgaUpdatedSummaryText, 16 = sgaUpdateSummaryVisibility, 32 = sgaUpdatedText,
 * 64 = sgaUpdateVisibility, 128 = full invalidation.
 */
public class FragmentTermsAndConditionsBindingImpl extends FragmentTermsAndConditionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is found by id, in slot 6; slots 1 to 5 have no id entry and hold the two
        // SGA texts, the legal text and the two buttons.
        sViewsWithIds.put(R.id.title_themedtextview, 6);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public FragmentTermsAndConditionsBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTermsAndConditionsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1, (Button) bindings[4], (Button) bindings[5], (TextView) bindings[3], (ThemedTextView) bindings[6]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.btnAccept.setTag(null);
        this.btnDecline.setTag(null);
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
        // Moves the change listener from the previous model to this one, so only the current
        // model's changes mark the binding dirty.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask of executeBindings, so a new model refreshes all the bound
            // views.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving while views
            // are updated sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TermsAndConditionsViewModel viewModel = this.viewModel;
        // With no model the views keep what they last showed; the flags are already cleared, so
        // setting a model later (bit 1) brings the full refresh.
        if (viewModel == null) {
            return;
        }
        if ((dirtyFlags & (1 | 2 | 128)) != 0L) {
            this.text.setText(viewModel.getText());
        }
        if ((dirtyFlags & (1 | 4 | 128)) != 0L) {
            // One getter drives both buttons, so accept and decline always share their visibility.
            this.btnAccept.setVisibility(viewModel.getButtonVisibility());
            this.btnDecline.setVisibility(viewModel.getButtonVisibility());
        }
        if ((dirtyFlags & (1 | 8 | 128)) != 0L) {
            this.mboundView1.setText(viewModel.getSgaUpdatedSummaryText());
        }
        if ((dirtyFlags & (1 | 16 | 128)) != 0L) {
            this.mboundView1.setVisibility(viewModel.getSgaUpdateSummaryVisibility());
        }
        // For example, a change to sgaUpdatedText alone leaves flags at 32, so only this block
        // runs and mboundView2 gets its new text while its visibility stays.
        if ((dirtyFlags & (1 | 32 | 128)) != 0L) {
            this.mboundView2.setText(viewModel.getSgaUpdatedText());
        }
        if ((dirtyFlags & (1 | 64 | 128)) != 0L) {
            this.mboundView2.setVisibility(viewModel.getSgaUpdateVisibility());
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
            // Overwriting instead of OR-ing loses nothing, because 128 is in every mask and forces
            // all views to refresh.
            this.mDirtyFlags = 128;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // For example, a change to buttonVisibility maps to 4, while a property the binding does
        // not show maps to 0.
        long flag = fieldId == BR._all ? 1
                : fieldId == BR.text ? 2
                : fieldId == BR.buttonVisibility ? 4
                : fieldId == BR.sgaUpdatedSummaryText ? 8
                : fieldId == BR.sgaUpdateSummaryVisibility ? 16
                : fieldId == BR.sgaUpdatedText ? 32
                : fieldId == BR.sgaUpdateVisibility ? 64 : 0;
        synchronized (this) {
            this.mDirtyFlags |= flag;
        }
        // A true result asks the base class to rebind; false for an unrelated property avoids a
        // pass that would change nothing.
        return flag != 0;
    }
}
