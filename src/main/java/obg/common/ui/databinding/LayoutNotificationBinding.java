/*
 * Declares the two views of layout_notification: the frame at the root and the title text inside
 * it. The view lookup and tag handling happen in LayoutNotificationBindingImpl, which passes the
 * found views in here.
 */
package obg.common.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_notification: a strip that opens over a screen with a message.
 */
public abstract class LayoutNotificationBinding extends ViewDataBinding {
    @NonNull
    public final TextView notificationTitle;

    @NonNull
    public final FrameLayout notificationFrame;

    /**
     * The title comes before the frame in this argument list. The implementation passes them from
     * binding slots 1 and 0.
     */
    protected LayoutNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView notificationTitle, FrameLayout notificationFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationFrame = notificationFrame;
        this.notificationTitle = notificationTitle;
    }
}
