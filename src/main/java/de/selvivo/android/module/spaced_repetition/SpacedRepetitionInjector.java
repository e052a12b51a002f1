/*
 * Static setters that assign dependencies straight into SpacedRepetitionQuestionFragment's
 * package-visible fields, one field per method, with no checks on the values passed.
 */
package de.selvivo.android.module.spaced_repetition;

import app.image.ImageLoaderImpl;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.rating.AppRatingHelper;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class SpacedRepetitionInjector
{
    public static void setApplication(final SpacedRepetitionQuestionFragment instance,
                                      final SelvivoApplication application)
    {
        instance.application = application;
    }

    /**
     * Stores the image loader in the imageLoader field.
     */
    public static void setDataStore(final SpacedRepetitionQuestionFragment instance,
                                    final ImageLoaderImpl dataStore)
    {
        instance.imageLoader = dataStore;
    }

    /**
     * Stores the mediator in the navigator field.
     */
    public static void setModuleMediator(final SpacedRepetitionQuestionFragment instance,
                                         final MedWhiteLabelMediator moduleMediator)
    {
        instance.navigator = moduleMediator;
    }

    public static void setPreferenceStore(final SpacedRepetitionQuestionFragment instance,
                                          final AppSharedPreferences preferenceStore)
    {
        instance.preferences = preferenceStore;
    }

    /**
     * Stores the rating helper in the lectureHelper field.
     */
    public static void setCourseTracker(final SpacedRepetitionQuestionFragment instance,
                                        final AppRatingHelper courseTracker)
    {
        instance.lectureHelper = courseTracker;
    }

    /**
     * Stores the analytics tracker in the tracker field.
     */
    public static void setRepository(final SpacedRepetitionQuestionFragment instance,
                                     final AnalyticsTracker repository)
    {
        instance.tracker = repository;
    }

    /**
     * Stores the view model in the viewModel field.
     */
    public static void setRepetitionSettings(final SpacedRepetitionQuestionFragment instance,
                                             final SpacedRepetitionQuestionViewModel repetitionSettings)
    {
        instance.viewModel = repetitionSettings;
    }
}
