package obg.common.core.networking;

import retrofit2.Response;

/**
 * Turns the model parsed for a status into the model handed on. A null result keeps the model
 * it was given, so a processor can pass on cases it does not handle.
 *
 * @param <I> the model this processor accepts; a model of another type skips it
 * @param <O> the model it hands on
 */
public interface HttpStatusPostProcess<I, O> {

    /**
     * Take the body from the argument; the response's own body has already been read and closed.
     */
    O process(Response response, String body, I model);
}
