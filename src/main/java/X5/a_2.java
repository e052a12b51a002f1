package X5;

import javax.inject.Provider;

public final class a_2<T> implements Provider<T> {

    // Sentinel meaning that no value has been cached yet.
    private static final Object c = new Object();
    // The delegate is released once its value has been cached.
    private volatile Provider<T> a;
    private volatile Object b = c;

    /**
     * Returns an instance of this class unchanged, so a cached provider is never wrapped twice.
     */
    public static <P extends Provider<T>, T> Provider<T> a(P delegate) {
        if (delegate instanceof a_2) {
            return delegate;
        }
        return new a_2<>(delegate);
    }

    private a_2(Provider<T> delegate) {
        this.a = delegate;
    }

    // Thread-safe lazy lookup: the delegate is asked only once, under a lock.
    @Override
    public final T get() {
        Object result = this.b;
        if (result == c) {
            synchronized (this) {
                result = this.b;
                if (result == c) {
                    // The lock is reentrant, so this call can re-enter get() on the same thread
                    // before the value is stored.
                    result = a.get();

                    Object currentValue = this.b;
                    // a recursive call may already have cached a different value
                    if (currentValue != c && currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively "
                                + "returning different results: " + currentValue + " & " + result
                                + ". This is likely due to a circular dependency.");
                    }

                    // The value is published before the delegate is dropped; readers that see it
                    // never touch the delegate.
                    this.b = result;
                    this.a = null;
                }
            }
        }

        return (T) result;
    }
}
