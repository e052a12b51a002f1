package de.selvivo.android.app.presentation.learningpath.navigation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.selvivo.android.app.presentation.learningpath.catalog.LPNoDataComposable

/**
 * Hosts the learning-path screens. Callers name the first screen in "screen_extra" (a
 * NavigationRoute name) and may preselect a category ("param_selected_…" extras). The catalog
 * (LPCatalogComposable) takes its LPCatalogViewModel from Koin, and that needs the repository, the
 * LearningPathDataSource implementation, which the tree lacks; until it exists, the activity shows
 * the catalog's empty state.
 */
class LPCatalogActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LPNoDataComposable() }
    }
}
