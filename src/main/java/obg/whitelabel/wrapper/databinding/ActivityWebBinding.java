package obg.whitelabel.wrapper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.global.ui.view.PxWebView;

import obg.common.ui.view.LoadingScreenView;

/**
 * Binding for activity_web: the web view in its holder, the loading screen over it and the splash
 * over both until the first page has loaded.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final LoadingScreenView loadingScreen;
    @NonNull
    public final FrameLayout splash;
    /**
     * Final and set once from the mapped views. A web view later put into webviewHolder is not
     * reflected here.
     */
    @NonNull
    public final PxWebView webview;
    /**
     * A new web view goes here when the render process has died.
     */
    @NonNull
    public final FrameLayout webviewHolder;

    /**
     * The views arrive in the order loadingScreen, splash, webview, webviewHolder, which is not
     * the order of their indices in the Impl.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LoadingScreenView loadingScreen, FrameLayout splash, PxWebView webview,
                                 FrameLayout webviewHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingScreen = loadingScreen;
        this.splash = splash;
        this.webview = webview;
        this.webviewHolder = webviewHolder;
    }
}
