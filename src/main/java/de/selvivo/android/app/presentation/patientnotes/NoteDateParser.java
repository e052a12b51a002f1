package de.selvivo.android.app.presentation.patientnotes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The patient notes' date parsing.
 */
public final class NoteDateParser {

    private NoteDateParser() {
    }

    /**
     * Reads a note date as the notes store it, "yyyy-MM-dd" with ASCII digits.
     */
    public static Date parse(String noteDate) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(noteDate);
    }
}
