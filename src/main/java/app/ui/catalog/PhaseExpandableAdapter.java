/*
 * Backs an ExpandableListView of phases: each group is a Phase from groups, and its children are
 * that phase's getPhases() list. Group and child rows inflate separate layouts on first use and
 * keep their views in a GroupViewHolder stored as the row's tag, so recycled rows skip the
 * lookups. Each bind resets the properties it styles, because a recycled row may still carry
 * another phase's state. selectedUid picks the phase drawn in the active colors, and setGroups and
 * setSelectedUid refresh all rows.
 */
package app.ui.catalog;

import de.selvivo.android.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import de.selvivo.android.model.Phase;

import java.util.List;

public final class PhaseExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Package-visible; replaced as a whole by setGroups.
     */
    List<Phase> groups;
    /**
     * Compared with phase uids in both row kinds; the constructor sets -1, so nothing is
     * highlighted before setSelectedUid unless a phase's uid is -1.
     */
    int selectedUid;

    @Override
    public final Phase getChild(int groupPosition, int childPosition) {
        // Assumes the group's phases list is non-null, which holds for any position below
        // getChildrenCount.
        return getGroup(groupPosition).getPhases().get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, while group ids are phase uids.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Phase child = getChild(groupPosition, childPosition);
        LayoutInflater layoutInflater;
        GroupViewHolder groupViewHolder;
        if (view == null) {
            // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
            layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            view = layoutInflater.inflate(R.layout.item_phase_expandable_2, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.setTitleView(view.findViewById(R.id.tab_title));
            groupViewHolder.setArrowView(view.findViewById(R.id.phase_expandable_adapter_view));
            groupViewHolder.setIconView(view.findViewById(R.id.thumbnail));
            groupViewHolder.setFooterView(view.findViewById(R.id.phase_expandable_adapter_view_2));
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        groupViewHolder.getTitleView().setText(child.getTitle());

        if (selectedUid == child.getUid()) {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.phase_background_active));
            groupViewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.phase_title_text_active));
        } else {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.phase_background_active));
            groupViewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.phase_title_text));
        }

        // Only the last child of a group shows its footer: with 3 phases, childPosition 2 shows it
        // while 0 and 1 hide it; null data hides it too.
        if (groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).getPhases() == null
                || childPosition != groups.get(groupPosition).getPhases().size() - 1) {
            groupViewHolder.getFooterView().setVisibility(View.GONE);
        } else {
            groupViewHolder.getFooterView().setVisibility(View.VISIBLE);
        }

        // The child layout's thumbnail is hidden on every bind.
        groupViewHolder.getIconView().setVisibility(View.GONE);
        return view;
    }

    @Override
    public final int getChildrenCount(int i) {
        // A null phases list counts as no children, so the group has nothing to expand and shows
        // neither arrow nor footer.
        if (getGroup(i).getPhases() != null) {
            return getGroup(i).getPhases().size();
        }
        return 0;
    }

    @Override
    public final Phase getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int i) {
        return groups.get(i).getUid();
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        Phase group = getGroup(groupPosition);
        LayoutInflater layoutInflater;
        GroupViewHolder groupViewHolder;
        if (view == null) {
            layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
            view = layoutInflater.inflate(R.layout.item_phase_expandable, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.setTitleView(view.findViewById(R.id.tab_title));
            groupViewHolder.setArrowView(view.findViewById(R.id.icon_one));
            groupViewHolder.setFooterView(view.findViewById(R.id.phase_expandable_adapter_view_3));
            view.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        // getChildrenCount is 0 exactly when phases is null or empty, so hiding the arrow here
        // covers the case where the rotation below is skipped.
        if (getChildrenCount(groupPosition) == 0) {
            groupViewHolder.getArrowView().setVisibility(View.GONE);
        } else {
            groupViewHolder.getArrowView().setVisibility(View.VISIBLE);
        }

        groupViewHolder.getTitleView().setText(group.getTitle());

        // Expanded or selected groups show the footer and selected color;
        // the arrow turns 180 only if phases exist.
        if (isExpanded || selectedUid == group.getUid()) {
            groupViewHolder.getFooterView().setVisibility(View.VISIBLE);
            groupViewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.phase_title_text_active));
            if (group.getPhases() != null && !group.getPhases().isEmpty()) {
                groupViewHolder.getArrowView().setRotation(180.0f);
            }
        } else {
            groupViewHolder.getFooterView().setVisibility(View.GONE);
            groupViewHolder.getTitleView().setTextColor(ContextCompat.getColor(context, R.color.phase_title_text));
            groupViewHolder.getArrowView().setRotation(0.0f);
        }

        // Runs after the selection branch so an expanded or selected phase without children still
        // hides its footer.
        if (getChildrenCount(groupPosition) == 0) {
            groupViewHolder.getFooterView().setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final boolean hasStableIds() {
        // Ids are the phases' own uids, so they hold when groups is replaced.
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public final void setGroups(List<Phase> phases) {
        // notifyDataSetChanged rebinds visible rows with the new list; the list is kept by
        // reference.
        groups = phases;
        notifyDataSetChanged();
    }

    public final void setSelectedUid(int i) {
        // Rebinding all rows lets both the old and the new selected phase recolor.
        selectedUid = i;
        notifyDataSetChanged();
    }

    public PhaseExpandableAdapter(FragmentActivity fragmentActivity, List phases) {
        selectedUid = -1;
        context = fragmentActivity;
        groups = phases;
    }

    /**
     * Caches one row's views; the group layout leaves iconView null because group rows never use
     * it.
     */
    final class GroupViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private ImageView arrowView;
        private View footerView;

        public final ImageView getArrowView() {
            return arrowView;
        }

        public final View getFooterView() {
            return footerView;
        }

        public final ImageView getIconView() {
            return iconView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final void setArrowView(ImageView imageView) {
            arrowView = imageView;
        }

        public final void setFooterView(View view) {
            footerView = view;
        }

        public final void setIconView(ImageView imageView) {
            iconView = imageView;
        }

        public final void setTitleView(TextView textView) {
            titleView = textView;
        }
    }
}
