/*
 * Shows a full-screen notice for when there is no network connection. The whole screen is one tap
 * target: a tap calls onClick only if the application reports a network, and otherwise shows a
 * toast. Inside, a ConstraintLayout stacks an icon, a bold title and a message, each centred
 * horizontally.
 */
package de.selvivo.android.app.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import app.prefs.MessageHelper

@Composable
fun NoInternetConnectionComposable(onClick: () -> Unit) {
    val context = LocalContext.current

    // The network check runs inside the click handler, so each tap reads the connection state at
    // that moment rather than the state when the screen was composed.
    val application = SelvivoApplication.getInstance()

    val uiMessagesHandler = MessageHelper()
    // stringResource is a composable call and cannot run inside the non-composable clickable
    // lambda, so the toast text is resolved here first.
    val noConnectionToastText = stringResource(R.string.no_internet_connection)
    // Modifier order matters here: fillMaxSize comes before clickable, so the whole screen
    // responds to a tap, and the background is painted over that same full area.
    val cl_modifier = Modifier
        .fillMaxSize()
        .clickable {
            // Forward the click only while online, otherwise tell the user with a toast
            if (application.isNetworkAvailable) {
                onClick()
            } else {
                MessageHelper.showToast(context, noConnectionToastText)
            }
        }.background(color = colorResource(R.color.no_connection_background))


    ConstraintLayout(cl_modifier) {
        val (icon, title, textMessage) = createRefs()

        Icon(
            modifier = Modifier
                .size(120.dp)
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                },
            painter = painterResource(R.drawable.ic_wifi_slash2),
            contentDescription = null,
            tint = colorResource(R.color.no_connection_secondary)
        )

        // The title hangs below the icon, and its start and end links to the parent centre it
        // horizontally.
        Text(modifier = Modifier
            .padding(top = dimensionResource(R.dimen.space_xxl))
            .constrainAs(title) {
                top.linkTo(icon.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.connect_to_own_wifi),
            color = colorResource(R.color.no_connection_primary),
            fontSize = dimensionResource(R.dimen.text_size_title_2).value.sp,
            fontWeight = FontWeight.Bold)

        Text(modifier = Modifier
            .padding(dimensionResource(R.dimen.space_xl))
            .constrainAs(textMessage) {
                top.linkTo(title.bottom)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
                // Linking both top to the title and bottom to the parent centres the message
                // vertically in the space left below the title.
                bottom.linkTo(parent.bottom)
            },
            textAlign = TextAlign.Center,
            text = stringResource(id = R.string.connect_own_wifi_msg),
            color = colorResource(R.color.no_connection_secondary),
            fontSize = dimensionResource(R.dimen.text_size_body_2).value.sp)

    }
}
