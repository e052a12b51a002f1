/*
 * Underlined clickable span that, when tapped, opens the about-repetition link through the
 * fragment and then dismisses the dialog it was built with.
 */
package de.selvivo.android.module.spaced_repetition;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import de.selvivo.android.R;

/* package */ final class LinkSpan extends ClickableSpan
{
    final SpacedRepetitionFragment fragment;
    final AlertDialog dialog;

    /* package */ LinkSpan(final SpacedRepetitionFragment fragment, final AlertDialog dialog)
    {
        super();
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(@NonNull View widget)
    {
        SpacedRepetitionFragment fragment = this.fragment;
        final Intent browserIntent =
                new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.about_repetition_link)));
        fragment.startActivity(browserIntent);
        // Dismissed after the start call, so the dialog is gone when the user comes back.
        dialog.dismiss();
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds)
    {
        // Super applies ClickableSpan's link styling; the underline is then set explicitly.
        super.updateDrawState(ds);
        ds.setUnderlineText(true);
    }
}
