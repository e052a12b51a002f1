package de.selvivo.android.service;

/**
 * Version of the server API. URLs carry its lowercased name, e.g. "v2" in "api/{product}/v2/android/".
 */
public enum ApiVersion {
    V2;

    /**
     * The version all new requests use.
     */
    public static ApiVersion getLatest() {
        return V2;
    }
}
