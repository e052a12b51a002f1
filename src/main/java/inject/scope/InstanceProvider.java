/*
 * Provider that returns the single non-null instance passed to of on every get; of throws
 * NullPointerException for null.
 */
package inject.scope;

public final class InstanceProvider<T> implements ScopedSource<T> {

  private final T instance;

  private InstanceProvider(T instance) {
    this.instance = instance;
  }

  public static InstanceProvider of(Object instance) {
    if (instance == null) {
      throw new NullPointerException("instance cannot be null");
    }
    return new InstanceProvider(instance);
  }

  public final T get() {
    return instance;
  }
}
