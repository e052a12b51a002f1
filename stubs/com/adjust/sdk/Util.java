// Stand-in for the Adjust SDK's Util: the one helper the app calls.
package com.adjust.sdk;

public final class Util {
    private Util() {
    }

    /** True when both are null or both hold the same text. */
    public static boolean equalString(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
