package obg.common.core.networking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What a service returns for a request: the caller sets its listener and calls run(); the
 * service has set model handlers that turn the response model into listener calls. The model goes
 * to the first handler whose type matches, so handlers are listed from the most specific type on.
 *
 * @param <L> the listener type of the service call
 */
public class ResponseObserver<L> {

    private static final Logger log = LoggerFactory.getLogger(ResponseObserver.class);

    private final Trigger trigger;
    private final Class<L> listenerClass;
    /**
     * Handlers are expected to be added before run(); dispatch reads this list on the callback
     * executor.
     */
    private final List<AbstractModelHandler<?>> handlers = new ArrayList<>();
    private L listener;

    public ResponseObserver(Trigger trigger, Class<L> listenerClass) {
        this.trigger = trigger;
        this.listenerClass = listenerClass;
    }

    /** Sets the listener the handlers report to; returns this for chaining run(). */
    public ResponseObserver<L> listener(L listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener set by the caller. A caller that sets none gets a listener that ignores every
     * call, so handlers can report without null checks.
     */
    @SuppressWarnings("unchecked")
    public L getListener() {
        if (listener == null && listenerClass.isInterface()) {
            listener = (L) Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class<?>[]{listenerClass},
                    (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null);
        }
        return listener;
    }

    /** Adds model handlers in the order they are tried. */
    public ResponseObserver<L> networkingResponseListeners(AbstractModelHandler<?>... handlers) {
        this.handlers.addAll(Arrays.asList(handlers));
        return this;
    }

    /** Sends the request; the handlers run later, on the callback executor. */
    public void run() {
        // Every call sends the request again, and each response dispatches once.
        trigger.run(this::dispatch);
    }

    /**
     * Handlers are tried in insertion order, and only the first that accepts the model runs.
     */
    private void dispatch(Object model) {
        for (AbstractModelHandler<?> handler : handlers) {
            if (handler.accepts(model)) {
                handler.handle(model);
                return;
            }
        }
        // An unmatched model, null included, is only logged. The listener hears nothing.
        log.warn("No handler for {} on {}", model == null ? "null" : model.getClass().getSimpleName(), listenerClass.getSimpleName());
    }
}
