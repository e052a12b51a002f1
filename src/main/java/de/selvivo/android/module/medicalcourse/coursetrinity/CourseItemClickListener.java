/*
 * Opens the URL of the tapped Ebook row with an ACTION_VIEW intent started from the course
 * fragment.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import de.selvivo.android.model.Ebook;

public final class CourseItemClickListener implements AdapterView.OnItemClickListener {
    public final CourseTrinityFragment courseFragment;
    public final ArrayAdapter adapter;

    public CourseItemClickListener(CourseTrinityFragment courseTrinityFragment, ArrayAdapter arrayAdapter) {
        this.courseFragment = courseTrinityFragment;
        this.adapter = arrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        CourseTrinityFragment courseTrinityFragment = this.courseFragment;
        courseTrinityFragment.getClass();
        // The item comes from the adapter's getItem, which for CourseArrayAdapter is its first
        // list. startActivity throws ActivityNotFoundException when no app handles the URL.
        courseTrinityFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((Ebook) this.adapter.getItem(position)).getUrl())));
    }
}
