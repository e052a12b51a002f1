/*
 * Draws a Compose card from three resource ids. It works out change bits for the arguments and
 * then either skips the body or builds a padded, rounded, elevated container. That container's
 * content receives the title, subtitle, icon, a large-screen flag and the Context. Finally it
 * hands its arguments to the recompose scope.
 */
package de.selvivo.android.app.presentation.learningpath.card;

import de.selvivo.android.R;
import resources.DimensionResources;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.z_2;
import androidx.compose.material.h;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.f_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import shape.Shapes;

public final class LPUnsupportedCardComposableKt {
    public static final void LPUnsupportedCardComposable(int titleRes, int subtitleRes, int iconRes, int changed, f_2 parent) {
        ComposerImpl composer = parent.r(1107774402);
        int dirty;
        // Compose change flags: skip recomposition when no argument changed.
        if ((changed & 0xe) == 0) {
            // Each argument has a three-bit slot in changed (0xe, 0x70, 0x380); when a slot is
            // empty, titleRes gets 4 or 2 depending on composer.j, subtitleRes gets 32 or 16, and
            // iconRes gets 256 or 128.
            dirty = (composer.j(titleRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.j(subtitleRes) ? 32 : 16;
        }
        // Worked case: with changed 0 and composer.j false for all three, dirty is 2|16|128 = 146,
        // the masked value matches, and when composer.u() is true composer.y() runs instead of the
        // body.
        if ((((changed & 0x380) == 0 ? dirty | (composer.j(iconRes) ? 256 : 128) : dirty) & 0x2db) == 146 && composer.u()) {
            composer.y();
        } else {
            Context context = (Context) composer.L(AndroidCompositionLocals_androidKt.d());
            // The flag is read from the Context's resources each time the body runs and is passed
            // into the content lambda.
            boolean largeScreen = context.getResources().getBoolean(R.bool.is_large_screen);
            float elevation = DimensionResources.dimension(R.dimen.lp_card_elevation, composer);
            e_2 modifier = z_2.d(e_2.c0, 1.0F);
            float startPadding = DimensionResources.dimension(R.dimen.lp_space_horizontal, composer);
            float endPadding = DimensionResources.dimension(R.dimen.lp_space_horizontal, composer);
            // lp_space_horizontal is read twice and lp_space_medium twice, once for each side of
            // the padding.
            h.a(PaddingKt.g(modifier, startPadding, DimensionResources.dimension(R.dimen.lp_space_medium, composer), endPadding, DimensionResources.dimension(R.dimen.lp_space_medium, composer)),
                    Shapes.rounded(DimensionResources.dimension(R.dimen.lp_card_corner_radius, composer)), 0L, null, elevation,
                    androidx.compose.runtime.internal.a_2.b(composer, -2113582363,
                    new LPUnsupportedCardComposableKt$LPUnsupportedCardComposable$1(largeScreen, iconRes, titleRes, subtitleRes, context)), composer,
                    1572864, 28);
        }
        // When composer.s0() returns a scope, it receives an object holding the original titleRes,
        // subtitleRes, iconRes and changed, not dirty.
        RecomposeScopeImpl scope = composer.s0();
        if (scope != null) {
            scope.E(new LPUnsupportedCardComposableKt$LPUnsupportedCardComposable$2(titleRes, subtitleRes, iconRes, changed));
        }
    }
}
