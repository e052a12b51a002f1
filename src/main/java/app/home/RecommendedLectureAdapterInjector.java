/*
 * Sets RecommendedLectureAdapter's injected image loader and mediator directly from outside. Each
 * call replaces the value the field held before.
 */
package app.home;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.image.ImageLoaderImpl;

// Injector for RecommendedLectureAdapter
public final class RecommendedLectureAdapterInjector {

    public static void setImageLoader(
            final RecommendedLectureAdapter adapter,
            final ImageLoaderImpl imageLoader
    ) {
        adapter.imageLoader = imageLoader;
    }

    public static void setMediator(
            final RecommendedLectureAdapter adapter,
            final MedWhiteLabelMediator mediator
    ) {
        adapter.mediator = mediator;
    }

}
