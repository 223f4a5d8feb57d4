/*
 * The wrapper's injection contract: each method fills the fields of an instance built outside the
 * graph. WrapperWhitelabelRootComponent implements it and hands itself out through
 * WrapperWhitelabelDependencyProvider.
 */
package obg.whitelabel.wrapper.ioc;

import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.bootstrapping.WhitelabelWrapperBootstrap;
import obg.whitelabel.wrapper.login.LoginActivity;
import obg.whitelabel.wrapper.main.WebViewActivity;
import obg.whitelabel.wrapper.main.WebViewFragment;
import obg.whitelabel.wrapper.push.WrapperMessageResponseListener;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl;
import obg.whitelabel.wrapper.service.location.impl.WebLocationDetectionServiceImpl;
import obg.whitelabel.wrapper.widget.LastPlayedGameWidgetProvider;

public interface WrapperWhitelabelComponent {

    /**
     * Gives the application its bootstrapper factory.
     */
    void inject(WrapperWhitelabelApplication application);

    void inject(WebViewActivity webViewActivity);

    void inject(WebViewFragment webViewFragment);

    void inject(LoginActivity loginActivity);

    void inject(WebFileUploadServiceImpl webFileUploadService);

    void inject(WebLocationDetectionServiceImpl webLocationDetectionService);

    void inject(LastPlayedGameWidgetProvider lastPlayedGameWidgetProvider);

    void inject(WrapperMessageResponseListener wrapperMessageResponseListener);

    /**
     * WhitelabelWrapperBootstrap calls this from its own constructor, so the component must be set
     * before any bootstrap is built.
     */
    void inject(WhitelabelWrapperBootstrap whitelabelWrapperBootstrap);
}
