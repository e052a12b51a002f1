package courses;

/**
 * Posted on the event bus when the lessons of a curriculum could not be loaded, so that a screen
 * showing them can offer to show all lessons again. It carries no data.
 */
public final class LessonShowAllClickListener {
}
