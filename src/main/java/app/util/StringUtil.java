package app.util;

/**
 * String checks for the network callbacks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for a string with at least one character; false for null or "".
     */
    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
