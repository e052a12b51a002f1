package app.event;

/**
 * Asks the assignments chart to reload. Carries no data.
 */
public final class RefreshChartEvent {
}
