/*
 * Draws a full-width top app bar in the app's primary color with card elevation. Its title is a
 * single line that ends in an ellipsis when too long. An optional back-arrow button reports clicks
 * through a callback.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import de.selvivo.android.R

/**
 * Passing no onNavigate gives a bar with only the title. The callback is the only way a click
 * leaves this composable, which holds no state of its own.
 */
@Composable
fun DefaultToolbarComposable(
    title: String,
    onNavigate: (() -> Unit)? = null,
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                color = colorResource(id = R.color.text_primary_dark),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = Modifier.fillMaxWidth(),
        // The navigation icon is only shown when a navigation callback is given
        navigationIcon = if (onNavigate != null) {
            {
                // onNavigate is a read-only parameter already checked for null above, so the click
                // lambda can call it directly.
                IconButton(
                    onClick = { onNavigate() }
                ) {
                    // Only the width is set, from the default dimension resource. The null
                    // contentDescription leaves the arrow with no spoken label.
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow),
                        modifier = Modifier.width(dimensionResource(id = R.dimen.app_default_dimen)),
                        contentDescription = null
                    )
                }
            }
        } else null,
        backgroundColor = colorResource(id = R.color.primary_color),
        elevation = dimensionResource(id = R.dimen.card_elevation))
}
