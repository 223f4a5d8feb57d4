/*
 * Turns a view inflated from layout_notification into its binding. It uses the view's tag to
 * confirm that the view really comes from that layout. Other layout ids give null here, as does a
 * binding request that spans several root views.
 */
package obg.common.ui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import obg.common.ui.databinding.LayoutNotificationBindingImpl;

/**
 * Maps this module's one layout, the notification strip that screens include.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view from this layout with no tag fails at once, and a different tag fails with the
        // tag quoted. Only the exact tag string produces a LayoutNotificationBindingImpl.
        if (layoutId == R.layout.layout_notification) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if ("layout/layout_notification_0".equals(tag)) {
                return new LayoutNotificationBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * This is the reverse lookup of the tag check above: any other tag, and null, maps to 0.
     */
    @Override
    public int getLayoutId(String tag) {
        return "layout/layout_notification_0".equals(tag) ? R.layout.layout_notification : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
