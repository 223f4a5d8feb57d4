package obg.common.core.networking;

import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import obg.common.core.networking.model.OBGError;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The return type of every API method: a request that has not run yet, together with the
 * HttpStatusMapping of its method. Running it picks the handle for the status, parses the body
 * into that handle's model and passes the model through the handle's post-processors; the final
 * model goes to the callback on the callback executor (the main thread in the app).
 */
public class Trigger {

    private static final Logger log = LoggerFactory.getLogger(Trigger.class);

    /** Receives the final model of a run. */
    interface ModelCallback {
        void onModel(Object model);
    }

    private final Call<ResponseBody> call;
    private final HttpStatusHandle[] handles;
    private final Gson gson;
    private final Executor callbackExecutor;
    /**
     * Set only for completed triggers. For network triggers it stays null and is never read.
     */
    private final Object result;

    Trigger(Call<ResponseBody> call, HttpStatusHandle[] handles, Gson gson, Executor callbackExecutor) {
        this.call = call;
        this.handles = handles;
        this.gson = gson;
        this.callbackExecutor = callbackExecutor;
        this.result = null;
    }

    private Trigger(Object result) {
        this.call = null;
        this.handles = new HttpStatusHandle[0];
        this.gson = null;
        // No executor hop, so a completed trigger answers on the caller's thread.
        this.callbackExecutor = Runnable::run;
        this.result = result;
    }

    /**
     * A trigger that makes no request and yields the given model at once, for service calls that
     * can be answered locally (a logout that skips the API) but keep the observer shape.
     */
    public static Trigger completed(Object model) {
        return new Trigger(model);
    }

    void run(final ModelCallback callback) {
        if (call == null) {
            // Delivered synchronously, before run returns, unlike network triggers, which always
            // answer later.
            callback.onModel(result);
            return;
        }
        // A Call runs once; running the same observer again sends the request again.
        Call<ResponseBody> request = call.isExecuted() ? call.clone() : call;
        request.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                // Every HTTP status arrives here, including 4xx and 5xx. Only transport failures
                // reach onFailure.
                deliver(callback, toModel(response));
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                log.warn("Request {} failed: {}", c.request().url(), t.toString());
                // A transport failure bypasses the handles and post-processors, so listeners
                // receive this OBGError as it is.
                OBGError error = OBGError.createOBGError();
                // The message may be null for exceptions that carry none.
                error.setMessage(t.getMessage());
                deliver(callback, error);
            }
        });
    }

    private void deliver(final ModelCallback callback, final Object model) {
        callbackExecutor.execute(() -> callback.onModel(model));
    }

    private Object toModel(Response<ResponseBody> response) {
        // The body is read once, here, before the handle is chosen. The same text then goes to
        // parsing and to every processor.
        String body = readBody(response);
        HttpStatusHandle handle = select(response.code());
        if (handle == null) {
            log.error("No HttpStatusHandle for status {} of {}", response.code(), response.raw().request().url());
            // Reached when there are no handles at all, or none names the status and there is no
            // catch-all, as with a method lacking HttpStatusMapping.
            return OBGError.createOBGError();
        }
        Object model = parse(body, handle.model());
        for (Class<? extends HttpStatusPostProcess> processClass : handle.processes()) {
            if (!acceptedModel(processClass).isInstance(model)) {
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                HttpStatusPostProcess<Object, Object> processor = processClass.getDeclaredConstructor().newInstance();
                Object processed = processor.process(response, body, model);
                // A null result keeps the current model, and the next processor sees it.
                if (processed != null) {
                    model = processed;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                log.error("Post-processor {} failed", processClass.getSimpleName(), e);
                // One failing processor abandons the remaining ones and replaces the model with a
                // generic error.
                return OBGError.createOBGError();
            }
        }
        return model;
    }

    private static String readBody(Response<ResponseBody> response) {
        // Retrofit keeps a non-2xx body in errorBody(), leaving body() null there.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        if (body == null) {
            return "";
        }
        try {
            // string() reads the whole body into memory and closes it, so it can only be called
            // once.
            return body.string();
        } catch (IOException e) {
            log.warn("Could not read the response body", e);
            return "";
        }
    }

    /** A handle that names the status wins over the catch-all, wherever each stands. */
    private HttpStatusHandle select(int status) {
        HttpStatusHandle any = null;
        for (HttpStatusHandle handle : handles) {
            // The first catch-all is kept and later ones are ignored. With handles {400}, {},
            // {200}, status 200 picks the third and 500 picks the second.
            if (handle.httpStatus().length == 0) {
                if (any == null) {
                    any = handle;
                }
                continue;
            }
            for (int code : handle.httpStatus()) {
                if (code == status) {
                    return handle;
                }
            }
        }
        return any;
    }

    /** An empty or unreadable body still yields a model, so processors and handlers get one. */
    private Object parse(String body, Class<?> modelClass) {
        Object model = null;
        // An empty body skips Gson and goes straight to the no-arg fallback.
        if (!body.isEmpty()) {
            try {
                model = gson.fromJson(body, modelClass);
            } catch (RuntimeException e) {
                log.warn("Body is not a {}: {}", modelClass.getSimpleName(), e.getMessage());
            }
        }
        if (model == null) {
            try {
                // Also covers Gson returning null. Without a no-arg constructor the model stays
                // null.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                log.warn("{} has no no-arg constructor", modelClass.getSimpleName());
            }
        }
        return model;
    }

    /** The I of HttpStatusPostProcess<I, O> as the class declares it; Object when it is not a class. */
    private static Class<?> acceptedModel(Class<?> processClass) {
        // Walks the superclass chain, so a processor extending a class that implements
        // HttpStatusPostProcess is found. Interfaces extending it are not examined.
        for (Class<?> type = processClass; type != null; type = type.getSuperclass()) {
            for (Type iface : type.getGenericInterfaces()) {
                if (iface instanceof ParameterizedType
                        && ((ParameterizedType) iface).getRawType() == HttpStatusPostProcess.class) {
                    Type input = ((ParameterizedType) iface).getActualTypeArguments()[0];
                    // A type variable or wildcard in that position counts as Object.
                    return input instanceof Class ? (Class<?>) input : Object.class;
                }
            }
        }
        return Object.class;
    }

    /**
     * Lets Retrofit return Triggers: the raw body is asked for, so the Trigger can parse it per
     * status, and the method's HttpStatusMapping travels with the call.
     */
    public static class CallAdapterFactory extends CallAdapter.Factory {

        private final Gson gson;
        private final Executor callbackExecutor;

        public CallAdapterFactory(Gson gson, Executor callbackExecutor) {
            this.gson = gson;
            this.callbackExecutor = callbackExecutor;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit to try the next call adapter factory.
            if (getRawType(returnType) != Trigger.class) {
                return null;
            }
            // With no HttpStatusMapping the handles stay empty, and every response of that method
            // becomes a generic OBGError.
            HttpStatusHandle[] found = new HttpStatusHandle[0];
            for (Annotation annotation : annotations) {
                if (annotation instanceof HttpStatusMapping) {
                    found = ((HttpStatusMapping) annotation).handles();
                }
            }
            final HttpStatusHandle[] handles = found;
            return new CallAdapter<ResponseBody, Trigger>() {
                @Override
                public Type responseType() {
                    // Asking for the raw body means Retrofit does no parsing. The Trigger parses
                    // per status into the handle's model.
                    return ResponseBody.class;
                }

                @Override
                public Trigger adapt(Call<ResponseBody> call) {
                    return new Trigger(call, handles, gson, callbackExecutor);
                }
            };
        }
    }
}
