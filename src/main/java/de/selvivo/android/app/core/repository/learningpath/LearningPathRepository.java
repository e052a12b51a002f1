/*
 * Loads learning-path data through Volley and hands it to Kotlin callbacks. Every request goes
 * through send, which resolves a relative path to the latest API address, wraps it in a
 * cookie-carrying JSON request with caching turned off, and queues it. Gson parses the responses
 * inside the Volley listeners. The Continuation-taking methods return Unit at once, so their
 * results reach callers only through the callbacks. The exception is isLearningPathCompleted,
 * which suspends until its request answers. The two activation POSTs share the body that
 * activation builds. addToStudyPlannerRequest reloads the catalog screen through loadDataRequest
 * after a successful POST.
 */
package de.selvivo.android.app.core.repository.learningpath;

import android.content.Context;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import api.urls.ApiUrls;
import apiresponses.CookieJsonObjectRequest;
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import model.CategoryItem;

/**
 * The learning paths' repository (the LearningPathDataSource that the first commit lacks), through the app's
 * request queue: the catalogs of learning paths (sc/learning_path/catalogs), one path
 * (sc/learning_path/categories/{id}?catalog_id=), its steps (items?category_id={id}&progress=1, as the exam
 * preparation's list loads them) and the path's activation in the study planner (POST assignments/{id}, as
 * ApiService's activateAssignment sends it). The tree names no address for marking a path started or for
 * submitting an answer or a note, and nothing calls them: they fail.
 */
public final class LearningPathRepository implements LearningPathDataSource {
    /**
     * The single queue that send adds every request to; this class only enqueues and never
     * cancels.
     */
    private final RequestQueue requestQueue;
    /**
     * One Gson instance that all listeners reuse; the type-token classes supply the generic list
     * types it cannot infer on its own.
     */
    private final Gson gson = new Gson();

    public LearningPathRepository(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    /**
     * Takes a path relative to the API root; onError::invoke adapts the Kotlin error function into
     * Volley's error listener, so both network and server errors reach the same callback.
     */
    private void send(Context context, int method, String path, JSONObject body, Response.Listener<JSONObject> onLoaded,
                      Function1<? super Throwable, Unit> onError) {
        CookieJsonObjectRequest request = new CookieJsonObjectRequest(method, ApiUrls.getLatestApiUrl(context, path), body,
                onLoaded, onError::invoke);
        // Turns off Volley's response cache, so a reload after adding a path gets the server's
        // current assignments rather than a stored answer.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Builds the assignment body. For userId "42" and due date "2030-01-31" it gives content_type
     * catalog_category, student_and_group_ids "u_42" and target_date "2030-01-31". A null or empty
     * due date leaves target_date out.
     */
    private static JSONObject activation(String userId, String dueDate) {
        JSONObject body = new JSONObject();
        try {
            body.put("content_type", "catalog_category");
            body.put("student_and_group_ids", "u_" + userId);
            if (dueDate != null && !dueDate.isEmpty()) {
                body.put("target_date", dueDate);
            }
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so callers of activation need
            // no try block.
            throw new IllegalStateException(e);
        }
        return body;
    }

    @Override
    public Object fetchLearningPaths(Context context, Function1<? super List<? extends Catalog>, Unit> onSuccess,
                                     Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation) {
        // A response without "items" parses as "[]", so onSuccess gets an empty list instead of a
        // parse failure.
        send(context, Request.Method.GET, "sc/learning_path/catalogs", null, response -> onSuccess.invoke(
                gson.fromJson(response.optString("items", "[]"), new CatalogListTypeToken().getType())), onError);
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchLearningPathDetails(Context context, int courseId, int lpId, Function1<? super Category, Unit> onSuccess,
                                           Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation) {
        // Locale.US keeps the digits ASCII. With lpId 7 and courseId 3 the path is
        // "sc/learning_path/categories/7?catalog_id=3". The whole response object is parsed as the
        // Category.
        send(context, Request.Method.GET, String.format(Locale.US, "sc/learning_path/categories/%d?catalog_id=%d", lpId, courseId),
                null, response -> onSuccess.invoke(gson.fromJson(response.toString(), Category.class)), onError);
        return Unit.INSTANCE;
    }

    @Override
    public Object fetchLearningPathItems(Context context, int lpId, Function1<? super List<? extends CategoryItem>, Unit> onSuccess,
                                         Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation) {
        // Uses the same "items" fallback as the catalogs, giving an empty step list when the key
        // is absent.
        send(context, Request.Method.GET, String.format(Locale.US, "items?category_id=%d&progress=1", lpId), null,
                response -> onSuccess.invoke(gson.fromJson(response.optString("items", "[]"),
                        new CategoryItemListTypeToken().getType())), onError);
        return Unit.INSTANCE;
    }

    @Override
    public Object markLearningPathStarted(Context context, int lpId, Function0<Unit> onSuccess,
                                          Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation) {
        onError.invoke(new UnsupportedOperationException("no address for marking a learning path started"));
        return Unit.INSTANCE;
    }

    @Override
    public Object submitLearningPathAnswer(Context context, int lpId, String answer, Function0<Unit> onSuccess,
                                           Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation) {
        onError.invoke(new UnsupportedOperationException("no address for a learning path's answer"));
        return Unit.INSTANCE;
    }

    @Override
    public Object submitLearningPathNote(Context context, int lpId, String noteText, String title, Function0<Unit> onSuccess,
                                         Function1<? super Throwable, Unit> onError, Continuation<? super Unit> continuation) {
        onError.invoke(new UnsupportedOperationException("no address for a learning path's note"));
        return Unit.INSTANCE;
    }

    /**
     * Activates the learning path courseId for the user lpId (LPStepViewModel.activateAssignment calls it so) and
     * hands back whether the server took it.
     */
    @Override
    public Object isLearningPathCompleted(Context context, int courseId, int lpId, Continuation<? super Boolean> continuation) {
        // Returns COROUTINE_SUSPENDED, so the caller stays suspended until a listener resumes it:
        // true on any response and false on any error. The body carries lpId as the user id and no
        // due date.
        send(context, Request.Method.POST, "assignments/" + courseId, activation(String.valueOf(lpId), null),
                response -> continuation.resumeWith(Boolean.TRUE), error -> {
                    continuation.resumeWith(Boolean.FALSE);
                    return Unit.INSTANCE;
                });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    @Override
    public Function4<ComponentActivity, Integer, String, String, Unit> addToStudyPlannerRequest() {
        // The lambda's arguments are, in order, the activity, the path id used in the URL, the due
        // date and the user id.
        return (activity, learningPathId, dueDate, userId) -> {
            send(activity, Request.Method.POST, "assignments/" + learningPathId, activation(userId, dueDate),
                    response -> loadDataRequest(true).invoke(activity), error -> {
                        Toast.makeText(activity, "The learning path could not be added to the study planner.",
                                Toast.LENGTH_LONG).show();
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        };
    }

    /**
     * Fills the catalog's view model (the activity's LPCatalogViewModel): the paths in the user's study planner
     * (learningPaths, active or completed by their progress) and the others (featuredPaths), each with its catalog.
     */
    @Override
    public Function1<ComponentActivity, Unit> loadDataRequest(boolean refresh) {
        return activity -> {
            // The provider is scoped to the activity, so this is the same view model the
            // activity's screen observes.
            LPCatalogViewModel viewModel = new ViewModelProvider(activity).get(LPCatalogViewModel.class);
            // Loading stays true until one of the two callbacks below sets it back to false.
            viewModel.getLoading().setValue(true);
            fetchLearningPaths(activity, catalogs -> {
                List<Category> own = new ArrayList<>();
                List<Category> featured = new ArrayList<>();
                for (Catalog catalog : catalogs) {
                    // Categories that have assignments go to own (the study planner). All others
                    // go to featured, and every category lands in exactly one list.
                    for (Category category : catalog.getCategories()) {
                        (category.hasAssignments() ? own : featured).add(category);
                    }
                }
                // Each list is cleared before addAll, so a repeated load replaces the previous
                // content instead of appending to it.
                viewModel.getCatalogItems().clear();
                viewModel.getCatalogItems().addAll(catalogs);
                viewModel.getLearningPaths().clear();
                viewModel.getLearningPaths().addAll(own);
                viewModel.getFeaturedPaths().clear();
                viewModel.getFeaturedPaths().addAll(featured);
                viewModel.getLoading().setValue(false);
                return Unit.INSTANCE;
            }, error -> {
                // On failure only the loading flag is reset, and the lists keep whatever the last
                // successful load put there.
                viewModel.getLoading().setValue(false);
                return Unit.INSTANCE;
            }, null);
            return Unit.INSTANCE;
        };
    }
}
