package app.extensions

import app.ui.binding.LessonItemCallback

/**
 * Holds the lesson item binding that ExtensionsKt's wrap hands it.
 */
class LessonLoadCallback(val binding: LessonItemCallback)
