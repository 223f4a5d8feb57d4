/*
 * Sets WebFileUploadServiceImpl's single injected Application field, calling the provider's get()
 * once on each injectMembers call; create and the public constructor build the same injector, and
 * injectApplication assigns the package-private field directly without a null check.
 */
package obg.whitelabel.wrapper.service.fileupload.impl;

import javax.inject.Provider;

import android.app.Application;

import dagger.MembersInjector;

public final class WebFileUploadServiceImpl_MembersInjector implements MembersInjector<WebFileUploadServiceImpl> {
  private final Provider<Application> applicationProvider;

  public WebFileUploadServiceImpl_MembersInjector(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<WebFileUploadServiceImpl> create(Provider<Application> applicationProvider) {
    return new WebFileUploadServiceImpl_MembersInjector(applicationProvider);
  }

  public static void injectApplication(WebFileUploadServiceImpl instance, Application application) {
    instance.application = application;
  }

  @Override
  public void injectMembers(WebFileUploadServiceImpl instance) {
    injectApplication(instance, applicationProvider.get());
  }
}
