package coil.size;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import org.junit.Test;

/** Lecture and course lengths shown on the course screens: hours only when there are any. */
public class DurationFormatTest {

    @Test
    public void formatsHoursOnlyWhenPresent() {
        Locale.setDefault(Locale.US);
        assertEquals("01:02:05", DurationFormat.formatDuration(3725));
        assertEquals("02:05", DurationFormat.formatDuration(125));
        assertEquals("00:00", DurationFormat.formatDuration(0));
    }
}
