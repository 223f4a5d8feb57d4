package obg.whitelabel.wrapper.service.impl;

import android.app.Application;

import c.b_2;

import f.a.a_2;

/**
 * Sets the injected Application field; the service constructor invokes injection, so the field is
 * set before use.
 */
public final class WebFileUploadServiceImpl_MembersInjector implements b_2<WebFileUploadServiceImpl> {
	private final a_2<Application> applicationProvider;

	public WebFileUploadServiceImpl_MembersInjector(a_2<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	public static b_2<WebFileUploadServiceImpl> create(a_2<Application> applicationProvider) {
		return new WebFileUploadServiceImpl_MembersInjector(applicationProvider);
	}

	@Override
	public void injectMembers(WebFileUploadServiceImpl instance) {
		// Obtains a fresh Application from the provider on each injection.
		injectApplication(instance, applicationProvider.get());
	}

	public static void injectApplication(WebFileUploadServiceImpl instance, Application application) {
		instance.application = application;
	}
}
