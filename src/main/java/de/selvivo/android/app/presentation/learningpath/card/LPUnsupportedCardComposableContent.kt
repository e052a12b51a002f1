/*
 * Draws a card from the learning path "unsupported" resources. It shows a tinted header icon, a
 * title, a light-red row with a status icon and status text, a divider, and a button that opens a
 * web address built from the three ids. invoke keeps a Measurer, an i_2 scope and a state from
 * l0_2.e(false) across calls and passes all three to g_2.b. The resulting measure policy and the
 * content lambda then go to LayoutKt.a. Inside the content lambda each child gets a constraint
 * lambda that points at one neighbouring reference, and that lambda is rebuilt only when that
 * reference changes.
 */
package de.selvivo.android.app.presentation.learningpath.card

import de.selvivo.android.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.bridge.BundleLayoutHelper
import app.bridge.SearchResponseListener
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.z_2
import androidx.compose.material.DividerKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.K_2
import androidx.compose.runtime.f_2
import androidx.compose.runtime.l0_2
import androidx.compose.ui.e_2
import androidx.compose.ui.layout.C_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.m_2
import androidx.compose.ui.semantics.r_2
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.b_2
import androidx.constraintlayout.compose.g_2
import androidx.constraintlayout.compose.i_2
import androidx.constraintlayout.compose.n_2
import androidx.constraintlayout.compose.p_2
import androidx.constraintlayout.compose.s_2
import com.google.android.exoplayer2.x0_2
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import dimen.DimensionResources
import kotlin.jvm.internal.Lambda
import res.ColorResources
import res.PainterResources
import shape.CornerShapes
import strings.StringResources
import text.ContentTabEvent

/**
 * Two-argument function body for the unsupported card that takes an f_2 and a changed Int and
 * returns Unit. It holds the layout flag that picks the button width, the three ids joined into
 * the button's link, and the Context that starts that link.
 */
internal class LPUnsupportedCardComposableContent(
    private val isTablet: Boolean,
    private val catalogId: Int,
    private val parentCategoryId: Int,
    private val categoryId: Int,
    private val context: Context
) : Lambda<Unit>(2), Function2<f_2, Int, Unit> {
    override fun invoke(composer: f_2, changed: Int) {
        // The body runs unless the bits of changed selected by 0xb equal exactly 2 and u() returns
        // true. For example, changed = 3 gives 3 and always runs, while changed = 2 gives 2 and
        // runs only when u() is false. The skip case goes to y() in the else branch.
        if ((0xb and changed) != 2 || !composer.u()) {
            ComposerKt.l
            // The fields are copied into locals so the nested content and click lambdas below
            // capture these values.
            val isTablet = this.isTablet
            val catalogId = this.catalogId
            val parentCategoryId = this.parentCategoryId
            val categoryId = this.categoryId
            val context = this.context
            // This call is paired with the composer.I() after LayoutKt.a at the end of this
            // branch, so removing either one leaves them unmatched.
            composer.f(-270267587)

            // e_2.c0 is the starting modifier that the outer semantics chain is built on.
            val modifier = e_2.c0
            // The Measurer returned by g() is reused. Only when g() returns the f_2.a_2.a()
            // sentinel is a new Measurer created and handed to E, so later calls see that stored
            // instance.
            composer.f(-3687241)
            var rememberedValue = composer.g()
            if (rememberedValue === f_2.a_2.a())
            {
                var value = Measurer()
                composer.E(value)
                rememberedValue = value
            }
            composer.I()
            val measurer = rememberedValue as Measurer
            // The same keep-or-create step is applied to the i_2 scope, whose references and c()
            // value the content lambda reads.
            composer.f(-3687241)
            var rememberedValue2 = composer.g()
            if (rememberedValue2 === f_2.a_2.a())
            {
                var value2 = i_2()
                composer.E(value2)
                rememberedValue2 = value2
            }
            composer.I()
            val scope = rememberedValue2 as i_2
            composer.f(-3687241)
            var rememberedValue3 = composer.g()
            if (rememberedValue3 === f_2.a_2.a())
            {
                // The state starts as false and is used only as an argument to g_2.b.
                var value3 = l0_2.e(false)
                composer.E(value3)
                rememberedValue3 = value3
            }
            composer.I()
            // g_2.b returns a pair. The first element is the measure policy given to LayoutKt.a.
            // The second is the callback that runs when scope.c() has changed by the end of the
            // content lambda.
            val result = g_2.b(scope, rememberedValue3 as K_2, measurer, composer)
            var measurePolicy = result.first as C_2
            var onHelpersChanged = result.second as Function0<Unit>
            // The semantics lambda passes the same Measurer instance that g_2.b received, so both
            // work from one object.
            val modifierB = m_2.b(modifier, false) { semantics: r_2 ->
                androidx.constraintlayout.compose.r_2.a(semantics, measurer)
            }
            // a_2.b wraps the child-building lambda under a fixed key, and LayoutKt.a receives it
            // as the content to place.
            val content =
                androidx.compose.runtime.internal.a_2.b(
                    composer,
                    -819894182,
                    object : Lambda<Unit>(2), Function2<f_2, Int, Unit> {
                        override fun invoke(composer2: f_2, changed2: Int) {
                            // ((changed2 and 11) xor 2) is non-zero exactly when the masked bits
                            // differ from 2, which is the same test as the outer body. For
                            // example, changed2 = 2 gives 0, so the body runs only if u() is
                            // false, while changed2 = 10 gives 8 and the body always runs.
                            if (((changed2 and 11) xor 2) != 0 || !composer2.u()) {
                                // helpersHashCode is read before any child is built so that it can
                                // be compared with scope.c() after the button. d() runs before the
                                // references are fetched from g().
                                val helpersHashCode = scope.c()
                                scope.d()
                                // All five references come from one g() result. The constraint
                                // lambdas below refer only to these objects.
                                val refs = scope.g()
                                val headerIconRef = refs.a()
                                val titleRef = refs.f()
                                val descriptionRef = refs.g()
                                val buttonRef = refs.h()
                                val dividerRef = refs.i()

                                // The header icon uses ic_lp_unsupported tinted with
                                // icon_tint_blue, and its modifier starts from
                                // lp_space_horizontal.
                                val painter = PainterResources.painterResource(R.drawable.ic_lp_unsupported, composer2)
                                val iconTint = ColorResources.colorResource(R.color.icon_tint_blue, composer2)
                                val modifier = e_2.c0
                                val iconModifier = PaddingKt.e(
                                    modifier,
                                    DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2)
                                )
                                // The icon's constraint lambda is cached. It is rebuilt only when
                                // K reports that titleRef differs or nothing is stored yet, so a
                                // stable titleRef keeps the same lambda instance.
                                composer2.f(1157296644)
                                val titleChanged = composer2.K(titleRef)
                                var iconConstraints = composer2.g()
                                if (titleChanged || iconConstraints === f_2.a_2.a())
                                {
                                    var value = object : Lambda<Unit>(1), Function1<b_2, Unit> {
                                        override fun invoke(constrainScope: b_2) {
                                            // The icon's g() anchor is linked to titleRef.e(), and
                                            // applyConstraintPosition then places its f() anchor;
                                            // both calls pass 0.0f and 6.
                                            p_2.a_2.a(constrainScope.g(), titleRef.e(), 0.0f, 6)
                                            SearchResponseListener.applyConstraintPosition(
                                                constrainScope,
                                                constrainScope.f(),
                                                0.0f,
                                                6
                                            )
                                        }
                                    }
                                    composer2.E(value)
                                    iconConstraints = value
                                }
                                composer2.I()
                                // The icon gets the content description "Status" and is tied to
                                // headerIconRef through the cached lambda.
                                IconKt.a(
                                    painter,
                                    "Status",
                                    i_2.e(iconModifier, headerIconRef, iconConstraints as Function1<b_2, Unit>),
                                    iconTint,
                                    composer2,
                                    56,
                                    0
                                )

                                // The title text comes from learning_path_unsupported_card_title.
                                // The call below also builds its modifier from lp_space_medium.
                                val titleText = StringResources.stringResource(R.string.learning_path_unsupported_card_title, composer2)
                                // Also opens the replaceable group for the remembered title constraints
                                val titleModifier = x0_2.d(
                                    R.dimen.lp_space_horizontal,
                                    composer2,
                                    modifier,
                                    0.0f,
                                    DimensionResources.dimensionResource(R.dimen.lp_space_medium, composer2),
                                    0.0f,
                                    9,
                                    1157296644
                                )
                                // The title's lambda is keyed on headerIconRef while the icon's is
                                // keyed on titleRef, so each one is rebuilt when the other's
                                // reference changes.
                                val headerIconChanged = composer2.K(headerIconRef)
                                var titleConstraints = composer2.g()
                                if (headerIconChanged || titleConstraints === f_2.a_2.a())
                                {
                                    var value = object : Lambda<Unit>(1), Function1<b_2, Unit> {
                                        override fun invoke(constrainScope: b_2) {
                                            // Three anchors of the title are linked to three
                                            // different anchors of headerIconRef. After that,
                                            // i(n_2.a_2.a()) sets one more value on the scope.
                                            p_2.a_2.a(constrainScope.g(), headerIconRef.e(), 0.0f, 6)
                                            s_2.a_2.a(constrainScope.f(), headerIconRef.b(), 0.0f, 6)
                                            p_2.a_2.a(constrainScope.b(), headerIconRef.a(), 0.0f, 6)
                                            constrainScope.i(n_2.a_2.a())
                                        }
                                    }
                                    composer2.E(value)
                                    titleConstraints = value
                                }
                                composer2.I()

                                // Only the text, modifier, colour and size are given, and the
                                // remaining arguments are nulls, zeros and false. The title shares
                                // icon_tint_blue with the header icon.
                                TextKt.b(
                                    titleText,
                                    i_2.e(titleModifier, titleRef, titleConstraints as Function1<b_2, Unit>),
                                    ColorResources.colorResource(R.color.icon_tint_blue, composer2),
                                    ContentTabEvent.textSize(DimensionResources.dimensionResource(R.dimen.lp_text_size_small, composer2)),
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    null,
                                    composer2,
                                    0,
                                    0,
                                    131056
                                )

                                // The row background is built from lp_space_horizontal on both
                                // sides, the status_red_light colour, and a rounded shape of
                                // lp_card_corner_radius_small.
                                val rowBackground = androidx.compose.foundation.c_2.a(
                                    PaddingKt.h(
                                        modifier,
                                        DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                        0.0f,
                                        DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                        0.0f,
                                        10
                                    ),
                                    ColorResources.colorResource(R.color.status_red_light, composer2),
                                    CornerShapes.rounded(DimensionResources.dimensionResource(R.dimen.lp_card_corner_radius_small, composer2))
                                )

                                // The row's constraints are keyed on headerIconRef rather than
                                // titleRef, so the row points at the icon and its lambda is
                                // rebuilt only when that reference changes.
                                composer2.f(1157296644)
                                val rowHeaderIconChanged = composer2.K(headerIconRef)
                                var descriptionConstraints = composer2.g()
                                if (rowHeaderIconChanged || descriptionConstraints === f_2.a_2.a())
                                {
                                    var value = object : Lambda<Unit>(1), Function1<b_2, Unit> {
                                        override fun invoke(constrainScope: b_2) {
                                            // applyConstraintsAndBuild links the g() anchor to
                                            // headerIconRef inside the scope, and its result is
                                            // then passed to applyConstraintPosition.
                                            val start = constrainScope.g()
                                            SearchResponseListener.applyConstraintPosition(
                                                constrainScope,
                                                BundleLayoutHelper.applyConstraintsAndBuild(
                                                    headerIconRef,
                                                    start,
                                                    0.0f,
                                                    6,
                                                    constrainScope
                                                ),
                                                0.0f,
                                                6
                                            )
                                        }
                                    }
                                    composer2.E(value)
                                    descriptionConstraints = value
                                }
                                composer2.I()

                                // The row keeps its background chain and gains descriptionRef with
                                // the cached lambda, so the row as a whole is the description
                                // item.
                                val rowModifier = i_2.e(
                                    rowBackground,
                                    descriptionRef,
                                    descriptionConstraints as Function1<b_2, Unit>
                                )

                                composer2.f(693286680)
                                // rowPolicy comes from c_2.g() and b_2.a_2.i() and is used only
                                // when the row node is set up below.
                                val rowPolicy = RowKt.a(
                                    androidx.compose.foundation.layout.c_2.g(),
                                    androidx.compose.ui.b_2.a_2.i(),
                                    composer2
                                )

                                composer2.f(-1323940314)
                                // localMap, the constructor from ComposeUiNode.Companion.a() and
                                // rowContent built from rowModifier are all used by the node setup
                                // that follows.
                                val localMap = composer2.B()
                                val constructor = ComposeUiNode.Companion.a()
                                val rowContent = LayoutKt.b(rowModifier)

                                // If x() is not a c_2, d_2.b() runs and a NullPointerException is
                                // thrown, so the code below only runs with a c_2.
                                if (composer2.x() !is androidx.compose.runtime.c_2<*>) {
                                    androidx.compose.runtime.d_2.b()
                                    throw NullPointerException()
                                }
                                // After t(), o() chooses between n(constructor), which uses the
                                // factory fetched above, and C(). Exactly one of the two runs.
                                composer2.t()
                                if (composer2.o()) {
                                    composer2.n(constructor)
                                } else {
                                    composer2.C()
                                }
                                // rowContent and the c_2.a result, which takes rowPolicy and
                                // localMap, meet here before the row's two children are built.
                                androidx.compose.material.d_2.a(
                                    0,
                                    rowContent,
                                    androidx.compose.material.c_2.a(composer2, rowPolicy, composer2, localMap, composer2),
                                    composer2,
                                    2058660585
                                )

                                // The status icon uses ic_status_unsupported tinted status_red. It
                                // repeats the "Status" description of the header icon.
                                val statusPainter = PainterResources.painterResource(R.drawable.ic_status_unsupported, composer2)
                                val statusTint = ColorResources.colorResource(R.color.status_red, composer2)
                                // The four dimensions are lp_space_horizontal three times and
                                // lp_space_medium once, in the third position.
                                val padding = PaddingKt.g(
                                    modifier,
                                    DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                    DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                    DimensionResources.dimensionResource(R.dimen.lp_space_medium, composer2),
                                    DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2)
                                )
                                IconKt.a(statusPainter, "Status", padding, statusTint, composer2, 56, 0)

                                // The status text comes from
                                // learning_path_unsupported_card_status. It uses the same
                                // status_red as the icon beside it and the same text size as the
                                // title.
                                TextKt.b(
                                    StringResources.stringResource(R.string.learning_path_unsupported_card_status, composer2),
                                    PaddingKt.h(
                                        modifier,
                                        0.0f,
                                        DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                        DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                        DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                        1
                                    ),
                                    ColorResources.colorResource(R.color.status_red, composer2),
                                    ContentTabEvent.textSize(DimensionResources.dimensionResource(R.dimen.lp_text_size_small, composer2)),
                                    null,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    null,
                                    composer2,
                                    0,
                                    0,
                                    131056
                                )
                                // These four calls follow the row's children in the same nesting
                                // as the calls that set the row up, so adding or removing one
                                // breaks the pairing.
                                composer2.I()
                                composer2.J()
                                composer2.I()
                                composer2.I()

                                // The divider modifier starts again from the base modifier, not
                                // from the row chain, and uses lp_space_horizontal once.
                                var dividerModifier = PaddingKt.h(
                                    modifier,
                                    0.0f,
                                    DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2),
                                    0.0f,
                                    0.0f,
                                    13
                                )
                                // The divider is keyed on descriptionRef, so it follows the red
                                // row and its lambda is rebuilt only when that reference changes.
                                composer2.f(1157296644)
                                val descriptionChanged = composer2.K(descriptionRef)
                                var dividerConstraints = composer2.g()
                                if (descriptionChanged || dividerConstraints === f_2.a_2.a()) {
                                    var value = object : Lambda<Unit>(1), Function1<b_2, Unit> {
                                        override fun invoke(constrainScope: b_2) {
                                            // This uses the same two-step linking as the row, but
                                            // against descriptionRef.
                                            val start = constrainScope.g()
                                            SearchResponseListener.applyConstraintPosition(
                                                constrainScope,
                                                BundleLayoutHelper.applyConstraintsAndBuild(
                                                    descriptionRef,
                                                    start,
                                                    0.0f,
                                                    6,
                                                    constrainScope
                                                ),
                                                0.0f,
                                                6
                                            )
                                        }
                                    }
                                    composer2.E(value)
                                    dividerConstraints = value
                                }
                                composer2.I()

                                var dividerLayoutModifier = i_2.e(
                                    dividerModifier,
                                    dividerRef,
                                    dividerConstraints as Function1<b_2, Unit>
                                )
                                // Only the modifier is given, and the other divider arguments are
                                // 0L, 0.0f and 0.0f.
                                DividerKt.a(dividerLayoutModifier, 0L, 0.0f, 0.0f, composer2, 0, 14)

                                // Full width on phones, wrapped width on tablets
                                val buttonWidth = if (!isTablet) z_2.d(modifier, 1.0f) else z_2.o(modifier)

                                // The label comes from learning_path_update_app.
                                var buttonLabel = StringResources.stringResource(R.string.learning_path_update_app, composer2)
                                val startPadding = DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2)
                                val endPadding = DimensionResources.dimensionResource(R.dimen.lp_space_horizontal, composer2)
                                // modifierH wraps buttonWidth, so the phone or tablet width choice
                                // stays under the paddings: startPadding and endPadding use
                                // lp_space_horizontal, and the other two use lp_space_medium.
                                var modifierH = PaddingKt.g(
                                    buttonWidth,
                                    startPadding,
                                    DimensionResources.dimensionResource(R.dimen.lp_space_medium, composer2),
                                    endPadding,
                                    DimensionResources.dimensionResource(R.dimen.lp_space_medium, composer2)
                                )

                                // The button is keyed on dividerRef, which completes the chain
                                // from the header icon to the row, then the divider, then the
                                // button.
                                composer2.f(1157296644)
                                val dividerChanged = composer2.K(dividerRef)
                                var buttonConstraints = composer2.g()
                                if (dividerChanged || buttonConstraints === f_2.a_2.a()) {
                                    var value = object : Lambda<Unit>(1), Function1<b_2, Unit> {
                                        override fun invoke(constrainScope: b_2) {
                                            val start = constrainScope.g()
                                            SearchResponseListener.applyConstraintPosition(
                                                constrainScope,
                                                BundleLayoutHelper.applyConstraintsAndBuild(
                                                    dividerRef,
                                                    start,
                                                    0.0f,
                                                    6,
                                                    constrainScope
                                                ),
                                                0.0f,
                                                6
                                            )
                                        }
                                    }
                                    composer2.E(value)
                                    buttonConstraints = value
                                }
                                composer2.I()

                                // Opens the learning path in the browser
                                var onClick = object : Lambda<Unit>(0), Function0<Unit> {
                                    override fun invoke() {
                                        // The three ids are joined with "/" after a fixed prefix.
                                        // For example, catalogId 3, parentCategoryId 7 and
                                        // categoryId 12 give a path ending in 3/7/12. Int values
                                        // are appended as decimal text, so a negative id adds a
                                        // minus sign.
                                        var uri = Uri.parse("https://learning.example/#/learning-path/l/" + catalogId + "/" + parentCategoryId + "/" + categoryId)
                                        var intent = Intent(Intent.ACTION_VIEW, uri)
                                        // This uses the Context passed to the constructor. The
                                        // intent carries only the ACTION_VIEW action and the URI.
                                        context.startActivity(intent)
                                    }
                                }
                                // The button gets the label, the constrained modifier and onClick.
                                // The remaining arguments are false, null and zeros.
                                SelvivoDefaultButton(
                                    buttonLabel,
                                    i_2.e(modifierH, buttonRef, buttonConstraints as Function1<b_2, Unit>),
                                    false,
                                    null,
                                    0L,
                                    0L,
                                    onClick,
                                    composer2,
                                    0,
                                    60
                                )

                                // The callback from g_2.b runs only if building the children
                                // changed scope.c() compared with the value read at the start;
                                // equal values skip it.
                                if (scope.c() != helpersHashCode) {
                                    onHelpersChanged()
                                }
                            } else {
                                // This is the skip path for the content lambda, mirroring the
                                // outer one.
                                composer2.y()
                            }
                        }
                    }
                )
            // LayoutKt.a brings together the semantics modifier, the content lambda and the
            // measure policy from g_2.b.
            LayoutKt.a(modifierB, content, measurePolicy, composer, 48, 0)
            composer.I()
        } else {
            // The whole body is skipped here when the outer test fails.
            composer.y()
        }
    }
}
