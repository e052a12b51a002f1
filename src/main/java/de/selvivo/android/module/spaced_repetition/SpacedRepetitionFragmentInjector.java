/*
 * Assigns each dependency straight into the fragment's package-private field of the same role,
 * with one static method per field. The fragment reads these from onCreateView on, so the
 * assignments have to happen before its view is created.
 */
package de.selvivo.android.module.spaced_repetition;

import app.prefs.AppSharedPreferences;
import app.prefs.PieChartStyler;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel;

public final class SpacedRepetitionFragmentInjector {

    public static void injectApplication(SpacedRepetitionFragment fragment, SelvivoApplication application) {
        fragment.application12 = application;
    }

    public static void injectChart(SpacedRepetitionFragment fragment, PieChartStyler chart) {
        fragment.chart = chart;
    }

    /**
     * The argument is a MedWhiteLabelMediator, stored in the field typed as ActivityMediator.
     */
    public static void injectModuleMediator(SpacedRepetitionFragment fragment, de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator moduleMediator) {
        fragment.moduleMediator = moduleMediator;
    }

    public static void injectPhaseRepository(SpacedRepetitionFragment fragment, AppSharedPreferences phaseRepository) {
        fragment.phaseRepository = phaseRepository;
    }

    public static void injectViewModel(SpacedRepetitionFragment fragment, SpacedRepetitionViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
}
