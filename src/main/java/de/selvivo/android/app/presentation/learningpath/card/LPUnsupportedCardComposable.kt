/*
 * Shows a fixed card for a learning-path step. A ConstraintLayout inside a padded Card positions a
 * header icon, a title, a red status row, a divider and a button. The three ids are used only to
 * build the address the button opens through ACTION_VIEW. The button's width depends on the
 * is_large_screen boolean resource, read from the current context.
 */
package de.selvivo.android.app.presentation.learningpath.card

import de.selvivo.android.R
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton

/**
 * The card shown for a learning-path step the app cannot display: a status icon with a title, a
 * tinted row with a second icon and a message, a divider, and a button that opens the step on the
 * web. This is the compiler-lowered LPUnsupportedCardComposableKt.java,
 * LPUnsupportedCardComposableContent.kt and LPUnsupportedCardComposableRecompose.kt written as
 * ordinary source: their ConstraintLayout goes through a measure policy that
 * constraintlayout-compose 1.1.1 no longer exposes, and lowered calls that pass the composer by
 * hand cannot be written in source. Those files stay out of the build.
 */
@Composable
fun LPUnsupportedCardComposable(parentCategoryId: Int, categoryId: Int, catalogId: Int) {
    // The composition's context is captured here because both the resource lookup below and the
    // button's click handler need it.
    val context = LocalContext.current
    // Read from resources, so the resource qualifiers of the current configuration decide between
    // the phone and tablet layout; nothing is measured at runtime.
    val isTablet = context.resources.getBoolean(R.bool.is_large_screen)
    // The card keeps the horizontal spacing at both sides and the medium spacing above and below,
    // so stacked cards are separated by both bottom and top margins.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.lp_space_horizontal),
                top = dimensionResource(R.dimen.lp_space_medium),
                end = dimensionResource(R.dimen.lp_space_horizontal),
                bottom = dimensionResource(R.dimen.lp_space_medium)
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.lp_card_corner_radius)),
        elevation = dimensionResource(R.dimen.lp_card_elevation)
    ) {
        ConstraintLayout {
            // Destructures five references. Each child binds one of them through constrainAs, and
            // the links name the others, so removing or renaming a reference means updating every
            // link that names it.
            val (headerIcon, title, description, button, divider) = createRefs()
            // The icon's top and bottom link to the title's, which centres it vertically on the
            // title. Only the title is tied to the parent's top.
            Icon(
                painter = painterResource(R.drawable.ic_lp_unsupported),
                contentDescription = "Status",
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.lp_space_horizontal))
                    .constrainAs(headerIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                    },
                tint = colorResource(R.color.icon_tint_blue)
            )
            // The title starts after the icon and ends at the parent's end. With fillToConstraints
            // it takes exactly that span, so long text wraps instead of running under the icon.
            Text(
                text = stringResource(R.string.learning_path_unsupported_card_title),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.lp_space_medium))
                    .constrainAs(title) {
                        start.linkTo(headerIcon.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(R.color.icon_tint_blue),
                fontSize = dimensionResource(R.dimen.lp_text_size_small).value.sp
            )
            // padding comes before background in the chain, so the rounded red area sits inset by
            // the horizontal spacing. Only the start and top are constrained, so the row wraps its
            // content's width.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(R.dimen.lp_space_horizontal),
                        end = dimensionResource(R.dimen.lp_space_horizontal)
                    )
                    .background(
                        colorResource(R.color.status_red_light),
                        RoundedCornerShape(dimensionResource(R.dimen.lp_card_corner_radius_small))
                    )
                    .constrainAs(description) {
                        start.linkTo(parent.start)
                        top.linkTo(headerIcon.bottom)
                    }
            ) {
                // The end padding uses the medium spacing to leave the gap between the icon and
                // the message.
                Icon(
                    painter = painterResource(R.drawable.ic_status_unsupported),
                    contentDescription = "Status",
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.lp_space_horizontal),
                        top = dimensionResource(R.dimen.lp_space_horizontal),
                        end = dimensionResource(R.dimen.lp_space_medium),
                        bottom = dimensionResource(R.dimen.lp_space_horizontal)
                    ),
                    tint = colorResource(R.color.status_red)
                )
                // No start padding is set, because the icon's end padding already separates the
                // message from it.
                Text(
                    text = stringResource(R.string.learning_path_unsupported_card_status),
                    modifier = Modifier.padding(
                        top = dimensionResource(R.dimen.lp_space_horizontal),
                        end = dimensionResource(R.dimen.lp_space_horizontal),
                        bottom = dimensionResource(R.dimen.lp_space_horizontal)
                    ),
                    color = colorResource(R.color.status_red),
                    fontSize = dimensionResource(R.dimen.lp_text_size_small).value.sp
                )
            }
            // Placed below the status row, with top padding as the gap.
            Divider(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.lp_space_horizontal))
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        top.linkTo(description.bottom)
                    }
            )
            // Full width on phones, wrapped width on tablets.
            val buttonWidth = if (!isTablet) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
            // The width modifier is chosen before the padding is added. On phones the padding
            // therefore lies inside the full width, and on tablets the padding wraps around the
            // button.
            SelvivoDefaultButton(
                stringResource(R.string.learning_path_update_app),
                buttonWidth
                    .padding(
                        start = dimensionResource(R.dimen.lp_space_horizontal),
                        top = dimensionResource(R.dimen.lp_space_medium),
                        end = dimensionResource(R.dimen.lp_space_horizontal),
                        bottom = dimensionResource(R.dimen.lp_space_medium)
                    )
                    .constrainAs(button) {
                        // The button is start-aligned below the divider, so on tablets the wrapped
                        // button sits at the left.
                        start.linkTo(parent.start)
                        top.linkTo(divider.bottom)
                    }
            ) {
                // Opens the learning path in the browser.
                val uri = Uri.parse(
                    "https://learning.example/#/learning-path/l/" + catalogId + "/" + parentCategoryId + "/" + categoryId
                )
                // The ids are appended as catalogId, then parentCategoryId, then categoryId, which
                // differs from the parameter order. For example, catalog 4, parent 9 and category
                // 12 end the path with 4/9/12.
                try {
                    // When no app handles ACTION_VIEW, the ActivityNotFoundException is caught and
                    // the tap has no visible effect.
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
