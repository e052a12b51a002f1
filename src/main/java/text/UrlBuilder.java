package text;

/**
 * Builds URL query parts.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /**
     * Appends the value to the parameter prefix, e.g. ("&sort=", "date") gives "&sort=date". A null
     * value is written as "null".
     */
    public static String join(String prefix, String value) {
        return prefix + value;
    }
}
