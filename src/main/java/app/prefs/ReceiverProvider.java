/*
 * A lazily created singleton held in a nested holder class; each get() call builds and returns a
 * fresh ZendeskFeedback.
 */
package app.prefs;

import inject.scope.ScopedSource;

public final class ReceiverProvider implements ScopedSource {
    public static ReceiverProvider getInstance() {
        return ReceiverProviderHolder.getInstance();
    }

    @Override
    public final Object get() {
        return new ZendeskFeedback();
    }

    private static final class ReceiverProviderHolder {
        private static final ReceiverProvider INSTANCE = new ReceiverProvider();

        static ReceiverProvider getInstance() {
            return ReceiverProviderHolder.INSTANCE;
        }
    }
}
