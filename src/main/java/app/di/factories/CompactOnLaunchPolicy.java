package app.di.factories;

import io.realm.CompactOnLaunchCallback;

/**
 * When a Realm file is compacted as it is opened: when less than one part in ratio of the file is in use.
 */
public final class CompactOnLaunchPolicy implements CompactOnLaunchCallback {
    private final int ratio;

    public CompactOnLaunchPolicy(int ratio) {
        this.ratio = ratio;
    }

    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        return usedBytes * ratio < totalBytes;
    }
}
