/*
 * Lays out one learning-path card as a Material Card holding a column: the catalog line, the path
 * title, a progress bar and a row with the percentage and two icon buttons. Nothing is remembered,
 * so every value is read from category on each recomposition. The card and each button forward
 * taps to their own callback.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import de.selvivo.android.R
import de.selvivo.android.model.Category

/**
 * A learning path of the catalog: its catalog and title, its progress, and buttons to set its due
 * date and to remove it from the study planner. Tapping the card opens the path ([onClick]).
 */
@Composable
fun LPCardComposable(
    modifier: Modifier = Modifier,
    category: Category,
    onClick: () -> Unit,
    onCategoryRemoveClicked: () -> Unit,
    onDueDateClicked: () -> Unit,
) {
    // clickable is chained after the caller's modifier, so any padding the caller adds stays
    // outside the tap area. Taps on the icon buttons are consumed by the buttons and do not reach
    // onClick.
    Card(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        elevation = dimensionResource(id = R.dimen.card_elevation)
    ) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding))) {
            // A missing catalog shows as an empty line instead of failing. The text is limited to
            // one line and ellipsized.
            Text(
                text = category.catalog?.title ?: "",
                fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
                color = colorResource(id = R.color.lp_text_secondary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null title also renders empty; longer titles are cut after two lines.
            Text(
                text = category.title ?: "",
                fontWeight = FontWeight.Bold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            // A null progress counts as 0. The indicator takes a fraction, so a percentage of 75
            // becomes 0.75f, and the label below reads "75%".
            val percentage = category.progress?.percentage ?: 0
            LinearProgressIndicator(
                progress = percentage / 100f,
                color = colorResource(id = R.color.orange_399),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(id = R.dimen.small_padding))
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the label take the free space and pushes both icon buttons to
                // the row's end.
                Text(text = "$percentage%", modifier = Modifier.weight(1f))
                IconButton(onClick = { onDueDateClicked() }) {
                    Icon(Icons.Filled.DateRange, contentDescription = stringResource(id = R.string.action_set_due_date))
                }
                IconButton(onClick = { onCategoryRemoveClicked() }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(id = R.string.delete))
                }
            }
        }
    }
}
