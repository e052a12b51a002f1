/*
 * Adapts one untyped target to four callback interfaces (an RxJava mapping function, a Flowable
 * source, a Volley error listener and a Realm transaction) by casting it to whatever type the
 * invoked entry point needs. The cast happens only when that method runs, so a target of the wrong
 * type fails there with a ClassCastException.
 */
package app.data.mapping

import com.android.volley.Response
import com.android.volley.VolleyError
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.Media
import io.reactivex.functions.Function
import helpers.SubscriptionHelper
import io.realm.Realm
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

internal class CompositeCallback(val target: Any?) :
    Function<Any?, Any?>, FlowableOnSubscribe<Any?>, Response.ErrorListener, Realm.Transaction {
    override fun apply(t: Any): Any? {
        return ContentMapper.map(target as ContentMapper?, t as String?)
    }

    override fun execute(realm: Realm) {
        Lecture.attachMedia(target as Media?, realm)
    }

    /**
     * A null target skips the call, but the stack trace is printed either way.
     */
    override fun onErrorResponse(error: VolleyError) {
        (target as ((error: Throwable) -> Unit)?)?.invoke(error)
        error.printStackTrace()
    }

    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        SubscriptionHelper.subscribe(target as SubscriptionHelper?, emitter)
    }
}
