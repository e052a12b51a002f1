package text;

/**
 * String building that the minifier outlined from the app into this package.
 */
public final class StringConcat {

    private StringConcat() {
    }

    /**
     * The three parts joined in order: ("a", "b", "c") gives "abc".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
