/*
 * Inflates the detail header layout and checks eight views beneath its RelativeLayout root in a
 * fixed nested order, stopping at the first absent one. All eight are stored in public fields. The
 * root itself is stored twice, once as rootView and once as contentLayout. getRoot and
 * getRootLayout return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailHeaderBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from the ID named button.
     */
    public final Button primaryButton;

    /**
     * Bound from image_view2.
     */
    public final ImageView primaryImage;

    /**
     * Bound from button4.
     */
    public final Button secondaryButton;

    /**
     * Bound from detail_header_image_view4.
     */
    public final ImageView secondaryImage;

    /**
     * Bound from detail_header_text_view3.
     */
    public final TextView titleText;

    /**
     * Bound from image_view5.
     */
    public final ImageView thumbnailImage;

    /**
     * Looked up under footer_view and cast to ProgressBar. A view of another type at that ID
     * throws ClassCastException.
     */
    public final ProgressBar loadingBar;

    /**
     * Holds the root itself, not a child found by ID. inflate fills it from its own cast of the
     * inflated view.
     */
    public final RelativeLayout contentLayout;

    /**
     * Bound from text_view4, the last ID checked.
     */
    public final TextView subtitleText;

    private DetailHeaderBinding(RelativeLayout relativeLayout, Button button, ImageView imageView, Button button2, ImageView imageView2, TextView textView, ImageView imageView3, ProgressBar progressBar, RelativeLayout relativeLayout2, TextView textView2) {
        this.rootView = relativeLayout;
        this.primaryButton = button;
        this.primaryImage = imageView;
        this.secondaryButton = button2;
        this.secondaryImage = imageView2;
        this.titleText = textView;
        this.thumbnailImage = imageView3;
        this.loadingBar = progressBar;
        this.contentLayout = relativeLayout2;
        this.subtitleText = textView2;
    }

    public static DetailHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Attach is false, so the caller adds the root to a parent itself.
        View inflate = layoutInflater.inflate(R.layout.detail_header, viewGroup, false);
        // i names the ID under test. For example, if button and image_view2 are found but button4
        // is absent, the message names button4.
        int i = R.id.button;
        Button button3 = (Button) ViewBindings.findChildViewById(inflate, R.id.button);
        if (button3 != null) {
            i = R.id.image_view2;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view2);
            if (imageView3 != null) {
                i = R.id.button4;
                Button button4 = (Button) ViewBindings.findChildViewById(inflate, R.id.button4);
                if (button4 != null) {
                    i = R.id.detail_header_image_view4;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.detail_header_image_view4);
                    if (imageView4 != null) {
                        i = R.id.detail_header_text_view3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.detail_header_text_view3);
                        if (textView3 != null) {
                            i = R.id.image_view5;
                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_view5);
                            if (imageView5 != null) {
                                i = R.id.footer_view;
                                ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.footer_view);
                                if (progressBar2 != null) {
                                    // This root cast feeds contentLayout and sits mid-chain. A
                                    // non-RelativeLayout root fails with ClassCastException only
                                    // after seven lookups have passed.
                                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                    i = R.id.text_view4;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.text_view4);
                                    if (textView4 != null) {
                                        return new DetailHeaderBinding((RelativeLayout) inflate, button3, imageView3, button4, imageView4, textView3, imageView5, 
                                        progressBar2, relativeLayout, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the ID left in i into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout.
     */
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
