/*
 * Abstract data-binding base for a layout that hosts a web view, with no bindable variables;
 * construction is passed straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.global.ui.view.PxWebView;

public abstract class WebViewBinding extends ViewDataBinding {

	protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
	                         PxWebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
	}
}
