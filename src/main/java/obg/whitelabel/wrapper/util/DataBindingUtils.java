/*
 * Lets layouts bind a loadUrl attribute on a WebView to the URL it loads.
 */
package obg.whitelabel.wrapper.util;

import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

public class DataBindingUtils {

    @BindingAdapter("loadUrl")
    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
