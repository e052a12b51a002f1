/*
 * List adapter that shows one title per row using the two_line_list_item layout. Row count and
 * getItem come from the first list given to the constructor, while the titles come from the second
 * list.
 */
package de.selvivo.android.module.medicalcourse.coursetrinity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.model.Ebook;

import io.realm.RealmList;

import java.util.List;

final class CourseArrayAdapter extends ArrayAdapter<Ebook> {
    ViewHolder holder;
    final List list;

    CourseArrayAdapter(Context context, RealmList realmList, RealmList realmList2) {
        // The superclass keeps realmList, and realmList2 is used only for titles. Each position
        // the first list exposes must also exist in the second list, or get throws.
        super(context, R.layout.two_line_list_item, realmList);
        this.list = realmList2;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        // Recycled rows keep their ViewHolder in the view tag, which avoids another inflate and
        // findViewById.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.two_line_list_item, null);
            // holder is a scratch field that each getView call overwrites. It holds no state
            // between rows.
            this.holder = new ViewHolder();
            this.holder.label = (TextView) view.findViewById(android.R.id.text1);
            view.setTag(this.holder);
        } else {
            this.holder = (ViewHolder) view.getTag();
        }
        // A row at position 2 shows the title of element 2 of the second list.
        this.holder.label.setText(((Ebook) this.list.get(position)).getTitle());
        return view;
    }

    final class ViewHolder {
        TextView label;
    }
}
