/*
 * Volley success callback for a phase's course list. It parses the "items" array into
 * CourseItemResponse objects and builds a Course with CourseDetails from each. In one Realm
 * transaction it hands the phase whose uid equals courseUid and the built list to
 * UpdateItemListTransaction, then posts an ItemsLoadedEvent.
 */
package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import courseitems.CourseItemResponse;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.Phase;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apievents.ItemsLoadedEvent;

import org.greenrobot.eventbus.EventBus;

public final class CourseItemsListener implements Response.Listener {
    public final int courseUid;
    public final ApiService service;

    public CourseItemsListener(ApiService apiService, int courseUid, String scopeType) {
        this.service = apiService;
        this.courseUid = courseUid;
    }

    @Override
    public final void onResponse(Object response) {
		int courseUid = this.courseUid;
		JSONObject apiResponse = (JSONObject) response;
		service.getClass();
		// Gson needs this generic type so the list elements come out as CourseItemResponse, as the
		// cast in the loop expects.
		Type type = new ItemListTypeToken().getType();
		// Starts empty so that a missing "items" array, caught below, ends in an empty course list
		// that is still stored and announced.
		List apiCourseItems = new ArrayList();
		try {
			JSONArray itemsArray = apiResponse.getJSONArray("items");
			apiCourseItems = (List) new Gson().fromJson(itemsArray.toString(), type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ArrayList courses = new ArrayList();
		Iterator it = apiCourseItems.iterator();
		while (it.hasNext()) {
			CourseItemResponse apiCourseItem = (CourseItemResponse) it.next();
			Course course = new Course();
			course.setNormalizedTitle(apiCourseItem.normalizedTitle);
			// The uid as the list gives it, e.g. "c_42", so that the stored course of that uid takes the list's data.
			course.setUId(String.valueOf(apiCourseItem.uid));
			// Stored under its number (the list's id, the primary key), like the course screen's copy, so that the
			// courses of the list do not overwrite each other.
			course.realmSet$internalId(apiCourseItem.id);
			course.setTitle(apiCourseItem.title);
			// A zero duration leaves the course's own duration unset; the value must not be null,
			// since it is unboxed here.
			if (apiCourseItem.duration.intValue() != 0) {
				course.setDuration(apiCourseItem.duration);
			}
			CourseDetails courseDetails = new CourseDetails();
			courseDetails.setLecturesDuration(apiCourseItem.duration);
			courseDetails.setLecturesCount(apiCourseItem.lecturesCount);
			courseDetails.setArticlesCount(apiCourseItem.articlesCount);
			courseDetails.setQuestionsCount(apiCourseItem.questionsCount);
			courseDetails.setFreeLecturesCount(apiCourseItem.freeLecturesCount);
			courseDetails.setFreeArticlesCount(apiCourseItem.articlesCount);
			courseDetails.setFreeQuestionsCount(apiCourseItem.freeQuestionsCount);
			course.setCourseDetails(courseDetails);
			courses.add(course);
		}
        Realm defaultInstance = Realm.getDefaultInstance();
        try {
            // findFirst yields null when no phase has this uid, and that null is passed on to the
            // transaction as is.
            Phase phase = (Phase) defaultInstance.where(Phase.class).equalTo("uid", Integer.valueOf(courseUid)).findFirst();
			defaultInstance.executeTransaction(new UpdateItemListTransaction(phase, courses, defaultInstance));
        } catch (Throwable e) {
            if (defaultInstance != null) {
                try {
                    defaultInstance.close();
                } catch (Throwable e1) {
                    e.addSuppressed(e1);
                }
            }
            throw e;
        }
        // On success the Realm is closed first, then the event tells subscribers the items are
        // stored.
        defaultInstance.close();
        EventBus.getDefault().post(new ItemsLoadedEvent());
    }
}
