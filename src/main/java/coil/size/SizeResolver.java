/*
 * Contract for getting a Size, either returned directly or through the continuation.
 */
package coil.size;

public interface SizeResolver {
    Object resolveSize(kotlin.coroutines.Continuation<? super Size> continuation);
}
