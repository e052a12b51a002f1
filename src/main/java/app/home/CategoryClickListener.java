/*
 * Dispatches a click by action code. Code 0 opens COVID resources on a HomeDashboardAdapter, code
 * 1 posts a CategorySelectedEvent for one of a category's subcategories, and any other code
 * submits a zero-confidence answer on a SpacedRepetitionQuestionFragment. The payload's type must
 * match its code.
 */
package app.home;

import android.view.View;

import app.categories.CategorySelectedEvent;

import de.selvivo.android.model.Category;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;

import io.realm.RealmList;

import org.greenrobot.eventbus.EventBus;

public final class CategoryClickListener implements View.OnClickListener {
    public final int action;
    public final Object payload;

    public CategoryClickListener(Object payload, int action) {
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                HomeDashboardAdapter.openCovidResources(((HomeDashboardAdapter) this.payload));
                return;
            }
            case 1: {
                Category category = (Category) this.payload;
                RealmList<Category> categories = category.getCategories();
                // Starts from the first subcategory, so the category must have at least one; the
                // loop then moves to the first subcategory whose progress is not exactly 100.
                Category selected = categories.get(0);

                for (Category subcategory : category.getCategories()) {
                    if (subcategory.getProgress().getPercentage() != 100) {
                        selected = subcategory;
                        break;
                    }
                }

                // The event carries the category's uid only when the category has no assignments;
                // otherwise it sends 0.
                EventBus.getDefault().post(new CategorySelectedEvent(selected, !category.hasAssignments() ? category.getUid() : 0));
                return;
            }
            default: {
                SpacedRepetitionQuestionFragment.submitAnswerConfidence0(((SpacedRepetitionQuestionFragment) this.payload));
            }
        }
    }
}
