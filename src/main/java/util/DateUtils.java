package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for request paths.
 */
public final class DateUtils {
    private DateUtils() {
    }

    /**
     * Today's date on this device in the given pattern, e.g. "yyyy-MM-dd" gives "2024-05-17".
     */
    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }
}
