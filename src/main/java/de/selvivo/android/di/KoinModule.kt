/*
 * Binds one learning-path repository to the LearningPathDataSource interface and hands it, through
 * get(), to the catalog, path and step view models.
 */
package de.selvivo.android.di

import com.android.volley.toolbox.Volley
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.learningpath.LearningPathDataSource
import de.selvivo.android.app.core.repository.learningpath.LearningPathRepository
import de.selvivo.android.app.modules.module_mediators.MediatorHolder
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.scorm.ScormViewModel
import de.selvivo.android.app.presentation.learningpath.stepview.LPStepViewModel
import de.selvivo.android.app.presentation.learningpath.view.LearningPathViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin definitions SelvivoApplication starts Koin with: the learning paths' repository and the view models
 * that the learning-path screens take through koinViewModel().
 */
fun koinModule(): Module = module {
    // Built once for the whole app, with its own Volley request queue on the application context,
    // so every view model shares the same repository and queue.
    single<LearningPathDataSource> { LearningPathRepository(Volley.newRequestQueue(androidContext())) }
    viewModel { LPCatalogViewModel(get()) }
    viewModel { LearningPathViewModel(get()) }
    // Each step view model gets a fresh MediatorHolder, and the preferences are read from the
    // application instance when the view model is created.
    viewModel { LPStepViewModel(get(), MediatorHolder(androidApplication()), SelvivoApplication.getInstance().preferences) }
    viewModel { ScormViewModel(MediatorHolder(androidApplication())) }
}
