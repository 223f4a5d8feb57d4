package obg.global.core.utils;

/**
 * Class look-ups by name that answer null instead of throwing.
 */
public final class ReflectionHelper {

    private ReflectionHelper() {
    }

    /**
     * The class of that name, or null when there is none.
     */
    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only a missing class answers null; errors raised while loading or initialising the
            // class still propagate.
            return null;
        }
    }
}
