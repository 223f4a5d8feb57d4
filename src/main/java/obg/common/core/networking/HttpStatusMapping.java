package obg.common.core.networking;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Put on an API method that returns a Trigger. The handles are read at run time by the Trigger's
 * call adapter, so the retention must stay RUNTIME.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpStatusMapping {

    /** Tried in order; the first handle naming the status wins, one with no status catches the rest. */
    HttpStatusHandle[] handles();
}
