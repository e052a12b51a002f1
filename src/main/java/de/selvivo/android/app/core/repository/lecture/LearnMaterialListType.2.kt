/*
 * Captures the generic type MutableList<Any> as a token that Gson can deserialize into.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken

internal class LearnMaterialListType : TypeToken<MutableList<Any>>()
