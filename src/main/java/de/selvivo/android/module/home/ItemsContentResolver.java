package de.selvivo.android.module.home;

/**
 * Whether a list is loaded for the first time or refreshed.
 */
public enum ItemsContentResolver {
    LOAD,
    REFRESH,
    APPEND
}
