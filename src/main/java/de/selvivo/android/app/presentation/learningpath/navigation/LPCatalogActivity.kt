package de.selvivo.android.app.presentation.learningpath.navigation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogComposable
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.scorm.ScormModuleComposable
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewComposable
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewComposable
import navigation.navigateWithExtras
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Hosts the learning-path screens, one route of [NavigationRoute] each: the catalog, a path, its steps and a
 * SCORM module. Callers name the first screen in "screen_extra" (the catalog) and may preselect a path
 * ("param_selected_…" extras, as a study-planner entry does), which then opens over the catalog. The catalog's
 * view model is the activity's, which the repository fills.
 */
class LPCatalogActivity : AppCompatActivity() {
    private val catalogViewModel: LPCatalogViewModel by viewModel()

    @OptIn(ExperimentalFoundationApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        setContent {
            val navController = rememberNavController()
            NavHost(navController, extras.getString("screen_extra") ?: NavigationRoute.CatalogRoute.INSTANCE.name) {
                composable(NavigationRoute.CatalogRoute.INSTANCE.name) {
                    LPCatalogComposable(navController, catalogViewModel)
                }
                composable(NavigationRoute.LearningPathViewRoute.INSTANCE.name) {
                    LearningPathViewComposable(navController, it.arguments?.getBundle("PARAM_LP_VIEW_EXTRAS") ?: Bundle())
                }
                composable(NavigationRoute.LearningPathStepViewRoute.INSTANCE.name) {
                    LearningPathStepViewComposable(navController, it.arguments?.getBundle("PARAM_LP_STEP_EXTRAS") ?: Bundle())
                }
                composable(NavigationRoute.ScormModuleRoute.INSTANCE.name) {
                    ScormModuleComposable(navController, it.arguments?.getString("PARAM_SCORM_MODULE_URL") ?: "")
                }
            }
            LaunchedEffect(Unit) {
                if (savedInstanceState == null && extras.containsKey("param_selected_category_id")) {
                    navController.navigateWithExtras(
                        NavigationRoute.LearningPathViewRoute.INSTANCE.name, mapOf("PARAM_LP_VIEW_EXTRAS" to extras)
                    )
                }
            }
        }
    }
}
