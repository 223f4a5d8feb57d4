package obg.appconfiguration.listener;

import java.util.Map;

/**
 * Receives the routes: a route key (such as "messages") to the path of the page it opens.
 */
public interface OnRouteListener {

    /**
     * Values are the page paths, not the Slug objects of Routes.
     */
    void onRouteValueSuccess(Map<String, String> routes);

    void onRouteValueFail();
}
