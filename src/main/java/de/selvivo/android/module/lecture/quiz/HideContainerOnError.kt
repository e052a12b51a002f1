/*
 * Error callback that hides the fragment's container and ignores the throwable.
 */
package de.selvivo.android.module.lecture.quiz

import android.view.View

internal class HideContainerOnError(private val fragment: FinalExamOverviewFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.binding.container.visibility = View.GONE
    }
}
