/*
 * Lets code in this package set the adapter's package-private image loader field directly.
 */
package app.ui.adapters;

import app.image.ImageLoaderImpl;

public final class ConceptPageAdapterInjector {
    public static void setImageLoader(ConceptPageAdapter conceptPageAdapter, ImageLoaderImpl imageLoaderImpl) {
        conceptPageAdapter.imageLoader = imageLoaderImpl;
    }
}
