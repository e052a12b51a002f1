package de.selvivo.android.app.presentation.learningpath.navigation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.selvivo.android.app.presentation.learningpath.catalog.LPNoDataComposable

/**
 * Hosts the learning-path screens. Callers name the first screen in "screen_extra" (a
 * NavigationRoute name) and may preselect a category ("param_selected_…" extras). The catalog and
 * path screens (LPCatalogComposable and the screens beside it) do not compile yet and wait in
 * pending.txt; until they come in, the activity shows the catalog's empty state.
 */
class LPCatalogActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LPNoDataComposable() }
    }
}
