/*
 * Inflates the card_buttons layout and turns its named child views into typed public fields, so
 * callers can reach each widget without looking it up themselves. The static inflate method is the
 * only way to build an instance. It inflates the layout without attaching it, looks up each
 * required child in a fixed order, and hands the views it finds to the private constructor. The
 * first lookup that returns null stops the chain and ends in a NullPointerException that names
 * that resource. Two containers, tableLayout and bottomRow, must be present but are not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Holds fourteen view references, all set once in the constructor and never reassigned, so a
 * binding stays tied to the one view tree it was inflated with.
 */
public final class CardButtonsBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and reached through getRoot as a View or through
     * getRootLayout as a CardView, and both return this same object.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button ib1;

    @NonNull
    public final Button ib2;

    @NonNull
    public final ProgressBar pbSpinner;

    @NonNull
    public final TextView textView1;

    /**
     * Despite its name this field is an ImageView, and inflate fills it from the view with ID
     * imageView rather than from any ID named textView2.
     */
    @NonNull
    public final ImageView textView2;

    /**
     * textView3 and textView4 are ImageViews as well; of the numbered fields only textView1 and
     * textView5 through textView9 are TextViews.
     */
    @NonNull
    public final ImageView textView3;

    @NonNull
    public final ImageView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    /**
     * Filled from the view with ID tv_message.
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * Private, so instances come only from inflate, which passes views that were all found
     * non-null in the same tree.
     */
    private CardButtonsBinding(
            @NonNull CardView rootView,
            @NonNull Button ib1,
            @NonNull Button ib2,
            @NonNull ProgressBar pbSpinner,
            @NonNull TextView textView1,
            @NonNull ImageView textView2,
            @NonNull ImageView textView3,
            @NonNull ImageView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.ib1 = ib1;
        this.ib2 = ib2;
        this.pbSpinner = pbSpinner;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tvMessage = tvMessage;
    }

    /**
     * Meets the ViewBinding contract; callers that need CardView methods use getRootLayout, which
     * returns the same object with its concrete type.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public CardView getRootLayout() {
        return rootView;
    }

    @NonNull
    public static CardButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {
        // attachToRoot is false, so the view is not added to parent, and the caller must add
        // getRoot to a container itself; parent, when given, only supplies layout parameters for
        // the root, and with null the root's layout_ attributes are not turned into layout
        // parameters.
        var view = inflater.inflate(R.layout.card_buttons, parent, false);

        // Tracks the first required view that could not be found.
        int missingId = R.id.ib1;
        // Each step sets missingId before its lookup and goes one level deeper only on success, so
        // a null result drops straight to the throw with missingId naming that view; for example,
        // if ib1 and ib2 are found but pbSpinner is not, missingId is still R.id.pbSpinner.
        // findChildViewById searches the children of view, so the root itself is never matched.
        Button ib1 = (Button) ViewBindings.findChildViewById(view, R.id.ib1);
        if (ib1 != null) {
            missingId = R.id.ib2;
            Button ib2 = (Button) ViewBindings.findChildViewById(view, R.id.ib2);
            if (ib2 != null) {
                missingId = R.id.pbSpinner;
                ProgressBar pbSpinner = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbSpinner);
                if (pbSpinner != null) {
                    missingId = R.id.textView1;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, R.id.textView1);
                    if (textView1 != null) {
                        missingId = R.id.tableLayout;
                        // tableLayout must be present but is not stored, so a layout without it
                        // fails here even though no field uses it.
                        LinearLayout tableLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tableLayout);
                        if (tableLayout != null) {
                            missingId = R.id.imageView;
                            // The lookup uses R.id.imageView, so a missing view at this step is
                            // reported as imageView and not as textView2.
                            ImageView textView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView);
                            if (textView2 != null) {
                                missingId = R.id.textView3;
                                ImageView textView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.textView3);
                                if (textView3 != null) {
                                    missingId = R.id.textView4;
                                    ImageView textView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.textView4);
                                    if (textView4 != null) {
                                        missingId = R.id.textView5;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
                                        if (textView5 != null) {
                                            missingId = R.id.textView6;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.textView6);
                                            if (textView6 != null) {
                                                missingId = R.id.textView7;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.textView7);
                                                if (textView7 != null) {
                                                    missingId = R.id.textView8;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.textView8);
                                                    if (textView8 != null) {
                                                        missingId = R.id.textView9;
                                                        TextView textView9 =
                                                                (TextView) ViewBindings.findChildViewById(view, R.id.textView9);
                                                        if (textView9 != null) {
                                                            missingId = R.id.tv_message;
                                                            TextView tvMessage =
                                                                    (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                                                            if (tvMessage != null) {
                                                                // bottomRow is the last check and, like tableLayout,
                                                                // is only verified, not kept.
                                                                missingId = R.id.bottomRow;
                                                                LinearLayout bottomRow =
                                                                        (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomRow);
                                                                if (bottomRow != null) {
                                                                    // The cast assumes the layout root is a CardView;
                                                                    // any other root type throws ClassCastException
                                                                    // here, after every child lookup has already
                                                                    // succeeded.
                                                                    return new CardButtonsBinding(
                                                                            (CardView) view,
                                                                            ib1,
                                                                            ib2,
                                                                            pbSpinner,
                                                                            textView1,
                                                                            textView2,
                                                                            textView3,
                                                                            textView4,
                                                                            textView5,
                                                                            textView6,
                                                                            textView7,
                                                                            textView8,
                                                                            textView9,
                                                                            tvMessage
                                                                    );
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName gives a name of the form
        // package:id/entry, so the message carries a readable ID instead of the raw integer.
        var resourceId = view.getResources().getResourceName(missingId);

        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
}
