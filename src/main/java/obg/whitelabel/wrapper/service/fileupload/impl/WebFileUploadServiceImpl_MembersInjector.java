package obg.whitelabel.wrapper.service.fileupload.impl;

import android.app.Application;

import c6.a_2;

public final class WebFileUploadServiceImpl_MembersInjector implements a_2<WebFileUploadServiceImpl> {
  private final m6.a_2<Application> applicationProvider;

  public WebFileUploadServiceImpl_MembersInjector(m6.a_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static a_2<WebFileUploadServiceImpl> create(m6.a_2<Application> applicationProvider) {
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
