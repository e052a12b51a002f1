package de.selvivo.android.module.medicalcourse;

/**
 * What an assignment is for.
 */
public enum AssignmentType {
    COURSE,
    LECTURE,
    TOPIC_REVIEW,
    CATALOG_CATEGORY,
    BASIC_COURSE
}
