package de.selvivo.android.app.core.repository.lecture

import reflect.TypeTokenBase

/**
 * Gives Gson the full Map<String, Boolean> type, including generic arguments.
 */
class LectureVerificationMapType internal constructor() : TypeTokenBase<Map<String, Boolean>>()
