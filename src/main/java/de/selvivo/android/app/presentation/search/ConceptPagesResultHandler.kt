/*
 * Success callback publishing the received result into allResults on the view model, then clearing
 * loading.
 */
package de.selvivo.android.app.presentation.search

import model.Empty

// top-level result handler classes
internal class ConceptPagesResultHandler(
    private val viewModel: SearchViewModel,
) : Function1<Empty, Unit> {

    override fun invoke(result: Empty) {
        viewModel.allResults.value = result
        viewModel.loading.value = false
    }
}
