/*
 * Binds activity_web. mapBindings fills a five-slot array, with the root at 0 and the four views
 * at the indexes sViewsWithIds assigns. The constructor passes those views to the base class's
 * public fields, and a binding pass only clears a pending flag.
 */
package obg.whitelabel.wrapper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.global.ui.view.PxWebView;

import obg.common.ui.view.LoadingScreenView;
import obg.whitelabel.wrapper.R;

/**
 * Binds no variables; finds the four views by id and tracks a single pending flag.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Index 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        // These indexes must match the casts in the private constructor. Renumbering one side
        // alone gives a ClassCastException or puts the wrong view in a field.
        sViewsWithIds.put(R.id.webview_holder, 1);
        sViewsWithIds.put(R.id.webview, 2);
        sViewsWithIds.put(R.id.loading_screen, 3);
        sViewsWithIds.put(R.id.splash, 4);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Five slots: the root plus the four ids above. Adding an id to the table means raising
        // this count too.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWebBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The base constructor takes the loading screen, the splash, the web view and the holder
        // in that order, hence indexes 3, 4, 2, 1.
        super(component, root, 0, (LoadingScreenView) bindings[3], (FrameLayout) bindings[4],
                (PxWebView) bindings[2], (FrameLayout) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Moves the pending flag from -1 to 1 and requests a rebind, which later runs
        // executeBindings to clear it back to 0.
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
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
