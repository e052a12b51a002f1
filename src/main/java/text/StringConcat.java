package text;

/**
 * String building.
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
