package helpers

import io.reactivex.FlowableEmitter

/**
 * Written for the project (the class was missing): holds the work that starts when a Flowable is
 * subscribed to, and that emits to the subscriber. CompositeCallback runs it from
 * FlowableOnSubscribe.subscribe.
 */
class SubscriptionHelper(private val onSubscribe: (FlowableEmitter<Any?>) -> Unit) {
    companion object {
        @JvmStatic
        fun subscribe(helper: SubscriptionHelper?, emitter: FlowableEmitter<Any?>) {
            helper!!.onSubscribe(emitter)
        }
    }
}
