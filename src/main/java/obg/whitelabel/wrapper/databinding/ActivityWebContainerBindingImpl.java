/*
 * Binds activity_web_container and holds only its root FrameLayout. With no variables and nothing
 * observed, binding just resets a pending flag.
 */
package obg.whitelabel.wrapper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityWebContainerBindingImpl extends ActivityWebContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Holds -1 until construction ends. invalidateAll sets it to 1, executeBindings sets it to 0,
     * and hasPendingBindings reports whether it is non-zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebContainerBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // One slot for the root. Both static tables are null, so mapBindings gathers nothing more.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWebContainerBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; every id is reported as set, as the compiler does.
        return true;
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
            this.mDirtyFlags = 1;
        }
        // The rebind is requested only after the flag is set, so the pass it triggers finds work
        // pending.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
