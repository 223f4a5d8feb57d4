/*
 * Asks the backend for the latest version spec of this app and turns the answer into one
 * UpdateListener callback. It also loads the route table once and serves later route requests from
 * memory. checkForUpdates builds a request for the app id, attaches three handlers (version spec,
 * version error, generic error) to a response observer and returns that observer. The version spec
 * handler compares the server version with the installed one, which a fresh VersionHandler reads.
 * routeValue either answers at once from the cached routes or fetches them, caches the converted
 * map and then calls back. Both paths need the networkFactory and application that the constructor
 * injects.
 */
package obg.appconfiguration.service.impl;

import android.app.Application;

import com.github.zafarkhaja.semver.Version;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import obg.appconfiguration.api.AppConfigurationApi;
import obg.appconfiguration.ioc.AppConfigurationDependencyProvider;
import obg.appconfiguration.listener.OnRouteListener;
import obg.appconfiguration.listener.UpdateListener;
import obg.appconfiguration.model.error.AppVersionError;
import obg.appconfiguration.model.response.AppVersionSpecification;
import obg.appconfiguration.model.response.Routes;
import obg.appconfiguration.model.response.Slug;
import obg.appconfiguration.service.AppConfigurationService;
import obg.common.core.networking.AbstractModelHandler;
import obg.common.core.networking.NetworkFactory;
import obg.common.core.networking.ResponseObserver;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.OBGError;

/**
 * Checks with the backend whether a newer build of this app exists and reports the result through
 * an UpdateListener; fetches the routes once and keeps them.
 */
public class AppConfigurationServiceImpl implements AppConfigurationService {

    private static final Logger log = LoggerFactory.getLogger(AppConfigurationServiceImpl.class);

    /**
     * Prepended to the package name, so a package com.example.app is asked about as
     * android.com.example.app.
     */
    private static final String PREFIX = "android.";

    NetworkFactory networkFactory;
    Application application;

    /**
     * Set on the main thread by the first successful fetch, then only read.
     */
    private volatile Map<String, String> routes;

    /**
     * Fills networkFactory and application through the module's dependency provider; they stay
     * null until then, and every request method dereferences them.
     */
    public AppConfigurationServiceImpl() {
        AppConfigurationDependencyProvider.get().inject(this);
    }

    /**
     * Builds the version request but does not start it: unlike routeValue, it neither sets a
     * listener nor calls run, so the caller does both on the returned observer. Every handler
     * calls getListener() when the response arrives, so a listener has to be in place by then.
     */
    @Override
    public ResponseObserver<UpdateListener> checkForUpdates() {
        String appId = PREFIX + application.getPackageName();

        AppConfigurationApi api = networkFactory.create(AppConfigurationApi.class);
        Trigger trigger = api.fetchLatestVersion(appId);

        ResponseObserver<UpdateListener> responseObserver = networkFactory.createNetworkResponseObserver(trigger, UpdateListener.class);

        // AppVersionSpecification
        AbstractModelHandler<AppVersionSpecification> updateMetaDataHandler = new AbstractModelHandler<AppVersionSpecification>(AppVersionSpecification.class) {
            @Override
            public void onResponse(AppVersionSpecification appVersionSpecification) {
                // A missing version counts as no update, and the version string is parsed only
                // once it is known to be non-null. Example: server 2.1.0 against installed 2.0.5
                // reports an update, while an equal 2.0.5 does not, since isHigherThan is strict.
                if (appVersionSpecification.getVersion() != null && isNewVersion(appVersionSpecification)) {
                    // The forced flag only picks the callback; both callbacks receive the same
                    // update link.
                    if (appVersionSpecification.isForcedUpdate()) {
                        responseObserver.getListener().onMandatoryUpdateAvailable(appVersionSpecification.getUpdateLink());
                    } else {
                        responseObserver.getListener().onOptionalUpdateAvailable(appVersionSpecification.getUpdateLink());
                    }
                } else {
                    responseObserver.getListener().onNoUpdateAvailable();
                }
            }
        };

        // AppVersionError
        AbstractModelHandler<AppVersionError> updateMetaDataErrorHandler = new AbstractModelHandler<AppVersionError>(AppVersionError.class) {
            @Override
            public void onResponse(AppVersionError model) {
                log.error("Could not get new version", model.getCode());
                // Only the version-not-found code gets its own callback; every other code of this
                // error model reports a failed check.
                switch (model.getErrorCode()) {
                    case E_APPCONFIGURATION_APPVERSION_VERSIONNOTFOUND:
                        responseObserver.getListener().onVersionNotFound();
                        break;
                    default:
                        responseObserver.getListener().onUpdateCheckingFailed();
                        break;
                }
            }
        };

        // OBGError
        AbstractModelHandler<OBGError> errorHandler = new AbstractModelHandler<OBGError>(OBGError.class) {
            @Override
            public void onResponse(OBGError model) {
                log.error("Could not get new version", model.getCode());
                // The generic error model always ends as a failed check, whatever its code.
                responseObserver.getListener().onUpdateCheckingFailed();
            }
        };

        // All three handlers go on the same observer, each built for its own model class.
        responseObserver.networkingResponseListeners(updateMetaDataHandler, updateMetaDataErrorHandler, errorHandler);
        return responseObserver;
    }

    /**
     * Returns null until a routeValue fetch has succeeded, and the cached unmodifiable map after
     * that.
     */
    @Override
    public Map<String, String> getRoutesValue() {
        return routes;
    }

    @Override
    public void routeValue(OnRouteListener onRouteListener) {
        // A cached table answers synchronously on the calling thread, and no request is made.
        if (routes != null) {
            onRouteListener.onRouteValueSuccess(routes);
            return;
        }
        Trigger trigger = networkFactory.create(AppConfigurationApi.class).fetchRoutes();
        ResponseObserver<OnRouteListener> responseObserver = networkFactory.createNetworkResponseObserver(trigger, OnRouteListener.class);
        responseObserver.networkingResponseListeners(
                AbstractModelHandler.on(Routes.class, fetched -> {
                    // Cached before the callback, so a routeValue call made from inside the
                    // callback is served from memory.
                    routes = toPaths(fetched);
                    responseObserver.getListener().onRouteValueSuccess(routes);
                }),
                AbstractModelHandler.on(OBGError.class, error -> {
                    log.error("Could not get the routes {}", error.getCode());
                    // A failure leaves routes null, so the next routeValue call fetches again.
                    responseObserver.getListener().onRouteValueFail();
                }));
        // Sets the caller's listener and starts the request; both handlers above report to that
        // listener.
        responseObserver.listener(onRouteListener).run();
    }

    /**
     * The page path of each route key; a route without a slug keeps its key with no path.
     */
    private static Map<String, String> toPaths(Routes fetched) {
        Map<String, String> paths = new HashMap<>();
        for (Map.Entry<String, Slug> route : fetched.entrySet()) {
            // HashMap accepts the null path of a route without a slug. For example, a route whose
            // slug value is casino maps to casino, and a route with no slug maps to null.
            paths.put(route.getKey(), route.getValue() == null ? null : route.getValue().getSlugValue());
        }
        // Read-only, so holders of the cached map can't alter what later callers receive.
        return Collections.unmodifiableMap(paths);
    }

    /**
     * Parses the server version before it reads the installed one; a server string that isn't a
     * semantic version makes Version.parse throw.
     */
    private boolean isNewVersion(AppVersionSpecification appVersionSpecification) {
        Version latestAppVersion = Version.parse(appVersionSpecification.getVersion());

        // getAppVersion returns null when the package info can't be read, and that null is passed
        // straight to isHigherThan.
        Version currentAppVersion = createVersionHandler().getAppVersion();

        return latestAppVersion.isHigherThan(currentAppVersion);
    }

    /**
     * A new handler on each call, so the installed version is looked up again on every check.
     */
    public VersionHandler createVersionHandler() {
        return new VersionHandler();
    }
}
