/*
 * Renders one learning-path card for a Category: a header with the title, the catalog title, an
 * optional SVG icon, and either a check-mark badge or a start/continue button, followed by an
 * optional collapsible description. Taps on the button go out through onClickActionButton. All
 * other state is local and survives recomposition through remember. A nullable Boolean holds the
 * expansion state, and both the description label and the arrow button toggle it.
 * AnimatedVisibility reads that Boolean to show the text, and a LaunchedEffect keyed on it
 * animates an Animatable whose frames are copied into currentRotation, which rotates the arrow
 * icon.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ImageSVG
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.model.Category

import kotlinx.coroutines.launch

/**
 * The card never changes the category it is given. Its only output is the button callback, and
 * completed categories show no button at all.
 */
@Composable
fun LPHeaderCardComposable(category: Category, onClickActionButton: () -> Unit) {
    // Scope tied to this composable's lifetime. The rotation coroutine is launched here rather
    // than in the effect's own scope, so a key change does not cancel it through the effect.
    // Instead, a newer animateTo on the same Animatable cancels the running animation.
    val coroutineScope = rememberCoroutineScope()

    // Three states: null means the description was never toggled, so the effect skips the
    // arrow animation on the first composition and the arrow stays at 0 degrees. The first tap
    // turns null into true.
    val isDescriptionExpanded = remember { mutableStateOf<Boolean?>(null) }
    // Collapsing turns the arrow forward, expanding turns it back
    val rotationDelta = if (isDescriptionExpanded.value == false) 180 else -180

    // True only when the category's assignment status equals the completed status value. The safe
    // call lets a category without assignmentsDetail compose without throwing.
    val isCompleted = category.assignmentsDetail?.status == Status.COMPLETED.getStatus()

    // Plain-state mirror of the animated angle. The arrow Icon reads it for rotate, and each new
    // animation target is computed from it.
    val currentRotation = remember { mutableStateOf(0f) }
    // Starts at currentRotation's initial 0 degrees. Because it is remembered, the same Animatable
    // and its value persist between toggles.
    val rotation = remember { Animatable(currentRotation.value) }
    // Duration of one half-turn of the arrow, passed to tween.
    val rotationTimeMs = 250

    // Runs when the toggle state changes; rotates the arrow once the description has been toggled
    LaunchedEffect(isDescriptionExpanded.value) {
        // This null check is what keeps the arrow still until the first toggle. Before that,
        // the effect runs without launching anything.
        if (isDescriptionExpanded.value != null)
            // Trace: the first tap sets true, so the delta is -180 and the target is 0 + -180 =
            // -180. The next tap sets false, so the delta is 180 and the target is -180 + 180 = 0.
            // The target is relative to whatever angle currentRotation holds when the effect runs,
            // so a tap during an animation starts from the partial angle.
            coroutineScope.launch {
                // The trailing block runs on each animation frame and copies the Animatable's
                // value into currentRotation, so the Icon recomposes with every intermediate
                // angle.
                rotation.animateTo(
                    currentRotation.value + rotationDelta,
                    animationSpec = tween(rotationTimeMs)
                ) { currentRotation.value = value }
            }
    }


    Card(
        elevation = dimensionResource(id = R.dimen.card_elevation),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.small_card_to_background_corner_radius)),
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.medium_margin),
                top = dimensionResource(id = R.dimen.very_small_margin),
                end = dimensionResource(id = R.dimen.medium_margin),
                bottom = dimensionResource(id = R.dimen.very_small_margin),
            )
    ) {
        Column {
            // Header area: constraints place the icon on the right, the texts on the left and the
            // action control at the bottom left.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.medium_margin))
            ) {
                // Exactly one of the two branches below constrains buttonRef (check badge or
                // button), so the subtitle's bottom link always has a target.
                val (titleRef, infoRef, imageRef, buttonRef) = createRefs()

                // The icon is drawn only when present. The title and subtitle test the same null
                // to decide where their end edge attaches.
                category.icon?.let {
                    ImageSVG(
                        modifier = Modifier
                            .size(96.dp, 150.dp)
                            .constrainAs(imageRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                            },
                        data = it
                    )
                }

                Text(
                    text = category.title,
                    modifier = Modifier
                        .constrainAs(titleRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            // Without an icon the title spans to the parent's end. With one it
                            // stops at the icon's start so the text does not run under the image.
                            // fillToConstraints makes the width follow those links, so long titles
                            // wrap.
                            end.linkTo(
                                if (category.icon == null)
                                    parent.end
                                else
                                    imageRef.start
                            )
                            width = Dimension.fillToConstraints
                        },
                    fontSize = dimensionResource(id = R.dimen.h5_text_size).value.sp
                )

                // Read here because dimensionResource is composable and cannot be called inside
                // the non-composable constrainAs block.
                val subtitleBottomMargin = dimensionResource(id = R.dimen.medium_margin)

                // Subtitle chained between the title and the action control: its top links to the
                // title's bottom, and its bottom links to buttonRef's top with the margin read
                // above, plus its own bottom padding.
                Text(
                    text = category.catalog.title,
                    modifier = Modifier
                        .padding(
                            bottom = dimensionResource(id = R.dimen.small_margin)
                        )
                        .constrainAs(infoRef) {
                            top.linkTo(titleRef.bottom)
                            start.linkTo(titleRef.start)
                            end.linkTo(
                                if (category.icon == null)
                                    parent.end
                                else
                                    imageRef.start
                            )
                            bottom.linkTo(buttonRef.top, subtitleBottomMargin)
                            width = Dimension.fillToConstraints
                        },
                    color = colorResource(R.color.boulder_x),
                    fontSize = dimensionResource(id = R.dimen.bodyH3_text_size).value.sp
                )

                // Completed categories get a check-mark badge instead of a button, so
                // onClickActionButton cannot be triggered from this card.
                if (isCompleted) {
                    Card(
                        modifier = Modifier
                            .wrapContentSize()
                            .constrainAs(buttonRef) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
                        backgroundColor = colorResource(R.color.lotion),
                        elevation = 0.dp
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null
                        )
                    }
                } else {
                    // A category with assignments shows the continue label; otherwise the start
                    // label is shown.
                    SelvivoDefaultButton(
                        text = stringResource(
                            id = if (category.hasAssignments()) R.string.label_continue else R.string.label_start
                        ),
                        modifier = Modifier
                            .wrapContentSize()
                            .constrainAs(buttonRef) {
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                            },
                        onClick = { onClickActionButton() }
                    )
                }
            }

            // The whole description section, divider included, is skipped when the description is
            // null or empty.
            category.description?.let { description ->
                if (description.isNotEmpty())
                    // animateContentSize smooths the height change as the description text appears
                    // or disappears.
                    ConstraintLayout(
                        modifier = Modifier.animateContentSize()
                    ) {
                        val (dividerRef, descImageRef, descEndRef, descTextRef, descriptionRef) = createRefs()

                        Divider(
                            modifier = Modifier.constrainAs(dividerRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                        )

                        Image(
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(id = R.dimen.medium_margin),
                                    top = dimensionResource(id = R.dimen.medium_margin),
                                    end = dimensionResource(id = R.dimen.very_small_margin),
                                    bottom = dimensionResource(id = R.dimen.very_small_margin)
                                )
                                .constrainAs(descImageRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(parent.start)
                                },
                            painter = painterResource(id = R.drawable.ic_description),
                            contentDescription = null
                        )

                        // The string resource is used as a format pattern with the category title
                        // filled in. Tapping this label toggles the description just as the arrow
                        // button does.
                        Text(
                            text = stringResource(id = R.string.description).format(category.title),
                            fontSize = dimensionResource(id = R.dimen.bodyH3_text_size).value.sp,
                            modifier = Modifier
                                .clickable {
                                    // Toggle rule shared with the arrow button: null becomes true,
                                    // otherwise the value is negated, so the state never returns
                                    // to null after the first tap. The !! is reached only after
                                    // the value was checked as non-null.
                                    isDescriptionExpanded.value = if (isDescriptionExpanded.value == null)
                                        true
                                    else
                                        !isDescriptionExpanded.value!!
                                }
                                .padding(
                                    top = dimensionResource(id = R.dimen.medium_margin),
                                    bottom = dimensionResource(id = R.dimen.medium_margin)
                                )
                                .constrainAs(descTextRef) {
                                    top.linkTo(parent.top)
                                    start.linkTo(descImageRef.end)
                                    end.linkTo(descEndRef.start)
                                    width = Dimension.fillToConstraints
                                }
                        )

                        // Called by its full name so the top-level AnimatedVisibility is used
                        // rather than the ColumnScope variant offered by the enclosing Column.
                        // Only true shows the text; both null (never toggled) and false keep it
                        // hidden.
                        androidx.compose.animation.AnimatedVisibility(
                            visible = isDescriptionExpanded.value == true,
                            modifier = Modifier
                                .constrainAs(descriptionRef) {
                                    top.linkTo(descTextRef.bottom)
                                    start.linkTo(descImageRef.end)
                                    end.linkTo(descEndRef.start)
                                    bottom.linkTo(parent.bottom)
                                    width = Dimension.fillToConstraints
                                }
                        ) {
                            Text(
                                text = description,
                                modifier = Modifier
                                    .padding(
                                        bottom = dimensionResource(id = R.dimen.very_small_margin)
                                    ),
                                fontSize = dimensionResource(id = R.dimen.bodyH3_text_size).value.sp
                            )
                        }

                        // Same toggle as the label. Placed at the top end, it defines descEndRef,
                        // which bounds the label and the description text on the right.
                        IconButton(
                            onClick = {
                                isDescriptionExpanded.value = if (isDescriptionExpanded.value == null)
                                    true
                                else
                                    !isDescriptionExpanded.value!!
                            },
                            modifier = Modifier
                                .padding(
                                    start = dimensionResource(id = R.dimen.very_small_margin),
                                    top = dimensionResource(id = R.dimen.very_small_margin),
                                    end = dimensionResource(id = R.dimen.medium_margin)
                                )
                                .constrainAs(descEndRef) {
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                }
                        ) {
                            // The angle comes from currentRotation: 0 before any tap, -180 after a
                            // finished expand, and back to 0 after a finished collapse.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_up_arrow),
                                contentDescription = null,
                                modifier = Modifier.rotate(currentRotation.value)
                            )
                        }
                    }
            }
        }
    }
}
