package app.state;

/**
 * The intent source that the component builds for every screen module; see
 * ApiManagerNonflattened.
 */
public final class GenericModule extends ApiManagerNonflattened {
}
