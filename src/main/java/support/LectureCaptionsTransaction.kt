package support

import de.selvivo.android.model.Lecture
import de.selvivo.android.model.TopicReview
import io.realm.Realm
import io.realm.RealmList

/**
 * Replaces the topic reviews of a lecture with the ones the server sent.
 */
class LectureCaptionsTransaction(private val lecture: Lecture, private val items: List<*>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val reviews = RealmList<TopicReview>()
        items.filterIsInstance<TopicReview>().forEach { reviews.add(realm.copyToRealmOrUpdate(it)) }
        lecture.topicReviews = reviews
    }
}
