package de.selvivo.android.app.core.data.videolecture

/**
 * The pages a video lecture offers beside the player; [id] is what a [LecturePageItem] carries.
 */
enum class LecturePageId(val id: Int) {
    NOTES(0),
    ARTICLES(1),
    QUIZ(2),
    LEARNING_OBJECTIVES(3),
    MATERIALS(4),
    DISCUSSION(5),
    THREE_D_MODEL(6),
    TRANSCRIPT(7),
}
