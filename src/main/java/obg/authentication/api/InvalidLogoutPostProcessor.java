/*
 * Turns a logout response status into an error or none. A 200 gives null, and any other status, or
 * no response at all, gives a fresh generic error. Only the status code is read; the body model
 * and the raw JSON play no part.
 */
package obg.authentication.api;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.HttpURLConnection;

import obg.authentication.ioc.AuthenticationDependencyProvider;
import obg.common.core.networking.HttpStatusPostProcess;
import obg.common.core.networking.model.Blank;
import obg.common.core.networking.model.OBGError;
import obg.common.core.parser.ParserProvider;

import retrofit2.Response;

public class InvalidLogoutPostProcessor implements HttpStatusPostProcess<Blank, OBGError> {

    private static final Logger log = LoggerFactory.getLogger(InvalidLogoutPostProcessor.class);

    ParserProvider parserProvider;

    public InvalidLogoutPostProcessor() {
        AuthenticationDependencyProvider.get().inject(this);
    }

    @Override
    public OBGError process(Response response, String jsonRaw, Blank blank) {
        if (response == null) {
            return OBGError.createOBGError();
        }
        if (HttpURLConnection.HTTP_OK != response.code()) {
            return OBGError.createOBGError();
        }
        return null;
    }
}
