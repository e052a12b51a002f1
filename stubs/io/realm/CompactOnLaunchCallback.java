package io.realm;

/** Stand-in for Realm's native store: decides from a Realm file's sizes whether to compact it when opened. */
public interface CompactOnLaunchCallback {
    boolean shouldCompact(long totalBytes, long usedBytes);
}
