package obg.common.core.networking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds what talks to the operator's API. Services attach header providers here once; the
 * headers are collected anew for each request so they carry current values.
 */
public class NetworkFactory {

    private final List<HttpHeaderProvider> httpHeaderProviders = new CopyOnWriteArrayList<>();

    public void attachHttpHeaderProviders(HttpHeaderProvider... providers) {
        Collections.addAll(httpHeaderProviders, providers);
    }

    /**
     * The headers of every attached provider, in the order they were attached.
     */
    public List<HttpHeader> getHttpHeaders() {
        List<HttpHeader> headers = new ArrayList<>();
        for (HttpHeaderProvider provider : httpHeaderProviders) {
            List<HttpHeader> provided = provider.getHttpHeaders();
            if (provided != null) {
                headers.addAll(provided);
            }
        }
        return headers;
    }
}
