/*
 * Marker subinterface of Provider that adds no methods; it is the parameter type of
 * LazyProvider.of and ScopedProvider.of.
 */
package inject.scope;

import javax.inject.Provider;

public interface ScopedSource<T> extends Provider<T> {

}
