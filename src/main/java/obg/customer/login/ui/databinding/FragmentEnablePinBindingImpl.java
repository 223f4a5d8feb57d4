/*
 * Binds fragment_enable_pin with no data. mapBindings collects the layout's views into an array,
 * and four of those views fill the base fields. The dirty flags exist only so ViewDataBinding can
 * mark work as pending and then clear it.
 */
package obg.customer.login.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import obg.customer.login.ui.R;

/**
 * No variables: EnablePINFragment reads the PIN field and wires the buttons itself.
 */
public class FragmentEnablePinBindingImpl extends FragmentEnablePinBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 4, which the private constructor reads back by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.not_now, 1);
        sViewsWithIds.put(R.id.pin, 2);
        sViewsWithIds.put(R.id.pin_input_layout, 3);
        sViewsWithIds.put(R.id.set_pin, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set. The constructor's invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentEnablePinBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 5 slots: the root plus the four views with ids.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentEnablePinBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observed fields, since nothing in this layout listens for changes.
        super(component, root, 0, (Button) bindings[1], (TextInputEditText) bindings[2], (TextInputLayout) bindings[3], (Button) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag the root carried. setRootTag then links the root view back to this
        // binding.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so zeroing the flags is all that ends the pending state.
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
            // 1 marks work as pending. requestRebind then schedules executeBindings, which clears
            // it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }
}
