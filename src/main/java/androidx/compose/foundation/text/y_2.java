package androidx.compose.foundation.text;

/**
 * String building that the minifier outlined from ApiService's log lines into this package.
 */
public final class y_2 {

    private y_2() {
    }

    /**
     * Starts a builder with the five parts in order, for the caller to append the rest.
     */
    public static StringBuilder a(String first, int second, String third, int fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
