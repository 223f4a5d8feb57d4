package obg.common.core.feature;

/**
 * Holds one instance of each feature, with its state taken from the settings file.
 */
public interface FeatureRegistry {

    <T extends Feature<?>> T getFeature(Class<T> featureClass);

    /**
     * Module bootstraps call this with their features; each gets its configured state here.
     */
    void register(Feature<?>... features);
}
