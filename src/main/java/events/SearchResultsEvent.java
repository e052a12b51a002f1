package events;

import de.selvivo.android.module.search.entities.SearchResult;

/**
 * Carries one page of search results, which may be null.
 */
public final class SearchResultsEvent {
    private final SearchResult searchResult;

    public SearchResultsEvent(SearchResult searchResult) {
        this.searchResult = searchResult;
    }

    public final SearchResult getResult() {
        return this.searchResult;
    }

    public final SearchResult getSearchResult() {
        return this.searchResult;
    }
}
