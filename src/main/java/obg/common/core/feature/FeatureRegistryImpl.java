package obg.common.core.feature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obg.common.core.configuration.ConfigurationService;

/**
 * Keeps features by class and sets each one's state from Config.getFeatures() by its key.
 */
public class FeatureRegistryImpl implements FeatureRegistry {

    private static final Logger log = LoggerFactory.getLogger(FeatureRegistryImpl.class);

    private final ConfigurationService configurationService;
    /**
     * A concurrent map, so features can be looked up from any thread while bootstraps are still
     * registering.
     */
    private final Map<Class<?>, Feature<?>> features = new ConcurrentHashMap<>();

    public FeatureRegistryImpl(ConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    /**
     * Null until the feature's module has registered it in its bootstrap.
     */
    @Override
    public <T extends Feature<?>> T getFeature(Class<T> featureClass) {
        // The lookup uses the exact class. A feature registered as a subclass is not found through
        // its superclass.
        return featureClass.cast(features.get(featureClass));
    }

    @Override
    public void register(Feature<?>... featuresToRegister) {
        // The settings are read once per call. Each feature takes the state configured at the
        // moment it is registered.
        Map<String, String> configured = configurationService.getConfig().getFeatures();
        for (Feature<?> feature : featuresToRegister) {
            // A key that is absent from the settings gives null, which applies the default.
            feature.applyConfiguredState(configured.get(feature.getKey()));
            // Registering again replaces the earlier instance, so the class always maps to the
            // latest one.
            features.put(feature.getClass(), feature);
            log.debug("Feature {} = {}", feature.getKey(), feature.getState());
        }
    }
}
