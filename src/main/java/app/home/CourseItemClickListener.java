/*
 * Acts on a tapped course list item according to its type. A course is stored in the default Realm
 * and its uid is sent to the adapter's mediator. A category or catalog is stored, its id is saved
 * as the selection, and a ContentChangedEvent is posted. Other types do nothing.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import app.data.mapping.CreateCourseTransaction;
import app.events.ContentChangedEvent;
import org.greenrobot.eventbus.EventBus;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;

import io.realm.Realm;

public final class CourseItemClickListener implements View.OnClickListener {
    public final CourseItemAdapter adapter;
    public final Item item;

    public CourseItemClickListener(CourseItemAdapter adapter, Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        CourseItemAdapter adapter = this.adapter;
        Item item = this.item;
        String type = item.getType();
        // Assigned only in the category and catalog cases; the other cases return before the post.
        EventBus eventBus;
        ContentChangedEvent event;
        switch (type) {
            case "course": {
                Course course = new Course();
                course.setNormalizedTitle(item.getNormalizedTitle());
                course.setTitle(item.getTitle());
                // The course's uid ("c_7" for id 7) under the number as its key, as the course list stores it.
                course.setUId(item.getItemId("course"));
                course.realmSet$internalId(item.getId());
                // executeTransaction commits before it returns, so the course is stored before its
                // uid reaches the mediator.
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(new CreateCourseTransaction(course));
                }
                Bundle bundle = new Bundle();
                bundle.putString("arg_course_uid", course.getUId());
                adapter.mediator.onRestoreState(bundle);
                return;
            }
            case "category": {
                try (Realm realm = Realm.getDefaultInstance()) {
                    // The transaction uses this Realm rather than execute's argument;
                    // executeTransaction passes the same instance to it.
                    realm.executeTransaction(new CreateCategoryTransaction(realm, item));
                }
                // Stored before the event is posted, so a subscriber that reads the selection sees
                // the new id.
                adapter.presenter.setSelectedCategory(item.getId());
                eventBus = EventBus.getDefault();
                event = new ContentChangedEvent();
                break;
            }
            case "catalog": {
                try (Realm realm = Realm.getDefaultInstance()) {
                    realm.executeTransaction(new CreateCatalogTransaction(realm, item));
                }
                adapter.presenter.setSelectedCatalog(item.getId());
                eventBus = EventBus.getDefault();
                event = new ContentChangedEvent();
                break;
            }
            default:
                // Other types end here without storing anything or posting an event.
                return;
        }
        eventBus.post(event);
    }
}
