/*
 * Declares the two app-configuration GET calls as Retrofit methods that return a Trigger. The
 * HttpStatusMapping on each tells the networking layer which model to parse for each status. The
 * entry that names no status takes OBGError bodies and has them processed by OBGErrorHandler.
 */
package obg.appconfiguration.api;

import java.net.HttpURLConnection;

import obg.appconfiguration.model.error.AppVersionError;
import obg.appconfiguration.model.response.AppVersionSpecification;
import obg.appconfiguration.model.response.Routes;
import obg.common.core.networking.HttpStatusHandle;
import obg.common.core.networking.HttpStatusMapping;
import obg.common.core.networking.OBGErrorHandler;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.OBGError;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit endpoints of the app configuration.
 */
public interface AppConfigurationApi {

    /**
     * A 404 carries the code that tells an app the API does not know from other errors.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = AppVersionSpecification.class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_NOT_FOUND, model = AppVersionError.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/appconfiguration/apps/{appId}/versions/latest")
    Trigger fetchLatestVersion(@Path("appId") String appId);

    /**
     * Unlike the version call, a 404 has no model of its own here, so it reaches the generic
     * OBGError entry like any other error. A 200 body parses into Routes, a map of route key to
     * Slug.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Routes.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/appconfiguration/routes")
    Trigger fetchRoutes();
}
