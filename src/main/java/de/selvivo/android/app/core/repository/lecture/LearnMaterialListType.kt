/*
 * Captures the generic List<LearnMaterial> type so Gson can deserialize JSON arrays of them.
 */
package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.LearnMaterial
import com.google.gson.reflect.TypeToken

class LearnMaterialListType : TypeToken<List<LearnMaterial>>()
