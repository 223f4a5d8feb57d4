package obg.authentication.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.common.core.networking.HttpStatusPostProcess;
import obg.common.core.networking.model.Blank;

import retrofit2.Response;

/**
 * Runs after InvalidLogoutPostProcessor on a logout: only a logout that stayed a Blank (a 200)
 * reaches it, so it records the confirmed end of the session and hands the Blank on.
 */
public class SuccessfulLogoutPostProcessor implements HttpStatusPostProcess<Blank, Blank> {

    private static final Logger log = LoggerFactory.getLogger(SuccessfulLogoutPostProcessor.class);

    @Override
    public Blank process(Response response, String body, Blank blank) {
        // -1 stands in the log for a missing response.
        log.debug("Logout confirmed by the server ({})", response != null ? response.code() : -1);
        // Never returns null: a missing Blank is replaced with a new one for the next step.
        return blank != null ? blank : new Blank();
    }
}
