/*
 * Finds the notification views once and has no variables to bind. The dirty flags exist only so
 * the binding's rebind cycle completes: invalidateAll marks the binding pending and asks for a
 * rebind, and executeBindings clears it without touching any view.
 */
package obg.common.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import obg.common.ui.R;

/**
 * No variables: the views are found once and nothing is rebound.
 */
public class LayoutNotificationBindingImpl extends LayoutNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the title's id to binding slot 1; slot 0 is taken by the root frame.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_title, 1);
    }

    /**
     * Starts non-zero, so the binding counts as pending until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public LayoutNotificationBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The value 2 is the slot count, one for the frame and one for the title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutNotificationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (TextView) bindings[1], (FrameLayout) bindings[0]);
        // Clears the layout tag that DataBinderMapperImpl checked; after this point only
        // setRootTag links the root to this binding.
        this.notificationFrame.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports that it was not handled.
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
