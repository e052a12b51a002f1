package de.selvivo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Controls the FloatingActionButton position so it adapts when snackbar shows and hides.
 */
public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * CoordinatorLayout creates behaviors declared in XML through this (Context, AttributeSet)
     * constructor.
     */
    public FloatingActionButtonBehavior(final Context context, final AttributeSet attributeSet) {
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent,
                                   final View child,
                                   final View dependency) {
        // we are watching for Snackbar's layout, which is always holds it's view
        // inside SnackbarLayout layout
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          @NonNull View child,
                                          @NonNull View dependency) {
        float translationY = dependency.getTranslationY();

        // we do the trick with padding here so FloatingActionButton with it's background
        // in the same View don't touch Snackbar at negative translation
        int padding = -Math.round(Math.min(0, translationY - dependency.getHeight()));
        child.setPadding(0,
                0,
                0,
                padding);

        // Tells CoordinatorLayout the child's layout changed.
        return true;
    }

    @Override
    public void onDependentViewRemoved(@NonNull final CoordinatorLayout parent,
                                       @NonNull final View child,
                                       @NonNull final View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);

        // when Snackbar is removed, we clean padding
        child.setPadding(0, 0, 0, 0);
    }
}
