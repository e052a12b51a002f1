/*
 * Shows one learning path for the catalog and category ids in its extras. The activity hands a
 * study-planner entry's whole intent extras here unchanged. On entry the path details are fetched
 * through the view model's repository, with the loading flag raised around the call. Once the
 * details arrive, the header card appears, and its button navigates to the step view. The bundle
 * it passes uses the exact keys that LearningPathStepViewComposable reads.
 */
package de.selvivo.android.app.presentation.learningpath.view

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.card.LPHeaderCardComposable
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbarComposable
import de.selvivo.android.app.presentation.learningpath.navigation.NavigationRoute
import de.selvivo.android.model.Category
import navigation.navigateWithExtras

/**
 * One learning path (route LearningPathViewComposable, extras as the catalog's card hands them): its header card,
 * whose start (or continue) button opens the path's steps.
 */
@Composable
fun LearningPathViewComposable(navController: NavController, extras: Bundle, viewModel: LearningPathViewModel = org.koin.androidx.compose.koinViewModel()) {
    val context = LocalContext.current
    // Missing ids read as 0, as Bundle.getInt does.
    val catalogId = extras.getInt("param_selected_catalog_id")
    val categoryId = extras.getInt("param_selected_category_id")
    // Stays null until the fetch succeeds, so nothing but the toolbar and the spinner shows before
    // then.
    val category = remember { mutableStateOf<Category?>(null) }
    LaunchedEffect(categoryId) {
        // Set before the request starts; both callbacks clear it, so the spinner ends on success
        // and on failure alike.
        viewModel.loading.value = true
        // On failure only the flag is cleared, the category stays null, and the screen keeps just
        // its toolbar.
        LearningPathViewModel.getRepository(viewModel).fetchLearningPathDetails(context, catalogId, categoryId, {
            viewModel.loading.value = false
            category.value = it
        }, { viewModel.loading.value = false })
    }
    Scaffold(topBar = {
        DefaultToolbarComposable(extras.getString("param_selected_category_title") ?: "") { navController.popBackStack() }
    }) { paddingValues ->
        Box(Modifier.padding(paddingValues).fillMaxSize().background(colorResource(R.color.background))) {
            // The header card, and so the way to the steps, exists only once the details have
            // loaded.
            category.value?.let { path ->
                LPHeaderCardComposable(path) {
                    // path.uid goes in as the parent category id that the step view loads by. The
                    // catalog id and the title are passed through for its cards and its toolbar.
                    navController.navigateWithExtras(
                        NavigationRoute.LearningPathStepViewRoute.INSTANCE.name,
                        mapOf(
                            "PARAM_LP_STEP_EXTRAS" to bundleOf(
                                "assignments" to path.hasAssignments(),
                                "param_selected_parent_category_id" to path.uid,
                                "param_selected_catalog_id" to catalogId,
                                "param_selected_category_title" to path.title
                            )
                        )
                    )
                }
            }
            // Drawn after the card in the Box, so the spinner overlays it while a fetch runs.
            if (viewModel.loading.value) {
                CircularProgressIndicator(color = colorResource(R.color.orange_399), modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
