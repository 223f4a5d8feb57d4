package obg.common.core.networking;

/**
 * One header that is added to every request to the operator's API.
 */
public class HttpHeader {

    private final String key;
    private final String value;

    public HttpHeader(String key, String value) {
        this.key = key;
        // A null value is skipped by NetworkFactory's interceptor, so the header is not sent.
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
