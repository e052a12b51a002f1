package de.selvivo.android.app.presentation.studyplanerfilter

/**
 * Who set the assignments the study planner shows; [type] is the value the server uses, empty
 * for all.
 */
enum class Types(val type: String) {
    ALL(""),
    ASSIGNED("assigned"),
    SELF_ASSIGNED("self-assigned"),
}
