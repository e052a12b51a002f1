/*
 * Turns a count of seconds into clock text. formatDuration builds zero-padded
 * hours:minutes:seconds or minutes:seconds in the default locale, while formatDurationLocalized
 * fills patterns taken from string resources.
 */
package coil.size;

import de.selvivo.android.R;
import android.content.Context;

import java.util.Locale;

public final class DurationFormat {
	public static String formatDuration(int durationInSeconds) {
		// Example: 3725 gives hours 1, minutes (3725 - 3600) / 60 = 2 and seconds 5, so
		// "01:02:05"; 125 gives "02:05".
		long hours =  durationInSeconds / 3600;
		long minutes = (durationInSeconds - hours * 3600) / 60;
		long seconds = durationInSeconds % 60;

		if (hours > 0) {
			return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
		}

		return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
	}

	public static String formatDurationLocalized(int durationInSeconds, Context context) {
		long hours =  durationInSeconds / 3600;
		long minutes = (durationInSeconds - hours * 3600) / 60;
		long seconds = durationInSeconds % 60;

		// With hours, the pattern receives hours, minutes and the hours unit label in that order;
		// seconds are not passed in this branch.
		if (hours > 0) {
			return String.format(
					context.getString(R.string.duration_hours_minutes), hours, minutes, context.getString(R.string.unit_hours)
			);
		}

		return String.format(
				context.getString(R.string.duration_minutes_seconds), minutes, seconds, context.getString(R.string.unit_minutes)
		);
	}
}
