package de.selvivo.android.app.presentation.conceptpages

internal object ConceptSubPageFragmentAttachObserver2 : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {}
}
