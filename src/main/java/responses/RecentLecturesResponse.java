package responses;

/**
 * The body of the recent-lectures answer (the last positions of the user in the lectures of a phase), as Gson
 * reads it; the app reads none of its values.
 */
public final class RecentLecturesResponse {
}
