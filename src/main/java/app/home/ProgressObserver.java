/*
 * Observer that casts each new value to ProductId, then calls
 * HomeMedActivity.showBillingRecoveryDialog with the stored activity and progress dialog. The
 * value itself is not passed on, and a value of another type throws on the cast.
 */
package app.home;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import de.selvivo.android.module.home.HomeMedActivity;
import subscription.ProductId;

public final class ProgressObserver implements Observer
{
	public final HomeMedActivity activity;
	public final ProgressDialog progressDialog;

	public ProgressObserver(HomeMedActivity activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onChanged(Object o) {
		ProductId productId = (ProductId) o;
		HomeMedActivity.showBillingRecoveryDialog(activity, this.progressDialog);
	}
}
