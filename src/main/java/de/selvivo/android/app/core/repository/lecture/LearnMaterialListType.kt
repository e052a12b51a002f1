package de.selvivo.android.app.core.repository.lecture

import de.selvivo.android.model.LearnMaterial

/**
 * The named subclass fixes List<LearnMaterial> as its superclass type argument.
 */
class LearnMaterialListType : F6.a_2<List<LearnMaterial>>()
