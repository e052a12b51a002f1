package de.selvivo.android.app.presentation.conceptpages

internal object ConceptSubPageFragmentAttachObserver1 : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {}
}
