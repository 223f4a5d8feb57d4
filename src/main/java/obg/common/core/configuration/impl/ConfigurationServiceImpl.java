package obg.common.core.configuration.impl;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.configuration.model.Config;
import obg.common.core.exception.CommonCoreException;

/**
 * Reads assets/configuration.json through the Application's assets on first use and keeps the
 * parsed Config for the life of the process.
 */
public class ConfigurationServiceImpl implements ConfigurationService {

    private static final Logger log = LoggerFactory.getLogger(ConfigurationServiceImpl.class);
    static final String CONFIGURATION_ASSET = "configuration.json";

    private final Application application;
    private Config config;

    public ConfigurationServiceImpl(Application application) {
        this.application = application;
    }

    /**
     * Loaded lazily so creating the service (at DI graph build time) never touches the assets;
     * a missing or broken file fails loudly because nothing in the app can run without it.
     */
    @Override
    public synchronized Config getConfig() {
        // Synchronized so two threads asking at once do not parse the asset twice and hand out
        // different instances, which would split setSSOCookieName changes.
        if (config == null) {
            config = load();
        }
        return config;
    }

    private Config load() {
        // Decoded as UTF-8 explicitly, whatever the device's default charset.
        try (InputStream in = application.getAssets().open(CONFIGURATION_ASSET);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Config loaded = new Gson().fromJson(reader, Config.class);
            // Gson returns null for an empty stream instead of throwing.
            if (loaded == null) {
                throw new CommonCoreException(CommonCoreException.CommonSdkErrorCode.CONFIGURATION_UNAVAILABLE,
                        "Asset " + CONFIGURATION_ASSET + " is empty");
            }
            return loaded;
        } catch (IOException | JsonParseException e) {
            log.error("Could not read the configuration asset {}", CONFIGURATION_ASSET, e);
            throw new CommonCoreException(CommonCoreException.CommonSdkErrorCode.CONFIGURATION_UNAVAILABLE,
                    "Could not read asset " + CONFIGURATION_ASSET + ": " + e.getMessage(), e);
        }
    }
}
