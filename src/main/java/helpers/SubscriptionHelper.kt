package helpers

/**
 * Written for the project (the class was missing): holds the work that starts when a Flowable is
 * subscribed to. CompositeCallback runs it from FlowableOnSubscribe.subscribe.
 */
class SubscriptionHelper(private val onSubscribe: Runnable) {
    companion object {
        @JvmStatic
        fun subscribe(helper: SubscriptionHelper?) {
            helper!!.onSubscribe.run()
        }
    }
}
