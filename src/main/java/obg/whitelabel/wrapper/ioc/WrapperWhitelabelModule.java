package obg.whitelabel.wrapper.ioc;

import android.webkit.CookieManager;

import obg.whitelabel.wrapper.service.WebFileUploadService;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl;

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
}
