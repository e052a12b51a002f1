/*
 * Wraps the due date editor in a Surface with rounded corners and the primary color. The current
 * date and both callbacks pass straight through, so the caller decides what cancel and save do.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import de.selvivo.android.R

@Composable
fun EditDueDateDialogComposable(
    currentDueDate: String?,
    onClickCancel: () -> Unit,
    onClickSave: (String?) -> Unit
) {
    Surface(
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.text_input_corner)),
        color = colorResource(id = R.color.primary_color)) {
        // The trailing positional false fills the editor's fourth parameter.
        EditDueDateComposable(
            currentDueDate = currentDueDate,
            onClickCancel = onClickCancel,
            onClickSave = onClickSave,
            false
        )
    }
}
