package dates;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the back end's due dates for display.
 */
public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * The due date, as the back end sends it (e.g. "2026-12-17T23:59:00+01:00"), in the device's
     * medium date style; null when there is no due date or it cannot be read.
     */
    public static String formatDueDate(Context context, String dueDate) {
        if (dueDate == null || dueDate.isEmpty()) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US).parse(dueDate);
            return DateFormat.getDateInstance(DateFormat.MEDIUM, context.getResources().getConfiguration().getLocales().get(0)).format(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
