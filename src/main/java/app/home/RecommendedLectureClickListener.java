/*
 * Handles a tap on a recommended lecture. It puts the lecture uid, normalized title and title into
 * a bundle and hands the bundle to the owning adapter's mediator through onLoadState.
 */
package app.home;

import android.os.Bundle;
import android.view.View;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;

public final class RecommendedLectureClickListener implements View.OnClickListener
{
    public final RecommendedLectureAdapter owner;
    public final Item item;

    public RecommendedLectureClickListener(RecommendedLectureAdapter owner, Item item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        RecommendedLectureAdapter owner = this.owner;
        Bundle bundle = new Bundle();
        Item item = this.item;
        // The item id is narrowed with intValue before Lecture.getLuid builds the uid. A null id
        // throws on unboxing, and an id outside the int range wraps.
        bundle.putString("arg_lecture_uid", Lecture.getLuid(item.getId().intValue()));
        bundle.putString("normalized_title", item.getNormalizedTitle());
        bundle.putString("title", item.getTitle());
        owner.mediator.onLoadState(bundle);
    }
}
