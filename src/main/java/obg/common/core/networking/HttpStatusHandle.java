package obg.common.core.networking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One entry of an HttpStatusMapping: the statuses it covers, the model the body is parsed into
 * and the post-processors that run on that model, in order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface HttpStatusHandle {

    /** An empty list means "any status no other handle names". */
    int[] httpStatus() default {};

    // Needs a no-arg constructor, because an empty or unreadable body is replaced by a fresh
    // instance of this class.
    Class<?> model();

    /** Each is created fresh per response through its no-arg constructor. */
    Class<? extends HttpStatusPostProcess>[] processes() default {};
}
