package obg.common.core.networking;

import java.util.List;

/**
 * Supplies headers for API requests. Asked on every request, so values may change over time
 * (the language, a session).
 */
public interface HttpHeaderProvider {

    /**
     * Returning null or an empty list adds no headers.
     */
    List<HttpHeader> getHttpHeaders();
}
