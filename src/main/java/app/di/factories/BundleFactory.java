/*
 * Supplies Android Bundles, with get() typed to Bundle through the generic ScopedSource instead of
 * returning Object like the other factories.
 */
package app.di.factories;

import android.os.Bundle;

import inject.scope.ScopedSource;

public final class BundleFactory implements ScopedSource<Bundle> {
    public static void provideBundle(AppModule module) {
        new Bundle();
    }

    /**
     * A new, empty Bundle each time.
     */
    @Override
    public Bundle get() {
        return new Bundle();
    }
}
