/*
 * Lists a learning path's steps for the path id given in the extras, using the LPStepViewModel.
 * The load starts once per path id and fills the view model's categoryItems while its loading flag
 * is on. The list is redrawn once the flag turns false. Each step is drawn with the card for its
 * type, and the spinner sits over the list while loading.
 */
package de.selvivo.android.app.presentation.learningpath.stepview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavController
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.card.LPCourseCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPQbankCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPScormCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPTextBasedCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPUnsupportedCardComposable
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbarComposable
import org.koin.androidx.compose.koinViewModel

/**
 * The steps of a learning path (route LearningPathStepViewComposable), a card each by the step's type as the
 * exam preparation's list tells them apart: question sessions and tests (1, 2), texts (3), courses (4), SCORM
 * modules (6); another type gets the card that opens the path on the web.
 */
@Composable
fun LearningPathStepViewComposable(navController: NavController, extras: Bundle, viewModel: LPStepViewModel = koinViewModel()) {
    // Fails with a ClassCastException if the screen is hosted by anything other than an
    // AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity
    // This is the key LearningPathViewComposable fills with the path's uid; a missing key gives 0.
    val pathId = extras.getInt("param_selected_parent_category_id")
    // Keyed on the id, the load runs on first composition and again only if the id changes, not on
    // every recomposition.
    LaunchedEffect(pathId) { viewModel.loadItemsByCategoryId(pathId, activity) }
    Scaffold(topBar = {
        DefaultToolbarComposable(extras.getString("param_selected_category_title") ?: "") { navController.popBackStack() }
    }) { paddingValues ->
        Box(Modifier.padding(paddingValues).fillMaxSize().background(colorResource(R.color.background))) {
            // Reading the state value here subscribes the Box to it, which drives the re-read of
            // the list in the next lines.
            val loading = viewModel.loading.value
            // read here: the view model replaces the list (no state) once loaded, as loading turns false
            val steps = viewModel.categoryItems
            LazyColumn {
                // One card per step; any type not matched below, such as 5, gets the unsupported
                // card.
                items(steps) { item ->
                    when (item.type) {
                        1, 2 -> LPQbankCardComposable(extras, item, viewModel)
                        3 -> LPTextBasedCardComposable(item)
                        4 -> LPCourseCardComposable(extras, item, viewModel)
                        // The SCORM card also receives the NavController, since it leads to the
                        // SCORM module route.
                        6 -> LPScormCardComposable(navController, extras, item, viewModel)
                        else -> LPUnsupportedCardComposable(pathId, pathId, extras.getInt("param_selected_catalog_id"))
                    }
                }
            }
            // Drawn after the list inside the Box, so the spinner overlays the centre while the
            // list stays visible beneath it.
            if (loading) {
                CircularProgressIndicator(color = colorResource(R.color.orange_399), modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
