/*
 * Adapts a LessonItemCallback by wrapping it in a LessonLoadCallback.
 */
package app.extensions

import app.ui.binding.LessonItemCallback

fun LessonItemCallback.wrap(): LessonLoadCallback {
    return LessonLoadCallback(this)
}
