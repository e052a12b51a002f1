package inject.scope;

import l9.a_2;

/**
 * Marker type; both providers' of() factories accept only this type.
 */
public interface ScopedSource<T> extends a_2<T> {

}
