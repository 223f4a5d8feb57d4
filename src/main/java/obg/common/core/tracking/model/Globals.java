package obg.common.core.tracking.model;

import java.util.HashMap;

/**
 * Parameters added to every event a tracker sends, keyed by the parameter name the SDK receives.
 */
public class Globals {

    /**
     * Null when the config has no eventParameters entry.
     */
    public HashMap<String, EventParameter> eventParameters;
}
