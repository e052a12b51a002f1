package de.selvivo.android.app.core.repository.learningpath;

import android.content.Context;

import androidx.activity.ComponentActivity;

import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import model.CategoryItem;

/**
 * Every call follows the Kotlin suspend convention with a Continuation. Outcomes go to the
 * onSuccess or onError callbacks. Only isLearningPathCompleted delivers its value through the
 * continuation instead.
 */
public interface LearningPathDataSource {
    Object fetchLearningPaths(Context context, Function1<? super List<? extends Catalog>, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);

    Object fetchLearningPathDetails(Context context, int courseId, int lpId, Function1<? super Category, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);

    Object fetchLearningPathItems(Context context, int lpId, Function1<? super List<? extends CategoryItem>, Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);

    /**
     * The success callbacks for mark-started and the submit calls take no argument, so no response
     * data reaches the caller.
     */
    Object markLearningPathStarted(Context context, int lpId, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);

    Object submitLearningPathAnswer(Context context, int lpId, String answer, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);

    Object submitLearningPathNote(Context context, int lpId, String noteText, String title, Function0<Unit> onSuccess, Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation);

    Object isLearningPathCompleted(Context context, int courseId, int lpId, Continuation<? super Boolean> continuation);

    /**
     * The catalog's request that takes a learning path (by id) into the user's study planner; it
     * is invoked with the activity, the path's id and two texts (the due date and the user's id).
     */
    Function4<ComponentActivity, Integer, String, String, Unit> addToStudyPlannerRequest();

    /** The catalog's request that loads the learning paths; refresh bypasses what is cached. */
    Function1<ComponentActivity, Unit> loadDataRequest(boolean refresh);
}
