/*
 * Draws one learning-path question-bank card inside a Material Card, placing every child with a
 * single ConstraintLayout whose references tie together the header, optional book references,
 * question counts, divider, progress row and buttons. The status icon, tint, label and bar all
 * come from categoryItem.progress.percentage. The title, mode text, attempt id and resumable flag
 * all come from categoryItem.content. A boolean resource picks between two layouts: phones stack
 * the progress row and the buttons full width below the divider, and tablets set the buttons side
 * by side with the progress row pinned to the right. Button clicks either go through
 * LPStepViewModel or start QOTDWebviewActivity directly with a QbankUrlType.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.os.Bundle
import androidx.compose.foundation.background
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
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.common.SelvivoOutlinedButton
import de.selvivo.android.app.presentation.learningpath.stepview.LPStepViewModel
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import model.CategoryItem
import org.koin.androidx.compose.koinViewModel

/**
 * Composable function that renders a Qbank card with its status, details,
 * action buttons and a progress bar.
 *
 * @param [extras] the Bundle containing data from the fragment
 * @param [categoryItem] the Qbank item
 * @param [viewModel] the ViewModel bound to this composable
 */
@Composable
fun LPQbankCardComposable(
    extras: Bundle,
    categoryItem: CategoryItem,
    viewModel: LPStepViewModel = koinViewModel()
) {
    // Both values come from the fragment's Bundle. A missing "assignments" key gives false, and a
    // missing parent category id gives getInt's default of 0, which is passed unchanged to
    // openQbankItem.
    val hasAssignments = extras.getBoolean("assignments", false)
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")
    val context = LocalContext.current
    // A true result from isCategoryItemAccessible disables the main button. It also forces the
    // outlined review button to appear and makes that button call openHome instead of opening the
    // review page.
    val actionButtonDisabled = viewModel.isCategoryItemAccessible(categoryItem)
    // Any non-zero content id counts as an existing attempt. It enables the last-attempt label,
    // the score suffix after the question count, the review action and the results button.
    val hasAttempt = categoryItem.content.id != 0
    // Read from a boolean resource, so which layout branch runs depends on the resource qualifiers
    // the device matches.
    val isTablet = context.resources.getBoolean(R.bool.is_tablet)

    // The outer padding spaces neighbouring cards apart. The corner radius and elevation also come
    // from dimension resources.
    Card(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                start = dimensionResource(id = R.dimen.spacing_x2),
                top = dimensionResource(id = R.dimen.spacing),
                end = dimensionResource(id = R.dimen.spacing_x2),
                bottom = dimensionResource(id = R.dimen.spacing)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)),
        elevation = dimensionResource(id = R.dimen.card_elevation)
    ) {
        ConstraintLayout {
            // All thirteen references are created up front, even though some children are only
            // composed conditionally. Another child links to such a reference only under the same
            // condition that composes it: the title uses the tablet status text only on tablets,
            // and the label links to the book references only when they exist.
            val (
                header_icon_ref,
                title_ref,
                subtitle_ref,
                book_references_ref,
                label_last_attempt_ref,
                row_qbank_questions_ref,
                top_right_corner_progress_icon,
                top_right_corner_progress_state,
                bottom_right_corner_progress_row,
                action_button_ref,
                review_button_ref,
                results_button_ref,
                divider_ref
            ) = createRefs()

            val progress = categoryItem.progress
            // This status mapping is shared by the icon, the tint and the tablet label. Exactly
            // 100 is completed, any other positive value (even one above 100) is in progress, and
            // zero or negative is unseen. For example, 40 gives ic_in_progress with the
            // lpc_in_progress tint.
            val icon = when {
                progress.percentage == 100 -> R.drawable.ic_completed
                progress.percentage > 0 -> R.drawable.ic_in_progress
                else -> R.drawable.ic_unseen
            }
            val iconTint = when {
                progress.percentage == 100 -> R.color.lpc_completed
                progress.percentage > 0 -> R.color.lpc_in_progress
                else -> R.color.lpc_unseen
            }

            // Pinned to the card's top-right corner. The title and the tablet status label both
            // anchor to its edges.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "Status",
                tint = colorResource(id = iconTint),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing),
                        top = dimensionResource(id = R.dimen.spacing),
                        end = dimensionResource(id = R.dimen.spacing_x2)
                    )
                    .constrainAs(top_right_corner_progress_icon) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
            )

            // Only tablets show the textual status. The title's end constraint checks the same
            // flag, so it never links to this reference on phones.
            if (isTablet)
            {
                val statusName = stringResource(
                   when{
                       progress.percentage == 100 -> R.string.completed
                       progress.percentage > 0 -> R.string.in_progress
                       else -> R.string.unseen
                   }
                )
                Text(
                    text = statusName,
                    color = colorResource(id = R.color.primary_color),
                    fontSize = dimensionResource(id = R.dimen.text_martial).value.sp,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.spacing))
                        .constrainAs(top_right_corner_progress_state) {
                            // Vertically centred on the status icon and placed just to its left.
                            top.linkTo(top_right_corner_progress_icon.top)
                            bottom.linkTo(top_right_corner_progress_icon.bottom)
                            end.linkTo(top_right_corner_progress_icon.start)
                        },
                )
            }

            // Vertically centred across the title-plus-subtitle block, because its top links to
            // the title and its bottom to the subtitle.
            Icon(
                painter = painterResource(id = R.drawable.ic_book),
                contentDescription = "Status",
                tint = colorResource(id = R.color.primary_color),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_x2),
                        top = dimensionResource(id = R.dimen.spacing_x2),
                        end = dimensionResource(id = R.dimen.spacing_x2),
                    )
                    .constrainAs(header_icon_ref) {
                        top.linkTo(title_ref.top)
                        bottom.linkTo(subtitle_ref.bottom)
                    },
            )

            Text(
                text = categoryItem.content.name,
                color = colorResource(id = R.color.primary_color),
                fontSize = dimensionResource(id = R.dimen.text_medium).value.sp,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_x2),
                        end = dimensionResource(id = R.dimen.spacing)
                    )
                    .constrainAs(title_ref) {
                        top.linkTo(parent.top)
                        start.linkTo(header_icon_ref.end)
                        // fillToConstraints stretches the title between the book icon and whatever
                        // sits to its right. Long names therefore wrap instead of running under
                        // the status icon or label.
                        end.linkTo(if (isTablet) top_right_corner_progress_state.start else top_right_corner_progress_icon.start)
                        width = Dimension.fillToConstraints
                    }
            )

            // Only the "tutor" mode gets its own text. "test" and any other mode value share the
            // test wording.
            val assignedText: String = stringResource(
                when (categoryItem.content.mode) {
                    "test" -> R.string.learningpath_qbank_test_assigned_to_you
                    "tutor" -> R.string.learningpath_qbank_tutor_assigned_to_you
                    else -> R.string.learningpath_qbank_test_assigned_to_you
                }
            )
            Text(
                text = assignedText,
                color = colorResource(id = R.color.lpc_unseen),
                fontSize = dimensionResource(id = R.dimen.text_martial).value.sp,
                modifier = Modifier
                    .constrainAs(subtitle_ref) {
                        top.linkTo(title_ref.bottom)
                        start.linkTo(title_ref.start)
                    }
            )

            val bookReferencesList = categoryItem.content.bookReferences
            val hasBookReferences = !bookReferencesList.isNullOrEmpty()

            // When there are no references this text is not composed. The last-attempt label then
            // attaches to the subtitle instead.
            if (hasBookReferences) {
                // Joins the references as bullet lines with no trailing newline. For example, ["Ch
                // 1", "Ch 2"] becomes "• Ch 1\n• Ch 2".
                val bookReferencesWithBullets = buildString {
                    bookReferencesList.forEachIndexed { index, item ->
                        append("• $item")
                        if (index != bookReferencesList.lastIndex) {
                            append("\n")
                        }
                    }
                }
                Text(
                    text = bookReferencesWithBullets,
                    color = colorResource(id = R.color.primary_color_darker),
                    fontSize = dimensionResource(id = R.dimen.text_martial).value.sp,
                    modifier = Modifier
                        .padding(start = dimensionResource(id = R.dimen.spacing_x2), top = dimensionResource(id = R.dimen.spacing_x2))
                        .constrainAs(book_references_ref) {
                            top.linkTo(subtitle_ref.bottom)
                            start.linkTo(parent.start)
                        },
                )
            }

            // Without an attempt the label is empty but still composed, because the question-count
            // row is linked below it. Its top padding therefore still takes vertical space.
            val lastAttemptText = if (hasAttempt) {
                stringResource(R.string.last_attempted)
            } else {
                ""
            }

            Text(
                text = lastAttemptText,
                color = colorResource(id = R.color.primary_color_darker),
                fontSize = dimensionResource(id = R.dimen.text_msmall).value.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing_x2), top = dimensionResource(id = R.dimen.spacing_x2))
                    .constrainAs(label_last_attempt_ref) {
                        // Falls back to the subtitle when the book reference block was not
                        // composed.
                        top.linkTo(if (hasBookReferences) book_references_ref.bottom else subtitle_ref.bottom)
                        start.linkTo(parent.start)
                    }
            )

            // The total passed as categoryCount is answered plus unanswered, so 12 answered and 8
            // unanswered give 20. The extra text after the count is added only once an attempt
            // exists.
            LPFeatureCardContentComposable(
                modifierForLayout = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_x2)
                    )
                    .constrainAs(row_qbank_questions_ref) {
                        top.linkTo(label_last_attempt_ref.bottom)
                        start.linkTo(parent.start)
                    },
                iconId = R.drawable.ic_book,
                totalText = R.string.learningpath_qbank_totalQuestions,
                categoryCount = categoryItem.progress.answeredCount + categoryItem.progress.unansweredCount,
                correctCount = categoryItem.progress.correctCount,
                categoryCountText =  if (hasAttempt) {
                    // Produces " / " followed by the formatted score resource string.
                    // String.format here uses the device's default locale.
                    String.format(" / %s", stringResource(R.string.lpStepQbankPer1000, categoryItem.progress.score))
                } else {
                    ""
                })

            Divider(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.spacing_x2),
                        bottom = dimensionResource(id = R.dimen.spacing)
                    )
                    .constrainAs(divider_ref) {
                        // Separates the content from the action area. Every action-area child
                        // links below it, either directly or through the progress row.
                        top.linkTo(row_qbank_questions_ref.bottom)
                        start.linkTo(parent.start)
                    },
            )

            // On phones the main button is full width and linked under the progress row, so the
            // vertical order is divider, progress row, then buttons. On tablets it wraps its
            // content and starts a horizontal row of buttons under the divider at the left.
            val actionButtonModifier = if (!isTablet) {
                Modifier
                    .fillMaxWidth(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_x2),
                        end = dimensionResource(id = R.dimen.spacing_x2),
                        bottom = dimensionResource(id = R.dimen.spacing)
                    )
                    .constrainAs(action_button_ref) {
                        top.linkTo(bottom_right_corner_progress_row.bottom)
                        start.linkTo(parent.start)
                    }
            } else {
                Modifier
                    .wrapContentWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_x2),
                        end = dimensionResource(id = R.dimen.spacing_x2),
                        bottom = dimensionResource(id = R.dimen.spacing)
                    )
                    .constrainAs(action_button_ref) {
                        top.linkTo(divider_ref.bottom)
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
            }

            SelvivoDefaultButton(
                text = stringResource(when {
                    // A positive id that is resumable reads resume_test, and a positive id that is
                    // not resumable reads new_test. A zero or negative id reads start_test. The
                    // click handler below picks RESUME_TEST or CREATE_ATTEMPT_SLUG from the
                    // resumable flag alone, not from the id.
                    categoryItem.content.id > 0 -> if(categoryItem.content.isResumable) R.string.resume_test else R.string.new_test
                    else -> R.string.start_test
                }),
                modifier = actionButtonModifier,
                isEnabled = !actionButtonDisabled,
                onClick = {
                    if(categoryItem.content.isResumable){
                        // The assignment is activated only when the Bundle carries no "assignments"
                        // flag or carries it as false.
                        viewModel.openQbankItem(context,parentCategoryId,categoryItem,QbankUrlType.RESUME_TEST,activateAssignment = !hasAssignments)
                    }else {
                        // Non-resumable items, including ones never attempted, request a new
                        // attempt through the view model.
                        viewModel.openQbankItem(context,parentCategoryId,categoryItem,QbankUrlType.CREATE_ATTEMPT_SLUG,activateAssignment = !hasAssignments)
                    }
                }
            )

            // The review button appears after an attempt or whenever the main button is disabled.
            // The results button needs hasAttempt, so whenever results is composed, this button is
            // composed too and the results button's constraints can link to it.
            if (hasAttempt || actionButtonDisabled) {
                // Phones stack this button under the main button at full width. Tablets place it
                // to the right of the main button on the same row.
                val reviewButtonModifier = if (!isTablet) {
                    Modifier
                        .fillMaxWidth(1f)
                        .constrainAs(review_button_ref) {
                            top.linkTo(action_button_ref.bottom)
                            start.linkTo(parent.start)
                        }
                } else {
                    Modifier
                        .wrapContentWidth()
                        .constrainAs(review_button_ref) {
                            top.linkTo(divider_ref.bottom)
                            // On tablets each outlined button starts where the previous one ends,
                            // forming a row after the main button.
                            start.linkTo(action_button_ref.end)
                            bottom.linkTo(parent.bottom)
                        }
                }
                SelvivoOutlinedButton(
                    modifier = reviewButtonModifier
                        .padding(
                            start = dimensionResource(id = R.dimen.spacing_x2),
                            end = dimensionResource(id = R.dimen.spacing_x2),
                            bottom = dimensionResource(id = R.dimen.spacing)
                        ),
                    text = when {
                        // A disabled main button turns this into a review-test button whose click
                        // only calls openHome.
                        actionButtonDisabled -> stringResource(R.string.reviewTest)
                        else -> stringResource(R.string.lpStepQbankReviewEdit)
                    },
                    onClick = {
                        if (actionButtonDisabled) {
                            viewModel.openHome()
                        } else {
                            // The webview receives a fresh QbankItem that carries only the attempt
                            // id taken from content.id.
                            val qbankItem = QbankItem()
                            qbankItem.setId(categoryItem.content.id)
                            context.startActivity(
                                QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.REVIEW_TEST)
                            )
                        }
                    }
                )
            }

            // Results opens the same webview activity as review, but with SHOW_RESULTS instead of
            // REVIEW_TEST.
            if(hasAttempt){
                val resultsButtonModifier = if (!isTablet) {
                    Modifier
                        .fillMaxWidth(1f)
                        .constrainAs(results_button_ref) {
                            // On phones this links below the review button, continuing the
                            // vertical stack.
                            top.linkTo(review_button_ref.bottom)
                            start.linkTo(parent.start)
                        }
                } else {
                    Modifier
                        .wrapContentWidth()
                        .constrainAs(results_button_ref) {
                            top.linkTo(divider_ref.bottom)
                            start.linkTo(review_button_ref.end)
                            bottom.linkTo(parent.bottom)
                        }
                }
                SelvivoOutlinedButton(
                    modifier = resultsButtonModifier
                        .padding(
                            start = dimensionResource(id = R.dimen.spacing_x2),
                            end = dimensionResource(id = R.dimen.spacing_x2),
                            bottom = dimensionResource(id = R.dimen.spacing)
                        ),
                    text = stringResource(R.string.results),
                    onClick = {
                        val qbankItem = QbankItem()
                        qbankItem.setId(categoryItem.content.id)
                        context.startActivity(
                            QOTDWebviewActivity.createIntent(context, qbankItem, QbankUrlType.SHOW_RESULTS)
                        )
                    }
                )
            }

            // The padding is applied before the background, so the rounded colour fill is inset
            // from the row's outer edges. Tablets use a larger bottom spacing because on tablets
            // nothing is linked below this row.
            Row(
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.spacing_x2),
                        top = dimensionResource(id = R.dimen.spacing),
                        end = dimensionResource(id = R.dimen.spacing_x2),
                        bottom = dimensionResource(id = if (isTablet) R.dimen.spacing_x2 else R.dimen.spacing)
                    )
                    .background(
                        colorResource(id = R.color.lpFeatureCardBackgroundColor),
                        RoundedCornerShape(dimensionResource(id = R.dimen.lpFeatureCardRoundedCornerSize))
                    )
                    .constrainAs(bottom_right_corner_progress_row) {
                        top.linkTo(divider_ref.bottom)
                        end.linkTo(parent.end)
                        // Only phones link the start edge and fill to constraints, so the row
                        // spans the card. On tablets the row keeps its content width and stays
                        // anchored to the card's right edge.
                        if (!isTablet) {
                            start.linkTo(parent.start)
                            width = Dimension.fillToConstraints
                        }
                    }
            ) {
                // Phones stretch the progress bar, tablets give it a fixed width
                val progressBarModifier = if (!isTablet) {
                    // On phones the weight lets the bar take whatever width the percentage text
                    // leaves free. On tablets the bar has a fixed 250dp width.
                    Modifier
                        .fillMaxWidth(1f)
                        .weight(1f, true)
                        .padding(dimensionResource(id = R.dimen.spacing_x2))
                } else {
                    Modifier
                        .width(250.dp)
                        .padding(dimensionResource(id = R.dimen.spacing_x2))
                }
                // The percentage is scaled to the 0..1 range the indicator expects, so 45 becomes
                // 0.45. The same value is shown beside the bar as "45%".
                LinearProgressIndicator(
                    progress = categoryItem.progress.percentage / 100f,
                    modifier = progressBarModifier.align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.lpc_completed),
                    backgroundColor = colorResource(id = R.color.lpc_progress_background)
                )
                Text(
                    text = String.format("%d%%", categoryItem.progress.percentage),
                    color = colorResource(id = R.color.lpc_unseen),
                    fontSize = dimensionResource(id = R.dimen.text_martial).value.sp,
                    modifier = Modifier
                        .padding(end = dimensionResource(id = R.dimen.spacing_x2))
                        .align(Alignment.CenterVertically)
                )
            }
        }
    }
}
