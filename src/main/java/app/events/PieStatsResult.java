package app.events;

import app.stats.PieStats;

/**
 * Carries the statistics drawn in the home screen pie chart.
 */
public final class PieStatsResult {
    private final PieStats pieStats;

    public PieStatsResult(PieStats pieStats) {
        this.pieStats = pieStats;
    }

    public final PieStats getPieStats() {
        return this.pieStats;
    }
}
