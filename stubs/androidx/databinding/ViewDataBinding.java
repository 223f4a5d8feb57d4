// Stand-in for the androidx data-binding runtime, which is not served on Maven Central.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of the generated bindings: keeps the root view, watches the observable variables in local
 * field slots and runs executeBindings when something is dirty. Rebinds run at once on the calling
 * thread (the real runtime waits for the next frame), which is what tests under Robolectric want.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * The view tag key under which a root view keeps its binding: the dataBinding view id, held at
     * this value by res/values/public.xml.
     */
    private static final int DATA_BINDING_TAG_KEY = app.binding.ViewIds.dataBinding;

    private final View root;
    /**
     * One listener per observed variable slot; the generated code numbers the slots.
     */
    private final PropertyListener[] localFieldObservers;
    private boolean executingPendingBindings;
    private boolean rebindRequestedWhileExecuting;

    /**
     * The component is not kept: the project has no instance adapters (DataBindingComponent).
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.localFieldObservers = new PropertyListener[localFieldCount];
    }

    /**
     * Marks every expression dirty and rebinds.
     */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /**
     * Sets the variable with this BR id; false when the layout has no such variable.
     */
    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /**
     * Called when the observable in a local field slot reports a change of property fieldId;
     * returns true when that makes the binding dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    /**
     * Evaluates the dirty expressions now. A request made while bindings run (a view listener
     * changing the model) runs once more after them rather than nesting.
     */
    public void executePendingBindings() {
        // An included binding runs its own bindings here. The real runtime hands the call to the
        // binding that contains it.
        if (executingPendingBindings) {
            rebindRequestedWhileExecuting = true;
            return;
        }
        executingPendingBindings = true;
        try {
            do {
                rebindRequestedWhileExecuting = false;
                if (hasPendingBindings()) {
                    executeBindings();
                }
            } while (rebindRequestedWhileExecuting);
        } finally {
            executingPendingBindings = false;
        }
    }

    protected void requestRebind() {
        executePendingBindings();
    }

    protected void setRootTag(View view) {
        view.setTag(DATA_BINDING_TAG_KEY, this);
    }

    /**
     * Observes the observable in a slot, dropping what the slot watched before; returns true when
     * the slot changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        PropertyListener listener = localFieldObservers[localFieldId];
        if (listener != null && listener.target == observable) {
            return false;
        }
        if (listener != null) {
            listener.target.removeOnPropertyChangedCallback(listener);
            localFieldObservers[localFieldId] = null;
        }
        if (observable == null) {
            return listener != null;
        }
        listener = new PropertyListener(this, localFieldId, observable);
        localFieldObservers[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    /**
     * Finds the views of a layout: the root by its "layout/name_N" tag, bound views by their
     * "binding_N" tag and the other views the binding names by id, each at its index. Views that
     * are already the root of another binding are left alone. An included layout's root (its own
     * "layout/name_N" tag) gets its own binding at the index the include table gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag(DATA_BINDING_TAG_KEY) instanceof ViewDataBinding) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                index = Integer.parseInt(tag.substring(underscore + 1));
            }
        } else if (tag != null && tag.startsWith("layout/") && includes != null) {
            String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
            int i = includes.layouts.indexOf(name);
            if (i >= 0 && bindings[includes.indexes.get(i)] == null) {
                // Each included view is bound alone here. The real runtime binds together the
                // consecutive views of an included merge layout.
                bindings[includes.indexes.get(i)] = DataBindingUtil.bind(component, view, includes.layoutIds.get(i));
            }
            return;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && view.getId() > 0 && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(component, group.getChildAt(i), bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The include table of a layout: each included layout's name, its index in the bindings and
     * its layout id (the parent's index that the generated code passes is not needed here).
     */
    protected static class IncludedLayouts {
        final java.util.List<String> layouts = new java.util.ArrayList<>();
        final java.util.List<Integer> indexes = new java.util.ArrayList<>();
        final java.util.List<Integer> layoutIds = new java.util.ArrayList<>();

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < layouts.length; i++) {
                this.layouts.add(layouts[i]);
                this.indexes.add(indexes[i]);
                this.layoutIds.add(layoutIds[i]);
            }
        }
    }

    /**
     * Holds the binding weakly, so a long-lived model does not keep a gone screen alive; it
     * unregisters itself once the binding has been collected.
     */
    private static class PropertyListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                target.removeOnPropertyChangedCallback(this);
                return;
            }
            if (owner.localFieldObservers[localFieldId] == this
                    && owner.onFieldChange(localFieldId, sender, propertyId)) {
                owner.requestRebind();
            }
        }
    }
}
