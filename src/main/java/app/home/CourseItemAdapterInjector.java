/*
 * Static setters that write the image loader, mediator and preferences into a CourseItemAdapter's
 * package-private fields. The mediator setter accepts a MedWhiteLabelMediator and stores it in the
 * adapter's ActivityMediator field.
 */
package app.home;

import app.image.ImageLoaderImpl;
import app.prefs.AppSharedPreferences;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class CourseItemAdapterInjector
{
	public static void setImageLoader(CourseItemAdapter instance, ImageLoaderImpl imageLoader) {
		instance.imageLoader = imageLoader;
	}

	public static void setMediator(CourseItemAdapter instance, MedWhiteLabelMediator mediator) {
		instance.mediator = mediator;
	}

	public static void setPresenter(CourseItemAdapter instance, AppSharedPreferences presenter) {
		instance.presenter = presenter;
	}
}
