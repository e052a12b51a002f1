package android.support.v4.media;

/**
 * String building that the minifier outlined from the app into this package.
 */
public final class b_2 {

    private b_2() {
    }

    /**
     * The three parts joined in order: ("a", "b", "c") gives "abc".
     */
    public static String b(String first, String second, String third) {
        return first + second + third;
    }
}
