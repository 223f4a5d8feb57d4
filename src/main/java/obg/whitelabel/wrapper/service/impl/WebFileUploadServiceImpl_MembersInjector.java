/*
 * Sets the service's injected application field, calling the provider again on each injectMembers
 * call.
 */
package obg.whitelabel.wrapper.service.impl;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFileUploadServiceImpl_MembersInjector implements MembersInjector<WebFileUploadServiceImpl> {
	private final Provider<Application> applicationProvider;

	public WebFileUploadServiceImpl_MembersInjector(Provider<Application> applicationProvider) {
		this.applicationProvider = applicationProvider;
	}

	public static MembersInjector<WebFileUploadServiceImpl> create(Provider<Application> applicationProvider) {
		return new WebFileUploadServiceImpl_MembersInjector(applicationProvider);
	}

	@Override
	public void injectMembers(WebFileUploadServiceImpl instance) {
		injectApplication(instance, applicationProvider.get());
	}

	/**
	 * Assigns the field directly, which requires it to be non-private; this can be used without a
	 * provider.
	 */
	public static void injectApplication(WebFileUploadServiceImpl instance, Application application) {
		instance.application = application;
	}
}
