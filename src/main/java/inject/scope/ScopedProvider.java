/*
 * Wraps a ScopedSource so that the first get computes the value under this provider's lock, and
 * every later get returns it without locking. of rejects null and returns an existing
 * ScopedProvider as is.
 */
package inject.scope;

import javax.inject.Provider;

/**
 * 双重检查的作用域Provider，delegate只调用一次并缓存结果
 */
public final class ScopedProvider<T> implements Provider<T> {

  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> delegate;
  private volatile Object value = UNINITIALIZED;

  private ScopedProvider(ScopedSource delegate) {
    this.delegate = delegate;
  }

  public static Provider of(ScopedSource delegate) {
    if (delegate == null) {
      throw new NullPointerException();
    }

    if ((Object) delegate instanceof ScopedProvider) {
      return delegate;
    }

    return new ScopedProvider(delegate);
  }

  /**
   * Returns the cached value, or uses {@link #delegate} to obtain and cache the value on the first call.
   */
  @SuppressWarnings("NewApi")
  public final T get() {
    Object value;

    value = this.value;
    // The unlocked read is the fast path; value being volatile makes a value written inside the
    // lock visible here.
    if (value == UNINITIALIZED) {
      synchronized (this) {
        value = this.value;
        if (value == UNINITIALIZED) {
          value = delegate.get();

          // If the delegate's work called get on this provider recursively, value is already set.
          // An identical object is accepted, and a different one throws.
          Object currentValue = this.value;
          boolean mightBeRecursive = (currentValue != UNINITIALIZED);
          if (mightBeRecursive && currentValue != value) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                + "different results: " + currentValue + " & " + value
                + ". This is likely due to a circular dependency.");
          }

          // Once value holds a non-sentinel object, no path reaches delegate again, so clearing it
          // afterwards is harmless.
          this.value = value; // fully initialized
          delegate = null;    // release for quicker collection
        }
      }
    }

    return (T) value;
  }
}
