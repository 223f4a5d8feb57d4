package obg.common.core.feature;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import obg.common.core.configuration.ConfigurationService;
import obg.common.core.exception.CommonCoreException;

/**
 * Keeps features by class and sets each one's state from Config.getFeatures() by its key.
 */
public class FeatureRegistryImpl implements FeatureRegistry {

    private static final Logger log = LoggerFactory.getLogger(FeatureRegistryImpl.class);

    private final ConfigurationService configurationService;
    private final Map<Class<?>, Feature<?>> features = new ConcurrentHashMap<>();

    public FeatureRegistryImpl(ConfigurationService configurationService) {
        this.configurationService = configurationService;
    }

    /**
     * A feature asked for before its module registered it is created through its public no-arg
     * constructor and registered then, so the caller still sees the configured state instead of
     * a null.
     */
    @Override
    public <T extends Feature<?>> T getFeature(Class<T> featureClass) {
        Feature<?> feature = features.get(featureClass);
        if (feature == null) {
            log.debug("Feature {} asked for before registration; registering it now", featureClass.getName());
            try {
                feature = featureClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new CommonCoreException(CommonCoreException.CommonSdkErrorCode.BOOTSTRAP_INSTANTIATION_FAILED,
                        "Feature " + featureClass.getName() + " is not registered and has no public no-arg constructor", e);
            }
            register(feature);
        }
        return featureClass.cast(feature);
    }

    @Override
    public void register(Feature<?>... featuresToRegister) {
        Map<String, String> configured = configurationService.getConfig().getFeatures();
        for (Feature<?> feature : featuresToRegister) {
            feature.applyConfiguredState(configured.get(feature.getKey()));
            // Registering again replaces the earlier instance, so the class always maps to the
            // latest one.
            features.put(feature.getClass(), feature);
            log.debug("Feature {} = {}", feature.getKey(), feature.getState());
        }
    }
}
