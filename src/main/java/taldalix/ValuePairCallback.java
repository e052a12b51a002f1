/*
 * Callback given one function for a correct choice, one for an incorrect choice, and an index.
 */
package taldalix;

import kotlin.jvm.functions.Function1;

public interface ValuePairCallback {
    void onResult(Function1 forCorrectChoice, Function1 forIncorrectChoice, int index);
}
