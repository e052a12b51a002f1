package de.selvivo.android.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin definitions SelvivoApplication starts Koin with. Koin serves the view models that the
 * learning-path composables take through koinViewModel() (LPCatalogViewModel, LPStepViewModel);
 * their definitions join this module when those classes are in the build.
 */
fun koinModule(): Module = module {
}
