package obg.common.core.utils;

import obg.common.core.configuration.model.Config;

/**
 * Tells which product the app is built for, from the productType setting.
 */
public class ProductTypeUtil {

    public static boolean IsSportsbookApplication(Config config) {
        // With the constant first, a null productType gives false instead of throwing; case is
        // ignored.
        return "sportsbook".equalsIgnoreCase(config.getProductType());
    }
}
