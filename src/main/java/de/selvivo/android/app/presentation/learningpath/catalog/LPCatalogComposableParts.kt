/*
 * Pieces of the learning-path catalog screen that all work on the same MutableState values owned
 * by the caller. The grid's cards write the selected category and the dialog flags. The due-date
 * and remove dialogs read those values and reset them when they close. The suspend check opens the
 * due-date dialog once the view model sends an event. Neither dialog looks at its own shown flag,
 * so the caller decides when each one is composed. Saving a due date passes through a network
 * check and then calls the view model's addToStudyPlanner.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.prefs.MessageHelper
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.presentation.learningpath.card.LPCardEmptyStateComposable
import de.selvivo.android.app.presentation.learningpath.common.EditDueDateDialogComposable
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.common.SetDueDateDialogComposable
import de.selvivo.android.model.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits for the view model's next event (a learning path taken into the study planner) and then
 * opens the due-date dialog to set a new due date for it.
 */
suspend fun LPCatalogComposableDueDateCheck(
    viewModel: LPCatalogViewModel,
    activity: ComponentActivity,
    setDueDateDialogShown: MutableState<Boolean>,
    shouldEditDueDate: MutableState<Boolean>,
    currentDueDate: MutableState<String?>,
) {
    // Suspends until the channel delivers one element; the element itself is discarded and only
    // its arrival matters. Each call handles exactly one event.
    viewModel.eventChannel.receive()
    // If the activity is going away, the shared state is left untouched, so no dialog is requested
    // for a screen that is closing.
    if (activity.isFinishing) return
    // Forces set mode with no preset date, so the dialog below goes to SetDueDateDialogComposable
    // rather than the edit variant.
    shouldEditDueDate.value = false
    currentDueDate.value = null
    setDueDateDialogShown.value = true
}

/**
 * Asks whether the selected learning path leaves the study planner. Neither the view model nor the
 * repository has a call that removes it, so both buttons close the dialog.
 */
@Composable
fun LPCatalogComposableRemoveDialog(
    setRemoveDialogShown: MutableState<Boolean>,
    viewModel: LPCatalogViewModel,
    selectedCategory: MutableState<Category?>,
    activity: ComponentActivity,
) {
    Surface(shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))) {
        Column(modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding))) {
            Text(text = stringResource(id = R.string.delete_action_title), fontWeight = FontWeight.Bold)
            // Falls back to an empty line when no category is selected.
            Text(
                text = selectedCategory.value?.title ?: "",
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.default_padding))
            )
            Row {
                // Both buttons only clear the flag; the selected category stays set until a card
                // overwrites it.
                SelvivoDefaultButton(text = stringResource(id = R.string.button_cancel)) {
                    setRemoveDialogShown.value = false
                }
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.small_padding)))
                SelvivoDefaultButton(text = stringResource(id = R.string.delete)) {
                    setRemoveDialogShown.value = false
                }
            }
        }
    }
}

/**
 * Sets (or, with [shouldEditDueDate], edits) the due date of the selected learning path. Saving
 * takes the path into the study planner with that date; without a network the user is told so.
 */
@Composable
fun LPCatalogComposableDueDateDialog(
    setDueDateDialogShown: MutableState<Boolean>,
    shouldEditDueDate: MutableState<Boolean>,
    currentDueDate: MutableState<String?>,
    application: SelvivoApplication,
    selectedCategory: MutableState<Category?>,
    uiMessagesHandler: MessageHelper,
    activity: ComponentActivity,
    networkWarningText: String,
    viewModel: LPCatalogViewModel,
    userUid: String?,
) {
    // Clears all three values together, so the next opening starts in set mode with no date unless
    // a card sets them again.
    val close = {
        setDueDateDialogShown.value = false
        shouldEditDueDate.value = false
        currentDueDate.value = null
    }
    // The dialog closes in every branch. Offline, the user sees the warning and nothing is added.
    // With no selected category, nothing happens at all. A null date or user id is passed on as an
    // empty string.
    val save: (String?) -> Unit = { dueDate ->
        val category = selectedCategory.value
        if (!application.isNetworkAvailable) {
            uiMessagesHandler.show(activity, null, networkWarningText)
        } else if (category != null) {
            viewModel.addToStudyPlanner(category.uid, activity, dueDate ?: "", userUid ?: "")
        }
        close()
    }
    // The two dialogs take their callbacks in different orders: the edit dialog takes (date,
    // close, save), the set dialog takes (date, save, close, true).
    if (shouldEditDueDate.value) {
        EditDueDateDialogComposable(currentDueDate.value, close, save)
    } else {
        SetDueDateDialogComposable(currentDueDate.value, save, close, true)
    }
}

/**
 * The catalog grid: the active/completed tabs and their pages over the full width, then the
 * available learning paths, the first of which is item [availableLPsIndex]. An empty page offers
 * to scroll down to them.
 */
@OptIn(ExperimentalPagerApi::class)
fun LazyGridScope.LPCatalogComposableGridContent(
    viewModel: LPCatalogViewModel,
    pagerState: PagerState,
    isTablet: Boolean,
    coroutineScope: CoroutineScope,
    gridState: LazyGridState,
    availableLPsIndex: Int,
    tabletCardModifier: Modifier,
    navController: NavController,
    selectedCategory: MutableState<Category?>,
    setRemoveDialogShown: MutableState<Boolean>,
    shouldEditDueDate: MutableState<Boolean>,
    currentDueDate: MutableState<String?>,
    setDueDateDialogShown: MutableState<Boolean>,
    mobileCardModifier: Modifier,
) {
    // One modifier serves every card in this grid, both inside the pager and in the featured list.
    val cardModifier = if (isTablet) tabletCardModifier else mobileCardModifier
    // Together with the next line this splits the paths into two lists that never overlap. A path
    // with no progress counts as 0 and is active. 99 is active; 100 or more is completed.
    val active = viewModel.learningPaths.filter { (it.progress?.percentage ?: 0) < 100 }
    val completed = viewModel.learningPaths.filter { (it.progress?.percentage ?: 0) >= 100 }
    // The Boolean decides which dialog "edit due date" opens. Paths already in the study planner
    // (both pager pages) pass true and get the edit dialog. Featured paths pass false and get the
    // set dialog.
    val listItem: @Composable (Category, Boolean) -> Unit = { category, inStudyPlanner ->
        LPActiveOrCompletedListItemComposable(
            modifier = cardModifier,
            navController = navController,
            category = category,
            onClickRemoveFromStudyPlanner = {
                selectedCategory.value = category
                setRemoveDialogShown.value = true
            },
            onClickEditDueDate = {
                selectedCategory.value = category
                shouldEditDueDate.value = inStudyPlanner
                currentDueDate.value = null
                setDueDateDialogShown.value = true
            }
        )
    }
    // The tab row spans the whole grid line and shows how many paths each page holds.
    item(span = { GridItemSpan(maxLineSpan) }) {
        LPTabs(pagerState, active.size, completed.size)
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Page 0 lists the active paths and page 1 the completed ones.
        HorizontalPager(count = 2, state = pagerState) { page ->
            val paths = if (page == 0) active else completed
            Column(modifier = Modifier.fillMaxWidth()) {
                if (paths.isEmpty()) {
                    LPCardEmptyStateComposable(
                        icon = R.drawable.ic_learning_path,
                        title = stringResource(id = R.string.feature_learning_path_title),
                        subtitle = stringResource(id = R.string.feature_learning_path_primary),
                        buttonText = stringResource(id = R.string.feature_learning_path_action),
                    ) {
                        // Counting only this function's items, the featured paths start at index 3
                        // (tabs 0, pager 1, heading 2). Any items the caller adds before these
                        // shift that index, which is why it is passed in.
                        coroutineScope.launch { gridState.animateScrollToItem(availableLPsIndex) }
                    }
                }
                // Every path on a page is composed inside the single pager grid item, not as its
                // own grid cell; an empty page adds nothing here.
                paths.forEach { listItem(it, true) }
            }
        }
    }
    item(span = { GridItemSpan(maxLineSpan) }) {
        // The font size reuses a dimension's number as sp, so a 16dp dimension gives 16.sp.
        Text(
            text = stringResource(id = R.string.feature_learning_path_secondary),
            fontSize = dimensionResource(id = R.dimen.default_text_size).value.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(dimensionResource(id = R.dimen.default_padding))
        )
    }
    // Featured paths, unlike the pager's, are separate grid cells, so they fill the grid's columns
    // one by one.
    items(viewModel.featuredPaths) { category ->
        listItem(category, false)
    }
}
