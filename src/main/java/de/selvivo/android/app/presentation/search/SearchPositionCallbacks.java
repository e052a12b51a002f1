/*
 * Callback that receives a new position as an int.
 */
package de.selvivo.android.app.presentation.search;

public interface SearchPositionCallbacks {
    void onPositionChanged(int i);
}
