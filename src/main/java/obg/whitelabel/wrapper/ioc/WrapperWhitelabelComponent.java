package obg.whitelabel.wrapper.ioc;

import obg.whitelabel.wrapper.WrapperWhitelabelApplication;
import obg.whitelabel.wrapper.login.LoginActivity;
import obg.whitelabel.wrapper.main.WebViewActivity;
import obg.whitelabel.wrapper.main.WebViewFragment;
import obg.whitelabel.wrapper.service.fileupload.impl.WebFileUploadServiceImpl;

public interface WrapperWhitelabelComponent {

    void inject(WrapperWhitelabelApplication application);

    void inject(WebViewActivity webViewActivity);

    void inject(WebViewFragment webViewFragment);

    void inject(LoginActivity loginActivity);

    void inject(WebFileUploadServiceImpl webFileUploadService);
}
