package app.quiz;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final int index_ = QuizQuestionFragment.INITIAL_INDEX;
        dialog.dismiss();
    }
}
