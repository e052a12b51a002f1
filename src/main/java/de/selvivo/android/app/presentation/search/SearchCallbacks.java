/*
 * Callback pair for a search: clear it, or run a term.
 */
package de.selvivo.android.app.presentation.search;

public interface SearchCallbacks {
    void clear();

    void onQuery(String term);
}
