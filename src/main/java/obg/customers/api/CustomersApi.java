package obg.customers.api;

import java.net.HttpURLConnection;

import obg.common.core.networking.HttpStatusHandle;
import obg.common.core.networking.HttpStatusMapping;
import obg.common.core.networking.OBGErrorHandler;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.Blank;
import obg.customers.model.error.CustomersOBGError;
import obg.customers.model.response.Customer;

import obg.common.core.networking.model.OBGError;
import obg.customers.model.request.TermsAndConditionsToken;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints about the current customer, who is the one of the session header.
 */
public interface CustomersApi {

    /**
     * A 401 means the request had no session the API knows; its body says nothing more, so it
     * maps to Blank and the service tells it apart by that model.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Customer.CustomerLastLogin[].class),
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_UNAUTHORIZED, model = Blank.class),
                    @HttpStatusHandle(model = CustomersOBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/customers/current/lastlogins")
    Trigger getCustomerLastLogins();

    /**
     * Acceptances need no session: the login was refused for want of them, and the token of its
     * answer authorises them.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Blank.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("v1/customers/termsandconditions/acceptances")
    Trigger acceptTermsAndConditions(@Body TermsAndConditionsToken token);

    /**
     * This mapping matches the terms acceptance: a 200 is read as Blank and ignored, and every
     * other answer goes to the handle without a status as OBGError. The service registers handlers
     * only for Blank and OBGError on both acceptances. A new model added here would need a handler
     * there too.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = Blank.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @POST("v1/customers/privacypolicies/acceptances")
    Trigger acceptPrivacyPolicyAgreement(@Body TermsAndConditionsToken token);
}
