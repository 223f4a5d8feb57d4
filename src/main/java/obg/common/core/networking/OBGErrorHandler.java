package obg.common.core.networking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.common.core.networking.model.OBGError;

import retrofit2.Response;

/**
 * The catch-all processor for statuses an API does not map: a body that is not an error document
 * (an HTML error page, an empty body) becomes a generic error, so listeners always get a code.
 */
public class OBGErrorHandler implements HttpStatusPostProcess<OBGError, OBGError> {

    private static final Logger log = LoggerFactory.getLogger(OBGErrorHandler.class);

    @Override
    public OBGError process(Response response, String body, OBGError error) {
        // -1 marks a missing response, which shows in the message as "HTTP -1".
        int status = response != null ? response.code() : -1;
        // A null code also covers the empty instance that Trigger builds when the body did not
        // parse as an error document.
        if (error == null || error.getCode() == null) {
            log.warn("Unmapped HTTP status {} without an error code", status);
            OBGError generic = OBGError.createOBGError();
            generic.setMessage("HTTP " + status);
            return generic;
        }
        log.warn("Unmapped HTTP status {}: {}", status, error);
        return error;
    }
}
