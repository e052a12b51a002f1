/*
 * Opens a lecture through the adapter's ActivityMediator, putting its uid, titles and resume
 * position into a Bundle built anew on each click.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;

public final class LectureOpenClickListener implements View.OnClickListener {

    public final HomeDashboardAdapter section;
    public final Item item;

    public LectureOpenClickListener(HomeDashboardAdapter section, Item item) {
        super();
        this.section = section;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        HomeDashboardAdapter open = this.section;
        Bundle parameters = new Bundle();
        Item item = this.item;
        // The uid is derived from the item's id by Lecture.getLuid.
        String lectureUid = Lecture.getLuid(item.getId());
        parameters.putString("arg_lecture_uid", lectureUid);
        parameters.putString("normalized_title", item.getNormalizedTitle());
        parameters.putString("title", item.getTitle());
        // Requires the item to have continue-lecture visit data, and the resume position is passed
        // in seconds as stored there.
        parameters.putInt("resume_player_time", item.getContinueLectureVisited().getResumeSeconds());
        // The mediator is read at click time, so the listener uses whatever HomeSectionInjector
        // has set by then.
        ActivityMediator lightT = open.mediator;
        lightT.onLoadState(parameters);
    }
}
