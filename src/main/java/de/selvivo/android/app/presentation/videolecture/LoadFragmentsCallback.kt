/*
 * Turns a callback that receives a question list into a call to QuizFragment.loadFragmentsCallback
 * for the held fragment, and ignores the list.
 */
package de.selvivo.android.app.presentation.videolecture

import de.selvivo.android.model.Question

internal class LoadFragmentsCallback(private val fragment: QuizFragment) : Function1<List<Question>, Unit> {
    override fun invoke(list: List<Question>) {
        QuizFragment.loadFragmentsCallback(fragment)
    }
}
