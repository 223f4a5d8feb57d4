package obg.common.core.tracking.model;

/**
 * One parameter of a tracked event, read from a tracker's JSON config; the expression is evaluated
 * against the global state and defaultValue stands in when that gives nothing.
 */
public class EventParameter {

    /**
     * Placeholder text for GlobalState.evaluate, such as "{language}".
     */
    public String expression;

    public String defaultValue;
}
