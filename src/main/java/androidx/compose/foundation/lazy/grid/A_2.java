package androidx.compose.foundation.lazy.grid;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The patient notes' date parsing, which the minifier outlined into this package.
 */
public final class A_2 {

    private A_2() {
    }

    /**
     * Reads a note date as the notes store it, "yyyy-MM-dd" with ASCII digits.
     */
    public static Date d(String noteDate) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(noteDate);
    }
}
