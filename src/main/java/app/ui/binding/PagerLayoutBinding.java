/*
 * Inflates pager_layout into a LinearLayout root and binds a button, a ViewPager and a
 * CirclePageIndicator. inflate looks up player_pager_button, page_indicator and view_pager in that
 * order. It throws a NullPointerException naming the first one that is missing. getRootLayout
 * returns the same root as getRoot, typed as LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public final class PagerLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final CirclePageIndicator pageIndicator;

    @NonNull
    public final ViewPager viewPager;

    private PagerLayoutBinding(@NonNull LinearLayout rootLayout,
                               @NonNull Button button,
                               @NonNull CirclePageIndicator pageIndicator,
                               @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes get no LayoutParams here; the caller
        // supplies them when attaching the view.
        View root = inflater.inflate(R.layout.pager_layout, null, false);
        int buttonId = R.id.player_pager_button;
        Button button = (Button) ViewBindings.findChildViewById(root, buttonId);
        if (button != null) {
            // The root is cast once the button is found. A root of another class therefore fails
            // with ClassCastException before the indicator and pager are looked up.
            LinearLayout rootLayout = (LinearLayout) root;
            buttonId = R.id.page_indicator;
            CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(root, buttonId);
            if (pageIndicator != null) {
                buttonId = R.id.view_pager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, buttonId);
                if (viewPager != null) {
                    return new PagerLayoutBinding(rootLayout, button, pageIndicator, viewPager);
                }
            }
        }
        // Example: with the button and indicator present but no view_pager, buttonId holds
        // R.id.view_pager here and the message names view_pager.
        String missingId = root.getResources().getResourceName(buttonId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }
}
