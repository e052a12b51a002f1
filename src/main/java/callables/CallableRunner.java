package callables;

import java.util.concurrent.Callable;

/**
 * Runs a callable on the calling thread and returns its result; GoogleFlags loads its
 * SharedPreferences through it.
 */
public final class CallableRunner {
    public static <T> T run(Callable<T> callable) throws Exception {
        return callable.call();
    }
}
