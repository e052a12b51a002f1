package de.selvivo.android.app.presentation.search

import android.content.Context

/**
 * Fetches search term suggestions from the repository.
 * On success, updates suggestionsState with the returned items; on error, emits empty list.
 */
internal suspend fun fetchSearchTermSuggestions(
    viewModel: SearchViewModel,
    context: Context,
    term: String?,
    count: Int
) {
    // On failure the exception is dropped and the list is reset to empty, clearing earlier
    // suggestions.
    viewModel.repository.loadSuggestions(
        context, term, count,
        { items -> viewModel.suggestionsState.value = items },
        { e -> viewModel.suggestionsState.value = ArrayList() }
    )
}
