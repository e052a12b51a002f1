/*
 * Declares an empty final class with no members in the bridge package.
 */
package app.bridge;

public final class PlaceholderHolder {
}
