/*
 * Wraps one CourseProperties value so it can be posted as an event. The reference is kept as
 * given, null included, and returned unchanged.
 */
package app.events;

import app.presentation.duedate.CourseProperties;

/**
 * Carries the properties of a course.
 */
public final class CoursePropertiesEvent {
    private final CourseProperties courseProperties;

    public CoursePropertiesEvent(CourseProperties courseProperties) {
        this.courseProperties = courseProperties;
    }

    public final CourseProperties getCourseProperties() {
        return this.courseProperties;
    }
}
