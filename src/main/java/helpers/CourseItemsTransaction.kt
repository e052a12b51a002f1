package helpers

import de.selvivo.android.model.Course
import de.selvivo.android.model.TopicReview
import io.realm.Realm

/**
 * Replaces the topic reviews of a course with the ones the server sent.
 */
class CourseItemsTransaction(private val course: Course, private val items: List<*>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        course.topicReviews.clear()
        items.filterIsInstance<TopicReview>().forEach { course.topicReviews.add(realm.copyToRealmOrUpdate(it)) }
    }
}
