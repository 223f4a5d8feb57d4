package obg.appconfiguration.service;

import java.util.Map;

import obg.appconfiguration.listener.OnRouteListener;
import obg.appconfiguration.listener.UpdateListener;
import obg.common.core.networking.ResponseObserver;

/**
 * The app's configuration kept by the operator's API: the latest version of this app and the
 * routes, the page paths that in-app links such as push messages open.
 */
public interface AppConfigurationService {

    /**
     * The returned observer carries the version request; the listener set on it gets the outcome.
     */
    ResponseObserver<UpdateListener> checkForUpdates();

    /**
     * The routes (route key to page path) once they were fetched; null before that.
     */
    Map<String, String> getRoutesValue();

    /**
     * Hands the routes to the listener: fetched from the API the first time, then from memory.
     */
    void routeValue(OnRouteListener onRouteListener);
}
