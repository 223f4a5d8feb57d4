package obg.common.core.networking;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import obg.common.core.configuration.ConfigurationService;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds what talks to the operator's API. Services attach header providers here once; the
 * headers are collected anew for each request so they carry current values. API interfaces are
 * Retrofit interfaces whose methods return a Trigger; their base URL is the apiEndpoint setting.
 */
public class NetworkFactory {

    private static final Logger log = LoggerFactory.getLogger(NetworkFactory.class);
    /**
     * Applies to both connecting and reading. A slower server ends in the call's onFailure.
     */
    private static final long TIMEOUT_SECONDS = 20;

    /**
     * Copy-on-write, because the interceptor iterates on OkHttp threads while services may still
     * be attaching providers.
     */
    private final List<HttpHeaderProvider> httpHeaderProviders = new CopyOnWriteArrayList<>();
    private final ConfigurationService configurationService;
    private final Gson gson = new Gson();
    private Retrofit retrofit;

    public NetworkFactory(ConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    public void attachHttpHeaderProviders(HttpHeaderProvider... providers) {
        // Attaching the same provider twice makes it contribute its headers twice.
        Collections.addAll(httpHeaderProviders, providers);
    }

    /**
     * The headers of every attached provider, in the order they were attached.
     */
    public List<HttpHeader> getHttpHeaders() {
        List<HttpHeader> headers = new ArrayList<>();
        for (HttpHeaderProvider provider : httpHeaderProviders) {
            List<HttpHeader> provided = provider.getHttpHeaders();
            if (provided != null) {
                headers.addAll(provided);
            }
        }
        return headers;
    }

    /**
     * An implementation of the API interface, for the apiEndpoint setting as it stands now; the
     * client is built again only when that setting has changed. Services create their APIs once,
     * most of them while the app starts.
     */
    public synchronized <T> T create(Class<T> api) {
        String baseUrl = configurationService.getConfig().getApiEndpoint();
        // Retrofit rejects a base URL whose path does not end in '/'.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // The call adapter asks for a raw ResponseBody, which Retrofit converts without Gson.
            // The Gson converter only serializes request bodies.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createClient())
                    .addCallAdapterFactory(new Trigger.CallAdapterFactory(gson, callbackExecutor()))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            log.debug("API client for {}", baseUrl);
        }
        // APIs created earlier keep the client they were created with, even after the endpoint
        // changes.
        return retrofit.create(api);
    }

    /** An observer whose handlers the service sets and whose listener the caller sets. */
    public <L> ResponseObserver<L> createNetworkResponseObserver(Trigger trigger, Class<L> listenerClass) {
        return new ResponseObserver<>(trigger, listenerClass);
    }

    private OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (HttpHeader header : getHttpHeaders()) {
                        // Null values are dropped, so a provider can return a header whose value
                        // is not known yet.
                        if (header.getValue() != null) {
                            // header() replaces any value already set, so for equal keys the
                            // provider attached last wins.
                            request.header(header.getKey(), header.getValue());
                        }
                    }
                    return chain.proceed(request.build());
                })
                .build();
    }

    /**
     * Handlers update screens, so they run on the main thread when there is one; without a main
     * looper (plain JVM) they run on the network thread.
     */
    private static Executor callbackExecutor() {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            // Runs the handler directly on the calling thread.
            return Runnable::run;
        }
        Handler handler = new Handler(mainLooper);
        // Posting means handlers always run after the network callback has returned, never inside
        // it.
        return handler::post;
    }
}
