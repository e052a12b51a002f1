/*
 * Wraps a ScopedSource so its value is fetched on the first get, then cached, and the delegate is
 * dropped afterwards. of returns LazyProvider or ScopedProvider inputs unchanged and rejects null
 * through requireNonNull.
 */
package inject.scope;

import java.util.Objects;

import javax.inject.Provider;

public final class LazyProvider<T> implements Provider<T> {

  private volatile Provider<T> delegate;
  private volatile Object value = UNINITIALIZED;

  private static final Object UNINITIALIZED = new Object();

  private LazyProvider(ScopedSource delegate) {
    this.delegate = delegate;
  }

  public static Provider of(ScopedSource delegate) {
    if ((Object) delegate instanceof LazyProvider || (Object) delegate instanceof ScopedProvider) {
      return delegate;
    } else {
      return new LazyProvider(Objects.requireNonNull(delegate));
    }
  }

  public final T get() {
    Object value = this.value;
    // UNINITIALIZED is a private sentinel rather than null, so a delegate that returns null is
    // cached as null and not asked again.
    if (value == UNINITIALIZED) {
      Provider<T> provider = delegate;
      if (provider == null) {
        // delegate已被释放，说明value已经初始化
        value = this.value;
      } else {
        value = provider.get();
        this.value = value;
        // release delegate so it can be collected
        delegate = null;
      }
    }

    return (T) value;
  }
}
