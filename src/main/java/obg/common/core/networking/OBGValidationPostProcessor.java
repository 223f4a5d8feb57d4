package obg.common.core.networking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.common.core.networking.model.OBGError;

import retrofit2.Response;

/**
 * Runs on a 400 before any module's own processor: when the body names only failed fields, the
 * first field's code becomes the error's code, so code-based mapping after it still works.
 */
public class OBGValidationPostProcessor implements HttpStatusPostProcess<OBGError, OBGError> {

    private static final Logger log = LoggerFactory.getLogger(OBGValidationPostProcessor.class);

    @Override
    public OBGError process(Response response, String body, OBGError error) {
        if (error == null) {
            // A null model arrives only when no OBGError could be built. A fresh one keeps the
            // chain and the listeners supplied.
            return OBGError.createOBGError();
        }
        if (error.getValidationErrors() != null && !error.getValidationErrors().isEmpty()) {
            // Only the first failed field is used. With two failed fields, the second one's code
            // is never applied.
            OBGError.ValidationError first = error.getValidationErrors().get(0);
            log.info("Validation failed on {} ({} field(s))", first.getField(), error.getValidationErrors().size());
            // A code that the body already carries at the top level is kept.
            if (error.getCode() == null) {
                error.setCode(first.getCode());
            }
        }
        return error;
    }
}
