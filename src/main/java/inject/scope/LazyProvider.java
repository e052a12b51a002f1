package inject.scope;

import java.util.Objects;

import l9.a_2;

public final class LazyProvider<T> implements a_2<T> {

  private volatile a_2<T> delegate;
  private volatile Object value = UNINITIALIZED;

  private static final Object UNINITIALIZED = new Object();

  private LazyProvider(ScopedSource delegate) {
    this.delegate = delegate;
  }

  public static a_2 of(ScopedSource delegate) {
    // Providers that already cache are returned as they are, so wrapping never stacks; null fails
    // instanceof and is rejected by requireNonNull.
    if ((Object) delegate instanceof LazyProvider || (Object) delegate instanceof ScopedProvider) {
      return delegate;
    } else {
      return new LazyProvider(Objects.requireNonNull(delegate));
    }
  }

  public final T get() {
    Object value = this.value;
    if (value == UNINITIALIZED) {
      a_2<T> provider = delegate;
      if (provider == null) {
        // delegate已被释放，说明value已经初始化
        value = this.value;
      } else {
        value = provider.get();
        // Value is written before delegate is cleared, and both are volatile, so a reader that
        // sees a null delegate also sees value.
        this.value = value;
        // release delegate so it can be collected
        delegate = null;
      }
    }

    return (T) value;
  }
}
