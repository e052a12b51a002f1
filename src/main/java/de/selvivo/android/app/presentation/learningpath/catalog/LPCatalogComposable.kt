/*
 * Renders the learning-path catalog screen as a scaffold with a toolbar, a no-internet fallback
 * and a lazy grid of category cards. LPCatalogComposable creates remembered MutableState holders
 * and passes the same instances to the grid content helper and to the remove and due-date dialog
 * helpers. A card action writes selectedCategory and a flag there, and the matching Dialog appears
 * on the next recomposition. Loading starts through viewModel.getData(activity), and a due-date
 * check is launched after each composition. LPTabs draws the active/completed tab row bound to a
 * pager, and LPActiveOrCompletedListItemComposable turns a card tap into navigation that carries a
 * bundle of identifiers.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.common.NoInternetConnectionComposable
import de.selvivo.android.app.presentation.learningpath.card.LPCardComposable
import de.selvivo.android.app.presentation.learningpath.navigation.NavigationRoute
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbarComposable
import de.selvivo.android.model.Category
import app.prefs.MessageHelper
import navigation.navigateWithExtras
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import java.util.Locale

@Composable
@ExperimentalFoundationApi
@OptIn(ExperimentalPagerApi::class)
fun LPCatalogComposable(
    navController: NavController,
    viewModel: LPCatalogViewModel = koinViewModel(),
    showBackButton: Boolean = true,
) {
    // The cast throws ClassCastException when the composable is hosted by a context that is not a
    // ComponentActivity. The activity is then used for resources, the back dispatcher and every
    // view-model and dialog call.
    val activity = LocalContext.current as ComponentActivity
    val pagerState = rememberPagerState()
    // These holders survive recomposition and are shared by reference with the dialog and grid
    // helpers, so a write in any helper is seen here on the next recomposition.
    val setRemoveDialogShown = remember { mutableStateOf(false) }
    val setDueDateDialogShown = remember { mutableStateOf(false) }
    val shouldEditDueDate = remember { mutableStateOf(false) }
    val currentDueDate = remember { mutableStateOf<String?>(null) }
    val noAvailableContentShown = remember { mutableStateOf(false) }
    val selectedCategory: MutableState<Category?> = remember { mutableStateOf(null) }
    val application = SelvivoApplication.getInstance()
    // This is null when the application has no current user, and it is passed on unchanged to the
    // due-date dialog.
    val userUid = application.currentUser?.uId
    val uiMessagesHandler = MessageHelper()
    val networkWarningText = stringResource(id = R.string.ignore_network_warning)
    val coroutineScope = rememberCoroutineScope()
    // Because it is remembered, the network status is read only on first composition. Later
    // connectivity changes do not update it, and only the retry click below clears it.
    val noInternet = remember { mutableStateOf(!application.isNetworkAvailable) }
    val gridState = rememberLazyGridState()
    val isTablet = activity.resources.getBoolean(R.bool.is_tablet)
    val screenWidthScaled =
        (LocalConfiguration.current.screenWidthDp.toFloat() / 3) //this is used to make sure each cardview IN TABLET is a 1/3 of the screen
    val horizontalSpacing = dimensionResource(R.dimen.lpLargestSpaceSize)
    // On a tablet with screenWidthDp 900, screenWidthScaled is 300, so a card is 300dp minus
    // lpLargestSpaceSize wide and at least 300dp tall. The aspect ratio keeps it square, and the
    // padding then insets the content on all four sides.
    val tabletCardModifier =
        Modifier.width((screenWidthScaled.dp.minus(horizontalSpacing)))
            .heightIn(min = screenWidthScaled.dp)
            .aspectRatio(1f)
            .padding(
                start = horizontalSpacing,
                top = horizontalSpacing,
                end = horizontalSpacing,
                bottom = horizontalSpacing,
            )
    // Phone cards take their width from the two grid cells. Only padding is applied, with
    // lp_space_horizontal on the sides and the larger spacing above and below.
    val mobileCardModifier = Modifier.padding(
        start = dimensionResource(R.dimen.lp_space_horizontal),
        top = horizontalSpacing,
        end = dimensionResource(R.dimen.lp_space_horizontal),
        bottom = horizontalSpacing,
    )
    // Only tablets pad the grid horizontally. On phones the cards' own padding provides the side
    // margins.
    val contentPaddings = if (isTablet) {
        PaddingValues(start = horizontalSpacing, end = horizontalSpacing)
    } else {
        PaddingValues(0.dp)
    }
    val availableLPsIndex = 3

    // The constant key makes this effect run once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect("Init") {
        viewModel.getData(activity)
    }

    // SideEffect runs after every successful recomposition, so a new due-date check coroutine is
    // launched each time. The coroutines belong to the remembered scope, which is cancelled when
    // this composable leaves composition.
    SideEffect {
        coroutineScope.launch {
            LPCatalogComposableDueDateCheck(
                viewModel,
                activity,
                setDueDateDialogShown,
                shouldEditDueDate,
                currentDueDate,
            )
        }
    }

    // When showBackButton is false, the toolbar receives null instead of the activity's back-press
    // handler.
    Scaffold(
        topBar = {
            DefaultToolbarComposable(
                title = stringResource(R.string.learningpath_activity_title),
                if (showBackButton) activity.onBackPressedDispatcher::onBackPressed else null
            )
        }
    ) { paddingValues ->
        if (noInternet.value) NoInternetConnectionComposable(
            onClick = {
                noInternet.value = false
                viewModel.getData(activity)
            }
        ) else {
            // The Box stacks its children, so the progress indicator added last is drawn centred
            // on top of the grid.
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .background(colorResource(R.color.background)),
            ) {
                // When this flag is set, the empty-state view replaces the dialogs, the grid and
                // the spinner together.
                if (noAvailableContentShown.value) {
                    LPNoDataComposable()
                } else {
                    if (setRemoveDialogShown.value) {
                        // Dismissing only hides the dialog. selectedCategory keeps its value until
                        // a card sets it again.
                        Dialog(onDismissRequest = { setRemoveDialogShown.value = false }) {
                            LPCatalogComposableRemoveDialog(
                                setRemoveDialogShown,
                                viewModel,
                                selectedCategory,
                                activity
                            )
                        }
                    }
                    if (setDueDateDialogShown.value) {
                        // Dismissing also resets the edit flag and the stored due date, so the
                        // next opening does not start from the previous category's values.
                        Dialog(
                            onDismissRequest = {
                                setDueDateDialogShown.value = false
                                shouldEditDueDate.value = false
                                currentDueDate.value = null
                            }
                        ) {
                            LPCatalogComposableDueDateDialog(
                                setDueDateDialogShown,
                                shouldEditDueDate,
                                currentDueDate,
                                application,
                                selectedCategory,
                                uiMessagesHandler,
                                activity,
                                networkWarningText,
                                viewModel,
                                userUid,
                            )
                        }
                    }
                    // Phones use two fixed columns and tablets use three, matching the card widths.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(if (isTablet) 3 else 2),
                        modifier = Modifier.padding(contentPaddings),
                        state = gridState
                    ) {
                        // The shared state holders are passed in here, so card actions inside the
                        // grid can set selectedCategory and open either dialog.
                        LPCatalogComposableGridContent(
                            viewModel,
                            pagerState,
                            isTablet,
                            coroutineScope,
                            gridState,
                            availableLPsIndex,
                            tabletCardModifier,
                            navController,
                            selectedCategory,
                            setRemoveDialogShown,
                            shouldEditDueDate,
                            currentDueDate,
                            setDueDateDialogShown,
                            mobileCardModifier,
                        )
                    }

                    // The comparison with true treats a null loading value the same as false.
                    if (viewModel.loading.value == true) {
                        CircularProgressIndicator(
                            color = colorResource(R.color.orange_399),
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows two tabs, active at index 0 and completed at index 1, each labelled with its count. The
 * selected tab and the indicator position come from pagerState, so swiping the pager and tapping a
 * tab stay in sync.
 */
@ExperimentalPagerApi
@Composable
fun LPTabs(pagerState: PagerState, activeCategoriesCount: Int, completedCategoriesCount: Int) {
    // Uppercasing with Locale.ROOT keeps the result the same on every device locale; the Turkish
    // locale, for example, would otherwise turn i into a dotted capital I.
    val list = listOf(
        stringResource(id = R.string.tab_learning_path_active, activeCategoriesCount)
            .uppercase(Locale.ROOT),
        stringResource(id = R.string.tab_learning_path_completed, completedCategoriesCount)
            .uppercase(Locale.ROOT)
    )
    // This scope belongs to the tab row, so a page animation still running when the row leaves
    // composition is cancelled.
    val scope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = colorResource(id = R.color.background),
        contentColor = colorResource(id = R.color.purple_200),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                height = dimensionResource(R.dimen.lp_divider_height),
                color = colorResource(R.color.orange_399),
            )
        },
    ) {
        // Only the index is used, and it serves both as the label lookup and as the pager page to
        // scroll to.
        list.forEachIndexed { index, _ ->
            Tab(
                text = { Text(list[index]) },
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // animateScrollToPage suspends, which is why it runs in a launched
                        // coroutine instead of directly in the click handler.
                        pagerState.animateScrollToPage(index)
                    }
                },
            )
        }
    }
}

/**
 * Wraps a category card for the active and completed lists. A tap on the card navigates to the
 * learning-path view, while the remove and due-date actions are forwarded to the caller's
 * callbacks.
 */
@Composable
fun LPActiveOrCompletedListItemComposable(
    modifier: Modifier = Modifier,
    navController: NavController,
    category: Category,
    onClickRemoveFromStudyPlanner: () -> Unit,
    onClickEditDueDate: () -> Unit,
) {
    // The navigation extras hold one bundle under PARAM_LP_VIEW_EXTRAS with the catalog title,
    // category title, catalog uid, category uid and the assignment id taken from the category's
    // assignmentsDetail.
    LPCardComposable(modifier,
        category,
        onClick = {
            navController.navigateWithExtras(
                NavigationRoute.LearningPathViewRoute.INSTANCE.name,
                mapOf(
                    "PARAM_LP_VIEW_EXTRAS" to bundleOf(
                        "param_selected_category_catalog_title" to category.catalog.title,
                        "param_selected_category_title" to category.title,
                        "param_selected_catalog_id" to category.catalog.uid,
                        "param_selected_category_id" to category.uid,
                        "param_selected_category_assignment_id" to category.assignmentsDetail.getId()
                    )
                )
            )
        },
        onCategoryRemoveClicked = { onClickRemoveFromStudyPlanner() },
        onDueDateClicked = { onClickEditDueDate() }
    )
}
