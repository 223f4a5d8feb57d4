/*
 * Fills the Application field of WebLocationDetectionServiceImpl through Dagger's MembersInjector
 * contract. injectMembers takes an instance from the provider and passes it to injectApplication,
 * which assigns the package-visible field directly.
 */
package obg.whitelabel.wrapper.service.location.impl;

import javax.inject.Provider;

import android.app.Application;

import dagger.MembersInjector;

public final class WebLocationDetectionServiceImpl_MembersInjector implements MembersInjector<WebLocationDetectionServiceImpl> {
    private final Provider<Application> applicationProvider;

    public WebLocationDetectionServiceImpl_MembersInjector(Provider<Application> application) {
        this.applicationProvider = application;
    }

    public static MembersInjector<WebLocationDetectionServiceImpl> create(Provider<Application> application) {
        return new WebLocationDetectionServiceImpl_MembersInjector(application);
    }

    public static void injectApplication(WebLocationDetectionServiceImpl webLocationDetectionService, Application application) {
        webLocationDetectionService.application = application;
    }

    public void injectMembers(WebLocationDetectionServiceImpl webLocationDetectionService) {
        // The provider is asked again on each call, so each injected service gets whatever
        // instance the provider returns at that moment.
        injectApplication(webLocationDetectionService, this.applicationProvider.get());
    }
}
