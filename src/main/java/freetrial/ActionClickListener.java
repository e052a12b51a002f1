/*
 * Routes a click to one of three fragment actions, picked by the integer given to the constructor.
 */
package freetrial;

import android.view.View;

import app.ui.RefreshableFragment;

import de.selvivo.android.module.lecture.quiz.FinalExamOverviewFragment;

import settings.SupportFragment;

/**
 * Click listener shared by several fragments; the action selects what happens.
 */
public final class ActionClickListener implements View.OnClickListener {

	public final int action;
	public final RefreshableFragment target;

	public ActionClickListener(RefreshableFragment target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Action 0 needs a FreeTrialOnDemandFragment, 1 a FinalExamOverviewFragment and any other
		// value a SupportFragment; a mismatched target throws ClassCastException when clicked.
		switch (action) {
			case 0: {
				FreeTrialOnDemandFragment.onPremiumClicked((FreeTrialOnDemandFragment) target);
			}
			break;
			case 1: {
				((FinalExamOverviewFragment) target).startFinalExam();
			}
			break;
			default: {
				((SupportFragment) target).hideKeyboard();
			}
		}
	}
}
