/*
 * Parses the "lectures" JSON string into a String-to-Boolean map and passes it to the success
 * callback.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.Gson
import org.json.JSONObject

internal fun deliverLectureVerification(
    successHandler: (Map<String, Boolean>) -> Unit,
    response: JSONObject
) = successHandler(Gson().fromJson(response.getString("lectures"), LectureVerificationMapType().type))
