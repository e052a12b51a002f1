/*
 * Inflates the numpad layout without a parent and exposes its RelativeLayout root, the search
 * input, clear icon, submit button, toolbar, an included bar binding, a NumericKeyboard and three
 * text views. inflate checks every required child in a fixed order and throws at the first one
 * that is absent. That includes three containers it does not keep. The root is passed twice to the
 * constructor, so contentLayout and getRoot refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for the number pad screen layout.
 */
public final class NumpadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled with the root layout itself, not with the inner_layout child that inflate finds.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final IncludedBarBinding includedBar;

    @NonNull
    public final NumericKeyboard keyboard;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView counterText;

    private NumpadBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RelativeLayout contentLayout,
        @NonNull EditText searchInput,
        @NonNull ImageView clearIcon,
        @NonNull Button submitButton,
        @NonNull Toolbar toolbar,
        @NonNull IncludedBarBinding includedBar,
        @NonNull NumericKeyboard keyboard,
        @NonNull TextView hintText,
        @NonNull TextView errorText,
        @NonNull TextView counterText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.includedBar = includedBar;
        this.keyboard = keyboard;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView; because inflate also stores the root in contentLayout, this and the field
     * give the same object.
     */
    @NonNull
    public RelativeLayout getContentLayout() {
        return rootView;
    }

    /**
     * Takes no parent. Inflating against null gives the root no LayoutParams from its XML, so the
     * code that adds getRoot() to a container decides its size.
     */
    @NonNull
    public static NumpadBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.numpad, null, false);
        // Cast up front, so a root of another type fails with ClassCastException before any child
        // lookup.
        RelativeLayout rootLayout = (RelativeLayout) rootView;

        // A null lookup ends inflate with a NullPointerException naming the resource; a view of
        // the wrong class fails at the cast instead.
        int inputId = R.id.numpad_search_input;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, inputId);
        if (searchInput == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(inputId)));
        }

        // card, inner_layout and loading_layout must exist with the cast types used here, yet none
        // of them reaches the binding. Removing any of them from the layout still breaks inflate.
        int cardId = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, cardId);
        if (card == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(cardId)));
        }

        int clearId = R.id.clear_icon;
        ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, clearId);
        if (clearIcon == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(clearId)));
        }

        int innerLayoutId = R.id.inner_layout;
        RelativeLayout innerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, innerLayoutId);
        if (innerLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(innerLayoutId)));
        }

        int submitId = R.id.submit_button;
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, submitId);
        if (submitButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(submitId)));
        }

        int loadingId = R.id.loading_layout;
        FrameLayout loadingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, loadingId);
        if (loadingLayout == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(loadingId)));
        }

        int toolbarId = R.id.numpad_toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, toolbarId);
        if (toolbar == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(toolbarId)));
        }

        // bar_view is the root of an included layout. It is found as a plain View and then bound
        // by IncludedBarBinding, so the bar's children are reached through includedBar.
        int barId = R.id.bar_view;
        View barView = ViewBindings.findChildViewById(rootView, barId);
        if (barView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(barId)));
        }
        IncludedBarBinding includedBar = IncludedBarBinding.bind(barView);

        int keyboardId = R.id.keyboard;
        // The element with this ID must be a NumericKeyboard or a subclass, or the cast throws.
        NumericKeyboard keyboard = (NumericKeyboard) ViewBindings.findChildViewById(rootView, keyboardId);
        if (keyboard == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(keyboardId)));
        }

        int hintId = R.id.numpad_hint_text;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, hintId);
        if (hintText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(hintId)));
        }

        int errorId = R.id.error_text;
        TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, errorId);
        if (errorText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(errorId)));
        }

        int counterId = R.id.counter_text;
        TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, counterId);
        if (counterText == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(counterId)));
        }

        // rootLayout fills both the rootView and the contentLayout parameters.
        return new NumpadBinding(rootLayout,
            rootLayout,
            searchInput,
            clearIcon,
            submitButton,
            toolbar,
            includedBar,
            keyboard,
            hintText,
            errorText,
            counterText);
    }
}
