/*
 * Backs a learning-path step screen: it loads one category's items from the learning-path data
 * source into an observable list and turns a tapped item into navigation. A course is stored in
 * Realm if new and handed to the module mediator, while a question-bank item opens a web view
 * activity. Both open paths can first launch an assignment call on the repository in
 * viewModelScope, without waiting for it.
 */
package de.selvivo.android.app.presentation.learningpath.stepview

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import model.CategoryItem
import de.selvivo.android.app.core.repository.learningpath.LearningPathDataSource
import de.selvivo.android.app.core.repository.patientnotes.NoteErrorHandler
import de.selvivo.android.app.modules.module_mediators.MediatorHolder
import de.selvivo.android.app.presentation.learningpath.common.LearningPathBaseViewModel
import de.selvivo.android.dao.model.qbank.QbankItem
import de.selvivo.android.model.Course
import de.selvivo.android.module.qbank.QOTDWebviewActivity
import de.selvivo.android.module.qbank.model.QbankUrlType
import io.realm.Realm
import kotlinx.coroutines.launch
import app.prefs.AppSharedPreferences

class LPStepViewModel(
    private val learningPathRepository: LearningPathDataSource,
    private val moduleMediatorHolder: MediatorHolder,
    private val accountStatus: AppSharedPreferences
) : LearningPathBaseViewModel(learningPathRepository) {

    /**
     * Starts empty and is replaced as a whole by each successful load, not mutated in place.
     */
    var categoryItems: SnapshotStateList<CategoryItem> = SnapshotStateList()
        private set

    fun loadItemsByCategoryId(categoryId: Int, activity: AppCompatActivity) {
        viewModelScope.launch {
            loading.value = true
            val categories = ArrayList<CategoryItem>()

            // Both callbacks clear the loading flag; a null result yields an empty list, while the
            // failure callback leaves the previous list as it was.
            learningPathRepository.fetchLearningPathItems(activity, categoryId, {
                loading.value = false
                if (it != null) {
                    categories.addAll(it)
                }
                categoryItems = categories.toMutableStateList()
            }, {
                loading.value = false
            })
        }
    }

    fun isCategoryItemAccessible(categoryItem: CategoryItem): Boolean {
        // True only for a premium course on an account without a free trial; a premium course with
        // a trial gives false.
        return (categoryItem.course.isPremium) && !accountStatus.hasFreeTrial()
    }

    fun openCourse(
        context: Context,
        parentCategoryId: Int,
        categoryItem: CategoryItem,
        activateAssignment: Boolean
    ) {
        // Activate the learning path assignment
        if (activateAssignment) {
            // This returns at once after launching a coroutine, so the course opens before the
            // repository call finishes.
            activateAssignment(parentCategoryId, context)
        }
        val course = Course()
        course.title = categoryItem.course.title
        // The uid becomes a String because it is both the Realm lookup key and the bundle argument
        // below.
        course.uId = categoryItem.course.uid.toString()

        // use closes the Realm instance once the transaction is done, even if it throws. Only a course not yet
        // stored is stored: merged over the stored copy, this one's defaults (free for all) would replace its own.
        Realm.getDefaultInstance().use { realm ->
            if (Course.getCourse(realm, course.uId) == null) realm.executeTransaction(
                NoteErrorHandler(
                    course,
                    1
                )
            )
        }

        val args = Bundle()
        args.putString(CURRENT_COURSE_GUID_ARG, course.uId)
        // The mediator gets only the course uid, under CURRENT_COURSE_GUID_ARG.
        moduleMediatorHolder.mediator.onRestoreState(args)
    }

    fun openQbankItem(
        context: Context,
        parentCategoryId: Int,
        categoryItem: CategoryItem, qbankUrlType: QbankUrlType,
        activateAssignment: Boolean
    ) {
        // Activate the learning path assignment
        if (activateAssignment) {
            activateAssignment(parentCategoryId, context)
        }
        val qbankItem: QbankItem = QbankItem()
        // Only the field the URL type needs is set: the id to resume a test, or the name as title
        // for a new attempt; any other type passes an empty item.
        if (qbankUrlType == QbankUrlType.RESUME_TEST) {
            qbankItem.id = categoryItem.course.id
        } else if (qbankUrlType == QbankUrlType.CREATE_ATTEMPT_SLUG) {
            qbankItem.title = categoryItem.course.name
        }

        context.startActivity(
            QOTDWebviewActivity.createIntent(
                context,
                qbankItem,
                qbankUrlType
            )
        )
    }

    fun openHome() {
        val mediator = moduleMediatorHolder.mediator
        Bundle(0)
        // Going home is left entirely to the mediator's onStop.
        mediator.onStop()
    }

    fun activateAssignment(parentCategoryId: Int, context: Context) {
        viewModelScope.launch {
            // The call's result is not read here, and the coroutine is cancelled when the
            // ViewModel is cleared.
            learningPathRepository.isLearningPathCompleted(context, parentCategoryId, accountStatus.getUserUidAsInt())
        }
    }

    companion object {
        const val CURRENT_COURSE_GUID_ARG = "arg_course_uid"
    }

}
