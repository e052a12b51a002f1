/*
 * Renders a learning-path card for a single SCORM course item. The top-right corner holds a status
 * icon and, on tablets only, a progress label. Beside them sit a course icon, the course title, a
 * fixed "1 course" subtitle, a divider and an action button. Every element is placed with
 * ConstraintLayout refs, each anchored to the parent or to a neighbour. The item's progress picks
 * the icon, its tint, the label and the button text. Clicking the button may activate the
 * assignment through the view model, then navigates to the SCORM web view route with a course URL.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.os.Bundle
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
import androidx.navigation.NavController
import api.urls.ApiUrls
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.navigation.NavigationRoute
import de.selvivo.android.app.presentation.learningpath.stepview.LPStepViewModel
import de.selvivo.android.service.ApiVersion
import model.CategoryItem
import model.Progress
import navigation.NavigationHelper
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

/**
 * Reads two flags from extras. The view model comes from Koin unless a caller passes one, which
 * lets it be swapped out.
 */
@Composable
fun LPScormCardComposable(
    navController: NavController,
    extras: Bundle,
    categoryItem: CategoryItem,
    viewModel: LPStepViewModel = koinViewModel()
) {
    // A missing key yields false, and false is the case in which the click calls
    // activateAssignment.
    val hasAssignments = extras.getBoolean("assignments", false)
    // getInt returns 0 when the key is absent, and that 0 is what activateAssignment would then
    // receive.
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")
    val context = LocalContext.current
    // This resource flag switches the tablet layout: it shows the progress label and gives the
    // button content width instead of full width.
    val isTablet = context.resources.getBoolean(R.bool.isTablet)

    Card(
        modifier = Modifier.fillMaxWidth().padding(
            start = dimensionResource(id = R.dimen.between_views_space_default),
            top = dimensionResource(id = R.dimen.between_views_content),
            end = dimensionResource(id = R.dimen.between_views_space_default),
            bottom = dimensionResource(id = R.dimen.between_views_content)
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        elevation = dimensionResource(id = R.dimen.step_card_elevation)
    ) {
        ConstraintLayout {
            // Seven refs are created, but top_right_corner_progress_state is attached to a
            // composable only when isTablet is true.
            val (
                header_icon_ref,
                title_ref,
                subtitle_ref,
                top_right_corner_progress_icon,
                top_right_corner_progress_state,
                btnState,
                divider_ref
            ) = createRefs()

            // This one Progress value drives the corner icon, its tint, the tablet label and the
            // button text below.
            val progress: Progress = categoryItem.progress
            Icon(
                painter = painterResource(progress.getIconMapping()),
                contentDescription = "Status",
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.between_views_content),
                    top = dimensionResource(id = R.dimen.between_views_content),
                    end = dimensionResource(id = R.dimen.between_views_space_default)
                ).constrainAs(top_right_corner_progress_icon) {
                    // Pins the status icon to the top-end corner, and the label and title line up
                    // against it.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                tint = colorResource(id = progress.getProgressIconTint())
            )

            // On phones no label exists, so the title's end constraint falls back to the icon.
            if (isTablet) {
                Text(
                    text = stringResource(progress.getProgressLabel()),
                    color = colorResource(R.color.colorPrimaryText),
                    fontSize = dimensionResource(R.dimen.text_size_small).value.sp,
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.between_views_content),
                    )
                        .constrainAs(top_right_corner_progress_state) {
                            // Linking both top and bottom to the icon centres the label vertically
                            // on it, just to its left.
                            end.linkTo(top_right_corner_progress_icon.start)
                            top.linkTo(top_right_corner_progress_icon.top)
                            bottom.linkTo(top_right_corner_progress_icon.bottom)
                        }
                )
            }

            Icon(
                painter = painterResource(R.drawable.ic_assignment_scorm_24),
                contentDescription = "Status",
                tint = colorResource(id = R.color.colorPrimaryText),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.between_views_space_default),
                    top = dimensionResource(id = R.dimen.between_views_space_default),
                    end = dimensionResource(id = R.dimen.between_views_space_default)
                ).constrainAs(header_icon_ref) {
                    // Linking top to the title and bottom to the subtitle centres the course icon
                    // across the two-line text block.
                    top.linkTo(title_ref.top)
                    bottom.linkTo(subtitle_ref.bottom)
                }
            )

            Text(
                text = categoryItem.content.name,
                color = colorResource(R.color.colorPrimaryText),
                fontSize = dimensionResource(R.dimen.text_size_content_name).value.sp,
                modifier = Modifier.padding(
                    top = dimensionResource(id = R.dimen.between_views_space_default),
                    end = dimensionResource(id = R.dimen.between_views_content)
                ).constrainAs(title_ref) {
                    top.linkTo(parent.top)
                    start.linkTo(header_icon_ref.end)
                    // Picks whichever corner element is actually laid out, so the title never
                    // constrains against the ref that has no composable on phones.
                    end.linkTo(if (isTablet) top_right_corner_progress_state.start else top_right_corner_progress_icon.start)
                    // fillToConstraints stretches the title between the course icon and the corner
                    // element, so a long name wraps instead of running under the status.
                    width = Dimension.fillToConstraints
                }
            )

            // The count is the literal 1 whatever the content, followed by the localized course
            // word.
            Text(
                text = "1 ${stringResource(R.string.course_title)}",
                color = colorResource(R.color.colorGrey),
                fontSize =  dimensionResource(R.dimen.text_size_small).value.sp,
                modifier = Modifier
                    .constrainAs(subtitle_ref) {
                        top.linkTo(title_ref.bottom)
                        start.linkTo(title_ref.start)
                    }
            )

            Divider(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.between_views_space_default))
                    .constrainAs(divider_ref) {
                        // Placed under the subtitle, so the card's header block ends here.
                        top.linkTo(subtitle_ref.bottom)
                        start.linkTo(parent.start)
                    }
            )

            // Full width on phones and wrapped content width on tablets.
            val buttonModifier = if (!isTablet) {
                Modifier.fillMaxWidth(1f)
            } else {
                Modifier.wrapContentWidth()
            }

            val buttonTextVal = stringResource(
                when {
                    // The order of these checks matters. For example, 100 gives "again", 45 gives
                    // "continue", and 0 or below gives "begin". Testing > 0 first would label a
                    // finished course as "continue".
                    progress.progress == 100 -> R.string.btn_again
                    progress.progress > 0 -> R.string.btn_continue
                    else -> R.string.btn_begin_activity
                }
            )

            // On click, the URL is built from the platform query, the content id,
            // return=close-webview, client=android and the latest ApiVersion. The version is
            // lowercased with Locale.ROOT so the device language cannot change it. The URL is
            // passed to ScormModuleRoute under the key PARAM_SCORM_MODULE_URL.
            SelvivoDefaultButton(
                modifier = buttonModifier.padding(
                    start = dimensionResource(R.dimen.between_views_space_default),
                    top = dimensionResource(R.dimen.between_views_content),
                    end = dimensionResource(R.dimen.between_views_space_default),
                    bottom = dimensionResource(R.dimen.between_views_content)
                ).constrainAs(btnState) {
                    // The button sits below the divider at the start edge, which makes it the
                    // card's last row.
                    top.linkTo(divider_ref.bottom)
                    start.linkTo(parent.start)
                },
                text = buttonTextVal,
                onClick = {
                    if (!hasAssignments) {
                        // Runs only when the assignments flag is false, and it is issued before
                        // the navigation call.
                        viewModel.activateAssignment(parentCategoryId, context)
                    }
                    // Opens the SCORM course in the web view screen
                    val version = ApiVersion.getLatest().toString().lowercase(Locale.ROOT)
                    val urlScorm =
                        "https://app.example/?${ApiUrls.PLATFORM_QUERY}#/scorm-course/${categoryItem.content.id}?return=close-webview&client=android&version=$version"
                    NavigationHelper.navigate(
                        navController,
                        NavigationRoute.ScormModuleRoute.INSTANCE.name,
                        mapOf(Pair("PARAM_SCORM_MODULE_URL", urlScorm))
                    )
                })
        }
    }
}
