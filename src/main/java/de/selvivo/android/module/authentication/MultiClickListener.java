/*
 * Dispatches a click by type to a fragment handler. Type 0 confirms the resend on a
 * ResendVerificationFragment, and type 1 opens the sort menu of an AssignmentsFragment anchored to
 * the clicked view. Any other type asks ApiService for the qbank curriculum list.
 */
package de.selvivo.android.module.authentication;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.privovan.QbankStartDialogFragment;
import app.home.AssignmentsFragment;

import de.selvivo.android.service.api.ApiService;

public final class MultiClickListener implements View.OnClickListener
{

    public final int type;

    public final Fragment fragment;


    public MultiClickListener(final int type, final Fragment fragment)
    {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        switch (type)
        {
            case 0:
                ResendVerificationFragment.onResendConfirmed((ResendVerificationFragment) fragment);
                break;
            case 1:
                AssignmentsFragment.showSortMenu((AssignmentsFragment) fragment, view);
                break;
            default:
            {
                // This cast fails for anything but a QbankStartDialogFragment; the fragment's
                // context is passed to the API call.
                Fragment dialogFragment = (QbankStartDialogFragment) fragment;
                ApiService.getCurriculumForQbankList(dialogFragment.getContext());
            }
        }
    }

}
