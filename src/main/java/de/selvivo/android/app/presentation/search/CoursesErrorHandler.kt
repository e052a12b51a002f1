/*
 * Failure callback: records the thrown error on the view model and clears loading.
 */
package de.selvivo.android.app.presentation.search

internal class CoursesErrorHandler(
    private val viewModel: SearchViewModel,
) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        viewModel.error.value = e
        viewModel.loading.value = false
    }
}
