/*
 * Sends a view click to one of five unrelated handlers, picked by an int type fixed at
 * construction. The target must be of the class that type expects, or the cast in onClick throws
 * ClassCastException at click time.
 */
package de.selvivo.android.app.presentation.billing;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.privovan.QbankAdapter;
import app.home.AssignmentsFragment;
import app.ui.BottomTabBaseActivity;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.module.home.HomeMedActivity;

public final class BillingViewClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public BillingViewClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        // The type selects which handler of the target receives the click.
        switch (type) {
            case 0:
                ((SubscriptionFragment) target).refreshBilling();
                return;
            case 1:
                {
                    // The LoginActivity serves both as the Context that starts the activity and as
                    // the source of the explicit Intent.
                    Context context = (LoginActivity) target;
                    context.startActivity(new Intent(context, ForgotPasswordActivity.class));
                    return;
                }
            case 2:
                NumericKeyboard.pressZero((NumericKeyboard) target);
                return;
            case 3:
                {
                    Fragment fragment = (AssignmentsFragment) target;
                    ((BottomTabBaseActivity) fragment.getActivity()).selectTab(HomeMedActivity.homeTabPosition);
                    return;
                }
            // Any type other than 0 to 3, negatives included, ends up here.
            default:
                QbankAdapter.openCreateTest((QbankAdapter) target);
                return;
        }
    }
}
