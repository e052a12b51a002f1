/*
 * Shows an empty-state screen for the catalog: an image, a bold title and a centred grey message
 * on a full-size gray50 background. A packed vertical chain in a ConstraintLayout keeps the three
 * children together as one group. Linking each child to both sides of the parent centres it
 * horizontally.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import de.selvivo.android.R

@Composable
fun LPNoDataComposable() {

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.gray50))
    ) {
        val (emptyStateImage, emptyStateTitle, emptyStateText) = createRefs()
        // Keep image, title and text stacked together vertically
        createVerticalChain(emptyStateImage, emptyStateTitle, emptyStateText, chainStyle = ChainStyle.Packed)
        Image(modifier = Modifier.constrainAs(emptyStateImage) {
            // This top link and the bottom link on the last text anchor the chain to the parent,
            // so the packed group sits centred vertically.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }, painter = painterResource(id = R.drawable.empty_search),
            contentDescription = "No learning paths")
        Text(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.padding_normal))
                .constrainAs(emptyStateTitle) {
                    top.linkTo(emptyStateImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            text = stringResource(R.string.catalog_empty_state_title),
            fontSize = dimensionResource(id = R.dimen.big6).value.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.padding_large))
                .constrainAs(emptyStateText) {
                    top.linkTo(emptyStateTitle.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                },
            text = stringResource(R.string.lp_empty_text),
            fontSize = dimensionResource(id = R.dimen.big4).value.sp,
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.gray)
        )
    }

}
