/*
 * Wraps the due-date editor in a Surface with diameter_30 rounded corners and passes every
 * argument through unchanged.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import de.selvivo.android.app.R

@Composable
fun SetDueDateDialogComposable(
    currentDueDate: String?,
    onClickSave: (String?) -> Unit,
    onClickCancel: () -> Unit,
    contentFullHeight: Boolean
) {
    // The Surface clips its content to this shape, so the editor's rectangular background gets the
    // rounded corners.
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.diameter_30))
    ) {
        EditDueDateComposable(
            currentDueDate = currentDueDate,
            onClickCancel = onClickCancel,
            onClickSave = onClickSave,
            contentFullHeight = contentFullHeight
        )
    }
}
