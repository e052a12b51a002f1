/*
 * Serves two roles, and how payload is cast depends on the role. As a Volley error listener,
 * payload must be a callback that takes the VolleyError. As a Realm transaction, mode 1 passes
 * payload as a Course to Course.updateCourse, and any other mode treats it as a
 * CourseTrinityFragment refreshed from the realm. A payload of the wrong type for its role throws
 * ClassCastException.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import de.selvivo.android.model.Course
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment
import io.realm.Realm

class NoteErrorHandler constructor(
    private val payload: Any, private val mode: Int
) : Response.ErrorListener, Realm.Transaction {


    override fun execute(realm: Realm) {
        when (mode) {
            1 -> {
                val course = payload as Course
                Course.updateCourse(course)
            }
            else -> {
                val fragment = payload as CourseTrinityFragment

                fragment.refreshCourseFromRealm(
                    realm
                )
            }
        }
    }

    override fun onErrorResponse(error: VolleyError) {
        val errorHandler = payload as (Any) -> Unit
        Log.d("PatientNotesRepository", "Error while renaming list : " + error.localizedMessage)
        errorHandler(error)
    }
}
