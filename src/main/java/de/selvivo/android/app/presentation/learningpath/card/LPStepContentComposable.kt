/*
 * Renders a learning-path step summary as one horizontal row: a round translucent badge holding
 * the given drawable, a gap, then a column stacking a bold counter over the resolved title.
 * Nothing is remembered between recompositions; every size, colour and text size is read from app
 * resources on each call.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import de.selvivo.android.R

/**
 * Shows a circular icon next to a "progress/total" counter and a title.
 */
@Composable
fun LPStepContentComposable(
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    progress: Int,
    total: Int
) {
    Row {
        // The context is needed only to get the white colour as an ARGB Int, because ColorUtils
        // works on Ints rather than on Compose Color values.
        val context = LocalContext.current
        // Modifier order matters here: clip before background makes the fill circular, and padding
        // after background keeps the space inside the circle, so the badge diameter is the inner
        // image size plus twice the image padding.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(
                    // icon color with an alpha of 18 out of 255
                    Color(
                        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.white), 18),
                    ),
                )
                .padding(dimensionResource(R.dimen.simple_step_image_padding))
                .align(Alignment.CenterVertically),
        ) {
            // A null contentDescription makes accessibility services skip the icon, so the title
            // text is what gets announced.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.simple_step_inner_image_size)),
                tint = colorResource(R.color.white),
            )
        }
        // The spacer sits in a Row, so only its width changes the layout, setting the gap between
        // badge and text.
        Spacer(Modifier.size(dimensionResource(R.dimen.simple_step_content_padding)))
        Column {
            // The counter is plain interpolation with no checks, so progress 3 and total 5 shows
            // "3/5", and a progress above total or a negative value is shown exactly as given.
            Text(
                text = "$progress/$total",
                fontSize = dimensionResource(R.dimen.medium_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.veryLightGrey),
            )
            // Both texts turn a dp dimension into sp by reusing its number, so a 16dp value
            // becomes 16sp and follows the user's font scale.
            Text(
                text = stringResource(titleRes),
                fontSize = dimensionResource(R.dimen.medium_text_size).value.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.textColorPrimary_inv),
            )
        }
    }
}
