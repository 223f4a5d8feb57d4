package obg.whitelabel.wrapper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_web_container, a layout with no variables and no views that code reaches.
 */
public abstract class ActivityWebContainerBinding extends ViewDataBinding {

    /**
     * Has no views of its own to pass on; the Impl gives 0 observed fields.
     */
    protected ActivityWebContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
