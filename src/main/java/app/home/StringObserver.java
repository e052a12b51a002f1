/*
 * Observer that casts each new value to String, then calls HomeMedActivity.showPurchaseErrorDialog
 * with the activity, progress dialog and ProductItem captured at construction. The message itself
 * is not passed, and a non-String value throws on the cast.
 */
package app.home;

import android.app.ProgressDialog;

import androidx.lifecycle.Observer;

import y8.ProductItem;
import de.selvivo.android.module.home.HomeMedActivity;

public final class StringObserver implements Observer
{
	public final HomeMedActivity activity;
	public final ProgressDialog progressDialog;
	public final ProductItem viewModel;

	public StringObserver(HomeMedActivity activity, ProgressDialog progressDialog,
				   ProductItem viewModel) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.viewModel = viewModel;
	}

	@Override
	public final void onChanged(Object o) {
		String errorMessage = (String) o;
		HomeMedActivity.showPurchaseErrorDialog(this.activity, this.progressDialog,
			this.viewModel);
	}
}
