/*
 * Declares four asynchronous lookups keyed by a course id. Each takes a Context and reports
 * through two callbacks: onSuccess gets the course info, progress, item list or summary, and
 * onFailure gets a Throwable.
 */
package api.course;

import model.CourseInfo;
import model.CourseProgress;
import model.CourseSummary;

import android.content.Context;

import de.selvivo.android.dao.model.courses.Item;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CourseDataSource {

    void fetchCourse(
        Context context,
        long courseId,
        Function1<? super CourseInfo, Unit> onSuccess,
        Function1<? super Throwable, Unit> onFailure);
    void fetchCourseProgress(
        Context context,
        long courseId,
        Function1<? super CourseProgress, Unit> onSuccess,
        Function1<? super Throwable, Unit> onFailure);
    /**
     * Items arrive together as one list of Item objects, not through one callback per item.
     */
    void fetchCourseItems(
        Context context,
        long courseId,
        Function1<? super List<? extends Item>, Unit> onSuccess,
        Function1<? super Throwable, Unit> onFailure);
    void fetchCourseSummary(
        Context context,
        long courseId,
        Function1<? super CourseSummary, Unit> onSuccess,
        Function1<? super Throwable, Unit> onFailure);
}
