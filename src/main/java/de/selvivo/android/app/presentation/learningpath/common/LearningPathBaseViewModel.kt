package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import de.selvivo.android.app.core.repository.learningpath.LearningPathDataSource

/**
 * Base of the learning-path view models: holds the repository they load through and whether a
 * load is running ([loading], which the screens show as a progress indicator).
 */
open class LearningPathBaseViewModel(private val repository: LearningPathDataSource) : ViewModel() {
    val loading = mutableStateOf(false)
}
