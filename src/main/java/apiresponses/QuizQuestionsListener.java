/*
 * Volley success callback for quiz or catalog items. It maps the response through
 * CourseItemsResponse and ApiService.toCourses and stores the courses in one Realm transaction. It
 * then fills the ItemsLoadedEvent given at construction with them, marks it loaded and posts that
 * same instance.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONObject;

import apievents.ItemsLoadedEvent;

import org.greenrobot.eventbus.EventBus;

import catalog.CourseItemsResponse;

public final class QuizQuestionsListener implements Response.Listener {
    public final int courseId;
	public final int quizId;
	public final ItemsLoadedEvent callback;
    public final int userId;

    public QuizQuestionsListener(int quizId, int courseId, int userId, ItemsLoadedEvent itemsLoadedEvent) {
		this.quizId = quizId;
		this.courseId = courseId;
		this.userId = userId;
		this.callback = itemsLoadedEvent;
    }

    @Override
    public final void onResponse(Object jsonResponse) {
        int userId = this.userId;
        JSONObject returnedResponse = (JSONObject) jsonResponse;
		ArrayList courses = ApiService.toCourses(((CourseItemsResponse) new Gson().fromJson(returnedResponse.toString(), CourseItemsResponse.class)).getItems());
		Realm realm = Realm.getDefaultInstance();
		try {
			int quizId = this.quizId;
			int courseId = this.courseId;
			// A quizId of 0 selects the catalog path keyed by userId; any other value, such as 7,
			// stores the items under that quiz id instead.
			if (quizId != 0) {
				realm.executeTransaction(new UpdateCategoryItemsTransaction(realm, quizId, courseId, courses));
			} else {
				realm.executeTransaction(new UpdateCatalogItemsTransaction(realm, userId, courseId, courses));
			}
		} catch (Throwable e) {
			if (realm != null) {
				try {
					realm.close();
				} catch (Throwable throwable) {
					e.addSuppressed(throwable);
				}
			}
			throw e;
		}
		if (realm != null) {
			realm.close();
		}
		ItemsLoadedEvent itemsLoadedEvent = this.callback;
		itemsLoadedEvent.setItems(courses);
		itemsLoadedEvent.setLoaded(true);
		EventBus.getDefault().post(itemsLoadedEvent);
    }
}
