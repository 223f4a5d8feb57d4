/*
 * Declares seven GET endpoints for the legal texts. Each endpoint returns a Trigger and does not
 * return a parsed body. The HttpStatusMapping on each endpoint pairs status 200 with the model its
 * body is read into, and sends the status-less handle through OBGErrorHandler. The paths have no
 * leading slash, so Retrofit resolves them against the path of its base URL.
 */
package obg.content.api;

import java.net.HttpURLConnection;

import obg.common.core.networking.HttpStatusHandle;
import obg.common.core.networking.HttpStatusMapping;
import obg.common.core.networking.OBGErrorHandler;
import obg.common.core.networking.Trigger;
import obg.common.core.networking.model.OBGError;
import obg.content.model.response.NewTermsAndConditions;
import obg.content.model.response.TermsAndConditions;
import obg.content.model.response.TermsAndConditionsSummaryUpdated;
import obg.content.model.response.TermsAndConditionsUpdated;
import obg.content.model.response.UpdatedPrivacyPolicy;

import retrofit2.http.GET;

/**
 * Retrofit endpoints of the legal texts. Each answers 200 with its text; any other status is an
 * OBGError, which the service reports as a failed request.
 */
public interface ContentApi {

    /**
     * Version 1 of the terms is read into TermsAndConditions, which gives one item taken from the
     * "terms-and-conditions.content" key. The legacy endpoint below uses the same model.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = TermsAndConditions.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/content/terms-and-conditions")
    Trigger getTermsAndConditions();

    /**
     * Version 2 of the terms is read into NewTermsAndConditions, whose sections array becomes the
     * item list in array order.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = NewTermsAndConditions.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v2/content/terms-and-conditions")
    Trigger getNewFormOfTermsAndConditions();

    /**
     * The casino and sportsbook summaries share the TermsAndConditionsSummaryUpdated model, and
     * only the last segment of the path differs. Both models expose the text under
     * "sga-terms-and-conditions.updated-summary".
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = TermsAndConditionsSummaryUpdated.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/content/sga-terms-and-conditions/updated-summary/casino")
    Trigger getUpdatedSGATCSummaryTextForCasino();

    /**
     * Same model as the casino summary above. A caller picks the endpoint for the product area it
     * shows.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = TermsAndConditionsSummaryUpdated.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/content/sga-terms-and-conditions/updated-summary/sportsbook")
    Trigger getUpdatedSGATCSummaryTextForSportsbook();

    /**
     * The full text of the SGA update is read into TermsAndConditionsUpdated, which
     * SGAUpdatedTCListener receives on success.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = TermsAndConditionsUpdated.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/content/sga-terms-and-conditions/updated-content")
    Trigger getUpdatedSGATCText();

    /** The legacy terms come in the classic form. */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = TermsAndConditions.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/content/legacy-terms-and-conditions")
    Trigger getLegacyTermsAndConditions();

    /**
     * The privacy policy is read into UpdatedPrivacyPolicy, its own model, on status 200.
     */
    @HttpStatusMapping(
            handles = {
                    @HttpStatusHandle(httpStatus = HttpURLConnection.HTTP_OK, model = UpdatedPrivacyPolicy.class),
                    @HttpStatusHandle(model = OBGError.class, processes = OBGErrorHandler.class)
            }
    )
    @GET("v1/content/privacy-policy")
    Trigger getUpdatedPrivacyPolicy();
}
