/*
 * Callback that receives the selected search hit.
 */
package de.selvivo.android.app.presentation.search;

import model.SearchHit;

public interface SearchResultCallbacks {
    void onResultSelected(SearchHit searchHit);
}
