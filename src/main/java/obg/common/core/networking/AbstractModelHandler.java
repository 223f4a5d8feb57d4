package obg.common.core.networking;

import java.util.function.Consumer;

/**
 * Receives the final model of a response when the model is of its type. The type is kept as a
 * class, because the generic argument is erased at run time.
 */
public abstract class AbstractModelHandler<T> {

    private final Class<T> modelClass;

    public AbstractModelHandler(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** True when this handler takes the given model; subclasses of the type count too. */
    public boolean accepts(Object model) {
        // isInstance(null) is false, so a null model is accepted by no handler.
        return modelClass.isInstance(model);
    }

    public abstract void onResponse(T model);

    /** A handler that runs the action on a model of the type. */
    public static <T> AbstractModelHandler<T> on(Class<T> type, final Consumer<T> action) {
        return new AbstractModelHandler<T>(type) {
            @Override
            public void onResponse(T model) {
                action.accept(model);
            }
        };
    }

    /** Casts here so ResponseObserver can hand on models it only knows as Object. */
    void handle(Object model) {
        // Safe only after accepts returned true. Called on a model of another type, the cast
        // throws ClassCastException.
        onResponse(modelClass.cast(model));
    }
}
