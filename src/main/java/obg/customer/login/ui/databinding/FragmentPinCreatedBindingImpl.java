/*
 * Looks up the PIN-created screen's button and icon once, passes them to FragmentPinCreatedBinding
 * and keeps the root as mboundView0. With no variables, invalidation only sets a dirty bit, and
 * executeBindings only clears it, so hasPendingBindings is true between the two and false after.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import obg.customer.login.ui.R;

/**
 * No variables: the icon is drawn and the button wired by PINCreatedFragment.
 */
public class FragmentPinCreatedBindingImpl extends FragmentPinCreatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button takes slot 1 and the icon slot 2, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.pin_created_explore_button, 1);
        sViewsWithIds.put(R.id.pin_created_icon, 2);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll sets 1; nonzero means a pass is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentPinCreatedBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots: root, button and icon.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentPinCreatedBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            // Setting 1 marks a pass as pending; requestRebind then schedules executeBindings,
            // which puts the flag back to 0.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
