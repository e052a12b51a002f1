/*
 * Keeps the generic List<CourseAuthor> type at runtime so Gson can build the list.
 */
package de.selvivo.android.app.core.repository.courseInformation

import com.google.gson.reflect.TypeToken
import de.selvivo.android.model.CourseAuthor

class CourseAuthorsTypeToken internal constructor() : TypeToken<List<CourseAuthor>>()
