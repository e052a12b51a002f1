package app.home;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

import app.image.ImageLoaderImpl;

// Injector for CourseItemAdapter2
public final class CourseItemAdapterInjector2 {

    /**
     * Writes the package-visible field directly, so the injector must stay in this package.
     */
    public static void setImageLoader(
            final CourseItemAdapter2 adapter,
            final ImageLoaderImpl imageLoader
    ) {
        adapter.imageLoader = imageLoader;
    }

    /**
     * The mediator is stored in the adapter's ActivityMediator field.
     */
    public static void setMediator(
            final CourseItemAdapter2 adapter,
            final MedWhiteLabelMediator mediator
    ) {
        adapter.mediator = mediator;
    }

}
