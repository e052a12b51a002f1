package de.selvivo.android.app.presentation.learningpath.card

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
    val context = LocalContext.current
    val isTablet = context.resources.getBoolean(2131034122)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131166187),
                top = dimensionResource(2131166185),
                end = dimensionResource(2131166187),
                bottom = dimensionResource(2131166185)
            ),
        shape = RoundedCornerShape(dimensionResource(2131165393)),
        elevation = dimensionResource(2131165463)
    ) {
        ConstraintLayout {
            val (headerIcon, title, description, button, divider) = createRefs()
            Icon(
                painter = painterResource(2131231504),
                contentDescription = "Status",
                modifier = Modifier
                    .padding(dimensionResource(2131166187))
                    .constrainAs(headerIcon) {
                        start.linkTo(parent.start)
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                    },
                tint = colorResource(2131100596)
            )
            Text(
                text = stringResource(2132018650),
                modifier = Modifier
                    .padding(top = dimensionResource(2131166185))
                    .constrainAs(title) {
                        start.linkTo(headerIcon.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(2131100596),
                fontSize = dimensionResource(2131166192).value.sp
            )
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(2131166187),
                        end = dimensionResource(2131166187)
                    )
                    .background(
                        colorResource(2131099818),
                        RoundedCornerShape(dimensionResource(2131165458))
                    )
                    .constrainAs(description) {
                        start.linkTo(parent.start)
                        top.linkTo(headerIcon.bottom)
                    }
            ) {
                Icon(
                    painter = painterResource(2131231246),
                    contentDescription = "Status",
                    modifier = Modifier.padding(
                        start = dimensionResource(2131166187),
                        top = dimensionResource(2131166187),
                        end = dimensionResource(2131166185),
                        bottom = dimensionResource(2131166187)
                    ),
                    tint = colorResource(2131099824)
                )
                Text(
                    text = stringResource(2132018651),
                    modifier = Modifier.padding(
                        top = dimensionResource(2131166187),
                        end = dimensionResource(2131166187),
                        bottom = dimensionResource(2131166187)
                    ),
                    color = colorResource(2131099824),
                    fontSize = dimensionResource(2131166192).value.sp
                )
            }
            Divider(
                modifier = Modifier
                    .padding(top = dimensionResource(2131166187))
                    .constrainAs(divider) {
                        start.linkTo(parent.start)
                        top.linkTo(description.bottom)
                    }
            )
            // Full width on phones, wrapped width on tablets.
            val buttonWidth = if (!isTablet) Modifier.fillMaxWidth() else Modifier.wrapContentWidth()
            SelvivoDefaultButton(
                stringResource(2132018219),
                buttonWidth
                    .padding(
                        start = dimensionResource(2131166187),
                        top = dimensionResource(2131166185),
                        end = dimensionResource(2131166187),
                        bottom = dimensionResource(2131166185)
                    )
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        top.linkTo(divider.bottom)
                    }
            ) {
                // Opens the learning path in the browser.
                val uri = Uri.parse(
                    "https://learning.example/#/learning-path/l/" + catalogId + "/" + parentCategoryId + "/" + categoryId
                )
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
