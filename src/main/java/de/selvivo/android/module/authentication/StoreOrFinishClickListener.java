/*
 * Handles dialog button clicks for two different screens, chosen by type. Type 0 casts the target
 * to AuthBaseActivity and opens the app's store page; any other type casts it to QuizFragment and
 * finishes the hosting activity. The dialog is not dismissed here.
 */
package de.selvivo.android.module.authentication;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.Fragment;

import de.selvivo.android.module.lecture.quiz.QuizFragment;

/**
 * Implements a {@link DialogInterface.OnClickListener} to receive the user's choices.
 */
public final class StoreOrFinishClickListener implements DialogInterface.OnClickListener
{
    public final int type;

    public final Object target;

    public StoreOrFinishClickListener(final Object target,
                                      final int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        switch (type)
        {
            case 0:
            {
                Context context = (AuthBaseActivity) target;
                try
                {
                    String packageName = context.getPackageName();
                    // The store URL ends with this package name as the id parameter. If no app can
                    // view it, the ActivityNotFoundException is logged and the click does nothing
                    // else.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                catch (ActivityNotFoundException e)
                {
                    Log.e("g", "Can not open the intent.", e);
                }
                break;
            }
            default:
            {
                Fragment fragment = (QuizFragment) target;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                fragment.requireActivity().finish();
            }
        }

    }
}
