package de.selvivo.android.service.api;

import java.util.List;

import de.selvivo.android.model.CourseAuthor;

/**
 * Subclassing keeps List<CourseAuthor> as the generic superclass argument, which survives erasure.
 */
class ModelListTypeToken extends reflect.TypeTokenBase<List<CourseAuthor>> {

}
