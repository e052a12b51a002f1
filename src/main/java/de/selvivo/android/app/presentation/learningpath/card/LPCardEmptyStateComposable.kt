/*
 * Draws a learning-path empty-state card: a circular icon badge above a bold title, a muted
 * subtitle and a full-width button, all centred in one column. The caller supplies the drawable,
 * the three strings and the click callback, and the composable keeps no state, so it recomposes
 * from these parameters alone. Spacing, corner radius, elevation, icon size and text sizes all
 * come from dimension resources, so they follow the resource set chosen for the device. Both the
 * column and the badge are filled with white whose alpha is set to 0x12, i.e. 18 of 255, about 7 %
 * opacity over the card's own surface.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton

/**
 * icon must be a drawable resource id, as the annotation requires; it is drawn through
 * painterResource with a white tint, which replaces the drawable's own colours. Text sizes take
 * the number of a dp dimension and reuse it as sp through value.sp, e.g. a 16dp resource becomes
 * 16sp, so the title and subtitle follow the user's font-scale setting while the dimension files
 * stay in dp.
 */
@Composable
fun LPCardEmptyStateComposable(
    @DrawableRes icon: Int,
    title: String,
    subtitle: String,
    buttonText: String,
    onSeeActiveLPsClick: () -> Unit
) {

    // Read once per composition because ContextCompat.getColor needs a Context to resolve the
    // white colour before its alpha is changed; both translucent backgrounds use it.
    val context = LocalContext.current

    // The padding is applied to the Card's modifier before the Card draws, so it acts as an outer
    // margin: the horizontal spacing value on start, top and end, and the medium value below,
    // which leaves room before whatever follows in the parent.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.lp_space_horizontal),
                top = dimensionResource(R.dimen.lp_space_horizontal),
                end = dimensionResource(R.dimen.lp_space_horizontal),
                bottom = dimensionResource(R.dimen.lp_space_medium)
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.cardCornerRadius)),
        elevation = dimensionResource(R.dimen.lp_card_elevation),
        content = {
            Column(
                modifier = Modifier
                    .background(
                        color = Color(
                            ColorUtils.setAlphaComponent(
                                ContextCompat.getColor(context, R.color.white),
                                0x12
                            )
                        ),
                        shape = RectangleShape
                    )
                    .fillMaxWidth()
                    .padding(all = dimensionResource(R.dimen.lp_space_horizontal)),
                content = {
                    Surface(
                        modifier = Modifier
                            .padding(
                                bottom = dimensionResource(R.dimen.lp_space_medium)
                            )
                            .align(Alignment.CenterHorizontally),
                        shape = CircleShape,
                        elevation = 4.dp,
                        content = {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterHorizontally)
                                    .background(
                                        color = Color(
                                            ColorUtils.setAlphaComponent(
                                                ContextCompat.getColor(context, R.color.white),
                                                0x12
                                            )
                                        ),
                                        shape = CircleShape
                                    )
                                    .padding(dimensionResource(R.dimen.lp_space_medium))
                            ) {
                                // The badge's circle is the icon size plus the box's medium
                                // padding on each side, e.g. a 40dp icon with 16dp padding gives a
                                // 72dp circle, raised by the Surface's 4dp elevation.
                                Icon(
                                    painter = painterResource(
                                        id = icon
                                    ),
                                    contentDescription = "Asset",
                                    modifier = Modifier
                                        .size(dimensionResource(R.dimen.lp_empty_state_icon_size)),
                                    tint = colorResource(R.color.white)
                                )
                            }
                        }
                    )
                    Text(
                        text = title,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(
                                bottom = dimensionResource(R.dimen.lp_space_medium)
                            ),
                        fontSize = dimensionResource(R.dimen.lp_text_size_title).value.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.dark_blue_80),
                        fontSize = dimensionResource(R.dimen.lp_text_size_small).value.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(
                        modifier = Modifier.size(dimensionResource(R.dimen.lp_icon_size))
                    )
                    SelvivoDefaultButton(
                        text = buttonText,
                        modifier = Modifier.fillMaxWidth(1f),
                    ) {
                        // Only the button forwards clicks; the card, badge and texts have no click
                        // handling, so tapping elsewhere in the card does nothing.
                        onSeeActiveLPsClick()
                    }
                }
            )
        }
    )
}
