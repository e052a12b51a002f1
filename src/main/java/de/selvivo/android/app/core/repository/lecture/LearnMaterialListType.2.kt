package de.selvivo.android.app.core.repository.lecture

import reflect.TypeTokenBase

/**
 * Gives Gson the list type used to parse the dlms array.
 */
internal class LearnMaterialListType : TypeTokenBase<MutableList<Any>>()
