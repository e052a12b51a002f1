package com.braze.ui.inappmessage.factories;

import android.view.View;

import freetrial.FreeTrialOnDemandFragment;

/**
 * A click listener of FreeTrialOnDemandFragment that the minifier moved into this package. Action
 * 1, the only one the fragment uses, closes the free-trial screen.
 */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    public final int action;

    public e_2(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        FreeTrialOnDemandFragment.finishFromQuizAction((FreeTrialOnDemandFragment) this.target);
    }
}
