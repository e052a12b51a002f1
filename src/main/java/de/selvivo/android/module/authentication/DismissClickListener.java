/*
 * Dialog button listener that closes its dialog. The type 0 case and the default branch both call
 * dismiss, so the type value never changes the outcome.
 */
package de.selvivo.android.module.authentication;

import android.content.DialogInterface;

/**
 * Implement a {@link DialogInterface.OnClickListener} to dismiss the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener
{
    public final int type;

    public DismissClickListener(final int type)
    {
        this.type = type;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which)
    {
        switch (type)
        {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
