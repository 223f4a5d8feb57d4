package obg.whitelabel.wrapper;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Android's WebView restores nothing from a null state, as WebViewFragment passes it on a first
 * start; Robolectric's shadow throws there instead. Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class NullStateShadowWebView extends ShadowWebView {

    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        // A null state returns null, just as nothing restored. Any other bundle gets Robolectric's
        // own behaviour.
        return inState == null ? null : super.restoreState(inState);
    }
}
