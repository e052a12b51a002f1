/*
 * Gson type token for Map<String, Boolean>, constructible only within this module.
 */
package de.selvivo.android.app.core.repository.lecture

import com.google.gson.reflect.TypeToken

class LectureVerificationMapType internal constructor() : TypeToken<Map<String, Boolean>>()
