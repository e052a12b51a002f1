/*
 * Success callback writing the received result into the view model's courseResults, then clearing
 * loading.
 */
package de.selvivo.android.app.presentation.search

import model.Empty

internal class LessonsResultHandler(
    private val viewModel: SearchViewModel,
) : Function1<Empty, Unit> {

    override fun invoke(result: Empty) {
        viewModel.courseResults.value = result
        viewModel.loading.value = false
    }
}
