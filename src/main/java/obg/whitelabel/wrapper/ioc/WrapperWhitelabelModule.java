/*
 * Three methods build a new object on each call, and the fourth returns CookieManager's
 * process-wide instance, so a caller that needs one shared service must keep what it gets.
 */
package obg.whitelabel.wrapper.ioc;

import android.webkit.CookieManager;

import obg.whitelabel.wrapper.push.WrapperMessageResponseListener;
import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl;
import obg.whitelabel.wrapper.service.location.WebLocationDetectionService;
import obg.whitelabel.wrapper.service.location.impl.WebLocationDetectionServiceImpl;

/**
 * The wrapper's own services; WrapperWhitelabelRootComponent keeps one of each.
 */
public class WrapperWhitelabelModule {

    public CookieManager provideCookieManager() {
        return CookieManager.getInstance();
    }

    public WebFileUploadService provideWebFileUploadService() {
        return new WebFileUploadServiceImpl();
    }

    public WebLocationDetectionService provideWebLocationDetectionService() {
        return new WebLocationDetectionServiceImpl();
    }

    public WrapperMessageResponseListener provideWrapperMessageResponseListener() {
        // This method does not fill the listener's fields; the component's
        // inject(WrapperMessageResponseListener) does.
        return new WrapperMessageResponseListener();
    }
}
