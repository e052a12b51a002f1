/*
 * Renders one learning-path course card in Jetpack Compose from a CategoryItem and its
 * CategoryProgress, and lets the user open that course. The composable lays out a status icon,
 * title, activity summary, points line, two counter rows, a divider, an action button and a score
 * bar inside a single ConstraintLayout, switching several constraints on a tablet flag read from
 * resources. The three top-level helpers map progress.lastScore to an icon, a tint and a label.
 * All three use the same thresholds, so the card's status stays consistent. The button hands off
 * to LPStepViewModel.openCourse only when the content statistics show something to load; otherwise
 * it shows a dialog.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.app.AlertDialog
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.size.DurationFormat
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.stepview.LPStepViewModel
import model.CategoryItem
import model.CategoryProgress
import org.koin.androidx.compose.koinViewModel

/**
 * Reads its navigation flags from extras on every recomposition, not from saved state. The view
 * model defaults to the Koin-provided LPStepViewModel, so callers and previews can pass their own
 * instance instead.
 */
@Composable
fun LPCourseCardComposable(
    extras: Bundle,
    categoryItem: CategoryItem,
    viewModel: LPStepViewModel = koinViewModel(),
) {
    // When the key is missing this falls back to false; the value is later negated and passed to
    // openCourse as its last argument.
    val assignments = extras.getBoolean("assignments", false)
    // Bundle.getInt returns 0 when the key is absent, so a missing parent category id reaches
    // openCourse as 0 rather than failing.
    val titleCategoryId = extras.getInt("param_selected_parent_category_id")

    val context = LocalContext.current
    // This single resource flag drives every layout branch below: the progress label, the title's
    // end anchor, the button width and anchor, and the score row's width.
    val isTablet = context.resources.getBoolean(R.bool.is_big_tablet)

    // Read once into a local because Card takes the elevation as a Dp value.
    val cardElevation = dimensionResource(id = R.dimen.card_elevation)

    Card(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.default_padding),
                top = dimensionResource(id = R.dimen.small_padding),
                end = dimensionResource(id = R.dimen.default_padding),
                bottom = dimensionResource(id = R.dimen.small_padding)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        elevation = cardElevation
    ) {
        // All children are positioned by constraints, so the order in which they are emitted below
        // does not set their position on screen.
        ConstraintLayout {
            // Each reference is bound by exactly one constrainAs call. Refs such as
            // topRightProgress exist even when their composable is skipped, which is why title can
            // pick its end anchor by the same flag.
            val (
                header,
                title,
                subTitle,
                subTitleBottom,
                lessonsRow,
                videosRow,
                topRightIcon,
                topRightProgress,
                bottomRightRow,
                button,
                divider
            ) = createRefs()

            // The icon and tint both come from lastScore through the helpers at the bottom of the
            // file. For example, a score of 100 gives the finished icon in green, 40 gives the
            // open icon in blue, and 0 gives the new icon in the secondary text color.
            Icon(
                painter = painterResource(id = getProgressIconRes(categoryItem.progress)),
                contentDescription = "Status",
                tint = colorResource(id = getProgressTintRes(categoryItem.progress)),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.small_padding),
                    top = dimensionResource(id = R.dimen.small_padding),
                    end = dimensionResource(id = R.dimen.default_padding)
                )
                    .constrainAs(topRightIcon) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
            )

            // On tablets only, a text status label sits directly left of the status icon. It is
            // centered on the icon because it is linked to both the icon's top and bottom.
            if (isTablet) {
                Text(
                    text = stringResource(id = getProgressLabelRes(categoryItem.progress)),
                    fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
                    color = colorResource(id = R.color.lp_text_primary),
                    modifier = Modifier
                        .padding(
                            top = dimensionResource(id = R.dimen.small_padding)
                        )
                        .constrainAs(topRightProgress) {
                            top.linkTo(topRightIcon.top)
                            bottom.linkTo(topRightIcon.bottom)
                            end.linkTo(topRightIcon.start)
                        }
                )
            }

            Icon(
                painter = painterResource(id = R.drawable.lp_card_expand),
                contentDescription = "Status",
                tint = colorResource(id = R.color.lp_text_primary),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        top = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.default_padding)
                    )
                    .constrainAs(header) {
                        // Linking to the title's top and the subtitle's bottom centers this icon
                        // vertically across both text lines. The title then starts at this icon's
                        // end.
                        top.linkTo(title.top)
                        bottom.linkTo(subTitle.bottom)
                    }
            )

            Text(
                text = categoryItem.content.name,
                fontSize = dimensionResource(id = R.dimen.title_basic_default).value.sp,
                color = colorResource(id = R.color.lp_text_primary),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.default_padding),
                        end = dimensionResource(id = R.dimen.small_padding)
                    )
                    .constrainAs(title) {
                        top.linkTo(parent.top)
                        start.linkTo(header.end)
                        // The end anchor must match whichever status element is actually shown.
                        // fillToConstraints makes a long course name wrap inside that gap instead
                        // of running under the icon or label.
                        end.linkTo(if (isTablet) topRightProgress.start else topRightIcon.start)
                        width = Dimension.fillToConstraints
                    }
            )

            // The subtitle, the points line and both counter rows below are emitted only inside
            // this branch.
            val singleFindActivity = categoryItem.progress

            if (singleFindActivity != null) {
                // The arguments are passed to the format string in a fixed order: lesson count,
                // localized duration, then question count. The placeholders in lp_card_activities
                // must accept them in that order, or String.format will throw or misplace values.
                Text(
                    text = String.format(
                        stringResource(R.string.lp_card_activities),
                        singleFindActivity.lessons,
                        DurationFormat.formatDurationLocalized(
                            categoryItem.content.statistics.duration,
                            LocalContext.current
                        ),
                        singleFindActivity.questions
                    ),
                    fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
                    color = colorResource(id = R.color.lp_text_secondary),
                    modifier = Modifier
                        .constrainAs(subTitle) {
                            top.linkTo(title.bottom)
                            start.linkTo(title.start)
                        }
                )

                // Fills the points text with points first and coins second. It is anchored at the
                // parent's start, not the title's, so it lines up with the counter rows below
                // rather than with the title.
                Text(
                    text = String.format(
                        stringResource(id = R.string.book_finish_points_no_icon_text),
                        singleFindActivity.points,
                        singleFindActivity.coins
                    ),
                    fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
                    fontWeight = FontWeight.W500,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.default_padding),
                            top = dimensionResource(id = R.dimen.default_padding)
                        )
                        .constrainAs(subTitleBottom) {
                            top.linkTo(subTitle.bottom)
                            start.linkTo(parent.start)
                        }
                )

                // First counter row: the completed-lesson count goes in as lessons and the total
                // lesson count as duration, under the lessons icon and label.
                LPFeatureCardContentComposable(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.default_padding),
                            top = dimensionResource(id = R.dimen.small_padding)
                        )
                        .constrainAs(lessonsRow) {
                            top.linkTo(subTitleBottom.bottom)
                            start.linkTo(parent.start)
                        },
                    resId = R.drawable.lp_feature_card_lessons,
                    titleRes = R.string.lp_lessons,
                    lessons = singleFindActivity.lessonsCompleted,
                    duration = singleFindActivity.lessons
                )

                // Second counter row, stacked under the first: it passes question counts
                // (completed and total) in the same two parameters, under the videos icon and
                // label.
                LPFeatureCardContentComposable(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.default_padding),
                            top = dimensionResource(id = R.dimen.small_padding)
                        )
                        .constrainAs(videosRow) {
                            top.linkTo(lessonsRow.bottom)
                            start.linkTo(parent.start)
                        },
                    resId = R.drawable.lp_feature_card_videos,
                    titleRes = R.string.lp_videos,
                    lessons = singleFindActivity.questionsCompleted,
                    duration = singleFindActivity.questions
                )
            }

            // Separates the summary block from the action area. Both the tablet button and the
            // score row hang from its bottom edge.
            Divider(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.default_padding),
                        bottom = dimensionResource(id = R.dimen.small_padding)
                    )
                    .constrainAs(divider) {
                        top.linkTo(videosRow.bottom)
                        start.linkTo(parent.start)
                    }
            )

            // Any positive lastScore switches the label to continue; zero or a negative score
            // shows start. For example, 1 already reads continue.
            val btnContent =
                if (categoryItem.progress.lastScore > 0)
                    stringResource(id = R.string.lp_new_course_card_continue)
                else
                    stringResource(id = R.string.lp_new_course_card_start)

            // On tablets the button wraps its text, sits below the divider at the start and is
            // pinned to the card bottom, leaving room for the score row on its right. On phones it
            // fills the width and is stacked under the score row instead.
            SelvivoDefaultButton(
                modifier = (
                    if (isTablet)
                        Modifier
                            .wrapContentWidth()
                            .padding(
                                start = dimensionResource(id = R.dimen.default_padding),
                                end = dimensionResource(id = R.dimen.default_padding),
                                bottom = dimensionResource(id = R.dimen.small_padding)
                            )
                            .constrainAs(button) {
                                top.linkTo(divider.bottom)
                                start.linkTo(parent.start)
                                bottom.linkTo(parent.bottom)
                            }
                    else
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = dimensionResource(id = R.dimen.default_padding),
                                end = dimensionResource(id = R.dimen.default_padding),
                                bottom = dimensionResource(id = R.dimen.small_padding)
                            )
                            .constrainAs(button) {
                                top.linkTo(bottomRightRow.bottom)
                                start.linkTo(parent.start)
                            }
                    ),
                text = btnContent,
                onClick = {
                    // Content that has no duration and no items is not loaded yet
                    if (categoryItem.content.statistics.duration > 0
                        || categoryItem.content.statistics.lectureCount > 0
                        || categoryItem.content.statistics.questionCount > 0) {
                        // The view model receives the context, the parent category id from extras,
                        // the item itself and the inverted assignments flag.
                        viewModel.openCourse(context, titleCategoryId, categoryItem, !assignments)
                    } else {
                        // Reached when duration, lecture count and question count are all zero or
                        // less. The dialog only offers a dismiss button and does not open or load
                        // anything.
                        AlertDialog.Builder(context)
                            .setTitle(context.getString(R.string.queue_download_request_not_loaded_category_dilaog_title))
                            .setMessage(context.getString(R.string.queue_download_request_not_loaded_category_dilaog_body))
                            .setPositiveButton(
                                context.getString(R.string.info_dialog_continue)
                            ) { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            )

            // Resolved here because colorResource is composable and cannot be called inside the
            // background modifier's shape arguments.
            val bgColor = colorResource(id = R.color.lp_all_bg_secondary_light)

            // Holds the score bar and percentage text. On tablets it hugs the parent's end beside
            // the button; on phones it spans the card width below the divider. The bottom padding
            // is larger on tablets because the button, not this row, is then last in the column.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.default_padding),
                        top = dimensionResource(id = R.dimen.small_padding),
                        end = dimensionResource(id = R.dimen.default_padding),
                        bottom = dimensionResource(id = if (isTablet) R.dimen.default_padding else R.dimen.small_padding)
                    )
                    .background(bgColor, shape = RoundedCornerShape(dimensionResource(id = R.dimen.extra_small_padding)))
                    .constrainAs(bottomRightRow) {
                        top.linkTo(divider.bottom)
                        end.linkTo(parent.end)
                        // Only phones link the start edge as well, so the row stretches between
                        // both parent edges; on tablets it keeps its natural width, anchored at
                        // the end.
                        if (!isTablet) {
                            start.linkTo(parent.start)
                            width = Dimension.fillToConstraints
                        }
                    },
                horizontalArrangement = Arrangement.Start
            ) {
                // The score is treated as a percentage and scaled to the 0..1 range the indicator
                // expects, for example 75 becomes 0.75. Tablets use a fixed 250dp bar. On phones
                // weight(1F) gives the bar whatever width the percentage text leaves.
                LinearProgressIndicator(
                    modifier = (
                        if (isTablet)
                            Modifier.width(250.dp)
                        else
                            Modifier.fillMaxWidth().weight(1F)
                        ).padding(dimensionResource(id = R.dimen.default_padding))
                        .align(Alignment.CenterVertically),
                    progress = categoryItem.progress.lastScore.toFloat() / 100,
                    color = colorResource(id = R.color.lp_all_green_success),
                    backgroundColor = colorResource(id = R.color.lp_progress_bar_background),
                )
                // Prints the raw score with a literal percent sign, so a lastScore of 75 shows
                // 75%.
                Text(
                    text = String.format("%d%%", categoryItem.progress.lastScore),
                    color = colorResource(id = R.color.lp_text_secondary),
                    fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
                    modifier = Modifier
                        .padding(
                            end = dimensionResource(id = R.dimen.default_padding)
                        )
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}

/**
 * Only an exact score of 100 counts as finished; any other positive value, including values above
 * 100, counts as open; zero and below count as new. For example, 100 is finished, 30 is open and 0
 * is new.
 */
fun getProgressIconRes(categoryProgress: CategoryProgress) =
    when {
        categoryProgress.lastScore == 100 -> R.drawable.ic_lp_course_status_finished
        categoryProgress.lastScore > 0 -> R.drawable.ic_lp_course_status_open
        else -> R.drawable.lp_course_status_new
    }

/**
 * Uses the same thresholds as getProgressIconRes, so the status icon's tint always matches its
 * shape: green for finished, blue for open, secondary text color for new.
 */
fun getProgressTintRes(categoryProgress: CategoryProgress) =
    when {
        categoryProgress.lastScore == 100 -> R.color.lp_all_green_success
        categoryProgress.lastScore > 0 -> R.color.lp_all_blue
        else -> R.color.lp_text_secondary
    }

/**
 * Supplies the tablet-only status label using the same three score ranges. Changing a threshold
 * here without changing the icon and tint helpers would make the label and the icon disagree.
 */
fun getProgressLabelRes(categoryProgress: CategoryProgress) =
    when {
        categoryProgress.lastScore == 100 -> R.string.course_progress_label_done
        categoryProgress.lastScore > 0 -> R.string.course_progress_label_in_progress
        else -> R.string.course_progress_label_not_started
    }
