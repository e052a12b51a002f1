/*
 * A singleton created lazily through a nested holder class, whose get() hands out a new
 * MessageHelper on every call rather than a shared one.
 */
package app.prefs;

import inject.scope.ScopedSource;

public final class PresenterProvider implements ScopedSource {
    public static PresenterProvider getInstance() {
        return PresenterProviderHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new MessageHelper();
    }

    private static final class PresenterProviderHolder {
        private static final PresenterProvider INSTANCE = new PresenterProvider();

        static PresenterProvider getInstance() {
            return PresenterProviderHolder.INSTANCE;
        }
    }
}
