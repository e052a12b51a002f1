/*
 * Keeps three ids and a stored changed value, and on invoke calls LPUnsupportedCardComposable with
 * them, ignoring the incoming flags.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.runtime.Z_2
import androidx.compose.runtime.f_2
import kotlin.jvm.internal.Lambda

internal class LPUnsupportedCardComposableRecompose(
    parentCategoryId: Int,
    categoryId: Int,
    catalogId: Int,
    changed: Int
) : Lambda<Unit>(2), Function2<f_2, Int, Unit> {
    private val parentCategoryId = parentCategoryId
    private val categoryId = categoryId
    private val catalogId = catalogId
    private val changed = changed
    override fun invoke(composer: f_2, flags: Int) {
        // changed or 1 sets the lowest bit, so 4 becomes 5, before Z_2.m receives it.
        LPUnsupportedCardComposable(parentCategoryId, categoryId, catalogId, Z_2.m(changed or 1), composer)
    }
}
