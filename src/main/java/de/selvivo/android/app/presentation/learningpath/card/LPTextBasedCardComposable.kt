/*
 * Renders one learning-path item as a full-width card with a certificate icon beside the item
 * name, the instructional text, and one tappable row for each link. Data flows one way from
 * categoryItem: the name is read from item(), and its details supply both the body text and the
 * link list. A tap on a link row is the only interaction, and it opens the link's URL in an
 * external app.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

import de.selvivo.android.R

import model.CategoryItem

/**
 * Stateless and recomposed whenever categoryItem changes; the card height grows with the text
 * length and the number of links.
 */
@Composable
fun LPTextBasedCardComposable(
    categoryItem: CategoryItem,
) {
    val context = LocalContext.current
    // Details are read once and reused for the body and the links, while item() is called again
    // further down for the name.
    val details = categoryItem.item().details
    // The padding on the card's own modifier acts as an outer margin around it, separate from the
    // inner content padding set on the Column.
    Card(
        elevation = dimensionResource(R.dimen.small_card_elevation),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.simple_step_margin_start),
                top = dimensionResource(R.dimen.simple_step_content_padding),
                end = dimensionResource(R.dimen.simple_step_margin_start),
                bottom = dimensionResource(R.dimen.simple_step_content_padding),
            ),

    ) {
        // One dimension sets the inner padding on all four sides and is reused for both vertical
        // spacers below, so changing it moves all of them together.
        Column(Modifier.padding(dimensionResource(R.dimen.simple_step_margin_start))) {
            Row() {
                Icon(
                    painter = painterResource(R.drawable.ic_module_certificate),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.top_bottom_card_image_inner_size))
                        .align(Alignment.CenterVertically),
                )
                Text(
                    text = categoryItem.item().name,
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.simple_step_content_padding)),
                    fontSize = dimensionResource(R.dimen.lp_text_size_title).value.sp,
                )
            }

            Spacer(Modifier.size(dimensionResource(R.dimen.simple_step_margin_start)))
            // The body and link texts share a single size dimension, converted from dp to sp by
            // reusing its number.
            Text(
                text = details.instructionalText,
                fontSize = dimensionResource(R.dimen.container_margin_small).value.sp,
            )
            Spacer(Modifier.size(dimensionResource(R.dimen.simple_step_margin_start)))
            // Rows appear in list order, and an empty list leaves the card ending after the second
            // spacer.
            for (link in details.links) {
                Row(
                    Modifier
                        .clickable {
                            // Hands the URL to whichever app handles ACTION_VIEW. The tap is
                            // ignored when no app does, and Uri.parse accepts any string without
                            // validating it.
                            try {
                                // Only ActivityNotFoundException is caught, so any other exception
                                // thrown by startActivity leaves the click handler.
                                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
                            } catch (e: ActivityNotFoundException) {
                            }
                        },
                ) {
                    // The arrow is tinted in the same primary colour as the link text, so the
                    // whole row reads as a single tappable link.
                    Icon(
                        painter = painterResource(R.drawable.ic_next_black),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.small_icon))
                            .align(Alignment.CenterVertically),
                        tint = colorResource(R.color.color_primary),
                    )
                    Text(
                        text = link.text,
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.simple_step_content_padding)),
                        fontSize = dimensionResource(R.dimen.container_margin_small).value.sp,
                        color = colorResource(R.color.color_primary),
                    )
                }
            }
        }
    }
}
