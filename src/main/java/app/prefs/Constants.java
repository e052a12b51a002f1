/*
 * Holds a shared integer constant whose value is zero.
 */
package app.prefs;

public final class Constants {
    public static final int ZERO_VALUE = 0;
}
