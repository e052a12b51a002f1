/*
 * View click handler shared by several screens. Type 0 calls onBackPressed on the
 * BookmarkDetailFragment's activity and type 1 calls HomeDashboardAdapter.openQuestionOfTheDay.
 * Type 2 calls CourseTrinityFragment.onOpenSelfAssignmentViewEvent with null, and any other value
 * opens a rating dialog for a SpacedRepetitionFragment. The target must match its type, or the
 * cast throws ClassCastException; for example, BookmarkDetailFragment passes itself with type 0.
 */
package app.bookmark.ui;

import app.home.HomeDashboardAdapter;

import android.app.AlertDialog;
import android.view.View;

import de.selvivo.android.R;
import de.selvivo.android.app.presentation.videolecture.SummaryNoteDialogClickListener;
import de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment;

// Shared click handler; the type selects which action runs on the target.
public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored untyped; each case casts it to the class that case expects.
     */
    public final Object target;

    public ToolbarClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                BookmarkDetailFragment bookmarkDetailFragment = (BookmarkDetailFragment) target;
                bookmarkDetailFragment.getActivity().onBackPressed();
                return;
            case 1:
                HomeDashboardAdapter.openQuestionOfTheDay((HomeDashboardAdapter) target);
                return;
            case 2:
                CourseTrinityFragment courseTrinityFragment = (CourseTrinityFragment) target;
                courseTrinityFragment.onOpenSelfAssignmentViewEvent(null);
                return;
            // Every type other than 0, 1 and 2 lands here, not just one value.
            default:
                SpacedRepetitionFragment spacedRepetitionFragment = (SpacedRepetitionFragment) target;
                spacedRepetitionFragment.getClass();
                // The positive button runs SummaryNoteDialogClickListener with type 1 on the
                // fragment; the negative button uses DefaultClickListener(1), which takes no
                // action.
                new AlertDialog.Builder(spacedRepetitionFragment.getContext()).setTitle(spacedRepetitionFragment.getString(R.string.unit_rating_dialog_title)).setMessage(R.string.unit_rating_dialog_text).setPositiveButton(R.string.unit_rating_dialog_positive, new SummaryNoteDialogClickListener(spacedRepetitionFragment, 1)).setNegativeButton(R.string.unit_rating_dialog_negative, new DefaultClickListener(1)).show();
                return;
        }
    }
}
