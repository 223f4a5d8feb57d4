package obg.common.core.tracking.model;

import java.util.HashMap;

/**
 * How one app event is sent: the SDK's event name and its parameters keyed by parameter name.
 */
public class Subscriber {

    /**
     * The name the SDK receives, which need not match the app's event key.
     */
    public String eventName;

    public HashMap<String, EventParameter> eventParameters;
}
