/*
 * Routes a click to one of two handlers chosen by an action code fixed at construction. Code 0
 * toggles the expanded state of an ExpandableAdapter and rotates the card's more button, while any
 * other code opens a review test through LearningPathAdapter for the stored list item. The adapter
 * and payload are cast on each click, so a mismatched pairing fails only when the view is clicked.
 */
package app.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LearningPathAdapter;
import model.CategoryItem;
import app.ui.binding.ListCardBinding;

public final class AdapterClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has its own branch, and every other value takes the
     * default one.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final Object payload;

    public AdapterClickListener(RecyclerView.Adapter adapter, Object payload, int action) {
        this.action = action;
        this.adapter = adapter;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 needs an ExpandableAdapter and a CategoryViewHolder whose binding is
        // ListCardBinding; any other action needs a LearningPathAdapter and a ListItemContent.
        switch (this.action) {
            case 0: {
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) this.adapter;
                CategoryViewHolder holder = (CategoryViewHolder) this.payload;
                Integer expandedState = expandableAdapter.getExpandedState();
                View iconView = ((ListCardBinding) holder.binding).moreButton;
                Integer newState;
                // Toggle: a null state becomes 6 with the icon rotation set to 0, and any non-null
                // state, such as 6, becomes null with the rotation set to 180.
                if (expandedState == null) {
                    iconView.setRotation(0.0f);
                    newState = 6;
                } else {
                    iconView.setRotation(180.0f);
                    newState = null;
                }
                expandableAdapter.setExpandedState(newState);
                return;
            }
            default: {
                // Both casts are unchecked, so this branch needs a LearningPathAdapter and a
                // ListItemContent payload.
                LearningPathAdapter.openReviewTest(((LearningPathAdapter) this.adapter), ((CategoryItem.ListItemContent) this.payload));
            }
        }
    }
}
