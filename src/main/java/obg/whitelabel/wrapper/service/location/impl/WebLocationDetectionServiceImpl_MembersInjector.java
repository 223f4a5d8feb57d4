package obg.whitelabel.wrapper.service.location.impl;

import android.app.Application;

import c6.a_2;

public final class WebLocationDetectionServiceImpl_MembersInjector implements a_2<WebLocationDetectionServiceImpl> {
    private final m6.a_2<Application> applicationProvider;

    public WebLocationDetectionServiceImpl_MembersInjector(m6.a_2<Application> application) {
        this.applicationProvider = application;
    }

    public static a_2<WebLocationDetectionServiceImpl> create(m6.a_2<Application> application) {
        return new WebLocationDetectionServiceImpl_MembersInjector(application);
    }

    public static void injectApplication(WebLocationDetectionServiceImpl webLocationDetectionService, Application application) {
        webLocationDetectionService.application = application;
    }

    /**
     * Fetches the application from the provider on every injection and assigns the package-visible
     * field directly.
     */
    public void injectMembers(WebLocationDetectionServiceImpl webLocationDetectionService) {
        injectApplication(webLocationDetectionService, this.applicationProvider.get());
    }
}
