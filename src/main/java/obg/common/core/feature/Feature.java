package obg.common.core.feature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A switchable behaviour whose state is an enum constant named in the settings file under the
 * feature's key. Modules subclass it with a public no-arg constructor that fixes key, enum and
 * default, and register the instances with the FeatureRegistry, which sets the configured state.
 */
public abstract class Feature<S extends Enum<S>> {

    private static final Logger log = LoggerFactory.getLogger(Feature.class);

    private final String key;
    /**
     * Kept as a class because S is erased at run time and Enum.valueOf needs the class.
     */
    private final Class<S> stateType;
    private final S defaultState;
    private S state;

    protected Feature(String key, Class<S> stateType, S defaultState) {
        this.key = key;
        this.stateType = stateType;
        this.defaultState = defaultState;
        // Starting at the default means getState returns the default, not null, before
        // registration.
        this.state = defaultState;
    }

    public String getKey() {
        return key;
    }

    /**
     * The configured state once registered, the default before that.
     */
    public S getState() {
        return state;
    }

    /**
     * Sets the state from its configured name; a missing or unknown name falls back to the
     * default, so a typo in the settings file cannot switch a feature to something undefined.
     */
    void applyConfiguredState(String stateName) {
        if (stateName == null) {
            state = defaultState;
            return;
        }
        try {
            // Enum.valueOf matches the constant name exactly and is case-sensitive, so "on" does
            // not match ON.
            state = Enum.valueOf(stateType, stateName);
        } catch (IllegalArgumentException e) {
            log.warn("Unknown state [{}] for feature [{}]; using default [{}]", stateName, key, defaultState);
            state = defaultState;
        }
    }
}
