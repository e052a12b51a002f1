/*
 * Inflates the chip filter layout and checks nineteen required views beneath its RelativeLayout
 * root, each check nested inside the one before. A single missing view therefore stops the chain
 * and names itself in a NullPointerException. Fifteen of the found views are stored in public
 * fields alongside the root. The first linear layout, the first relative layout and both text
 * views are only checked for presence and then dropped. getRoot and getRootLayout both hand back
 * the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChipFilterBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is held privately and returned by both getRoot and
     * getRootLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Found under chip_filter_button, which is the first ID checked. A layout without it fails
     * before any chip lookup runs.
     */
    public final Button actionButton;

    /**
     * Bound from chip_filter_chip, while the next chip comes from chip2, so the field order
     * follows lookup order rather than ID naming.
     */
    public final Chip chipFirst;

    public final Chip chipSecond;

    /**
     * Bound from chip_filter_chip_group, checked between chip2 and chip3. If this group and later
     * chips are all absent, only the group's name is reported.
     */
    public final ChipGroup chipGroupPrimary;

    public final Chip chipThird;

    public final Chip chipFourth;

    public final Chip chipFifth;

    public final Chip chipSixth;

    public final Chip chipSeventh;

    /**
     * Bound from relative_layout2, looked up right after chip7.
     */
    public final RelativeLayout sectionLayoutA;

    public final Chip chipEighth;

    public final Chip chipNinth;

    /**
     * Bound from relative_layout3, looked up after chip9 and before the second chip group.
     */
    public final RelativeLayout sectionLayoutB;

    /**
     * Bound from chip_group2, the last group checked before chip10.
     */
    public final ChipGroup chipGroupSecondary;

    public final Chip chipTenth;

    /**
     * Takes the root and the fifteen kept views in lookup order. Being private, it is reached only
     * through inflate, which has already proven every argument non-null.
     */
    private ChipFilterBinding(RelativeLayout relativeLayout, Button button, Chip chip, Chip chip2, ChipGroup chipGroup, Chip chip3, Chip chip4, Chip chip5, Chip chip6, Chip chip7, RelativeLayout relativeLayout2, Chip chip8, Chip chip9, RelativeLayout relativeLayout3, ChipGroup chipGroup2, Chip chip10) {
        this.rootView = relativeLayout;
        this.actionButton = button;
        this.chipFirst = chip;
        this.chipSecond = chip2;
        this.chipGroupPrimary = chipGroup;
        this.chipThird = chip3;
        this.chipFourth = chip4;
        this.chipFifth = chip5;
        this.chipSixth = chip6;
        this.chipSeventh = chip7;
        this.sectionLayoutA = relativeLayout2;
        this.chipEighth = chip8;
        this.chipNinth = chip9;
        this.sectionLayoutB = relativeLayout3;
        this.chipGroupSecondary = chipGroup2;
        this.chipTenth = chip10;
    }

    public static ChipFilterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // With attach set to false, the parent only provides layout parameters and the caller adds
        // the root to the hierarchy.
        View inflate = layoutInflater.inflate(R.layout.chip_filter, viewGroup, false);
        // i tracks the ID under test at each step. For example, if chips up to chip4 are found but
        // chip5 is missing, i holds R.id.chip5 when the throw is reached.
        int i = R.id.chip_filter_button;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.chip_filter_button);
        if (button != null) {
            i = R.id.chip_filter_linear_layout;
            // Checked for presence only, and the reference is discarded once the chain moves on.
            // Removing this view from the layout still makes inflate fail.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.chip_filter_linear_layout);
            if (linearLayout != null) {
                i = R.id.chip_filter_relative_layout;
                // Presence check on chip_filter_relative_layout, which is dropped. The kept
                // sections come from relative_layout2 and relative_layout3 instead.
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.chip_filter_relative_layout);
                if (relativeLayout != null) {
                    i = R.id.chip_filter_text_view;
                    // The first text view is required but never stored, so callers cannot reach it
                    // through this binding.
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.chip_filter_text_view);
                    if (textView != null) {
                        i = R.id.chip_filter_chip;
                        Chip chip = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip_filter_chip);
                        if (chip != null) {
                            i = R.id.chip2;
                            Chip chip2 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip2);
                            if (chip2 != null) {
                                i = R.id.chip_filter_chip_group;
                                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.chip_filter_chip_group);
                                if (chipGroup != null) {
                                    i = R.id.chip3;
                                    Chip chip3 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip3);
                                    if (chip3 != null) {
                                        i = R.id.chip4;
                                        Chip chip4 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip4);
                                        if (chip4 != null) {
                                            i = R.id.chip5;
                                            Chip chip5 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip5);
                                            if (chip5 != null) {
                                                i = R.id.chip6;
                                                Chip chip6 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip6);
                                                if (chip6 != null) {
                                                    i = R.id.chip7;
                                                    Chip chip7 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip7);
                                                    if (chip7 != null) {
                                                        i = R.id.relative_layout2;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relative_layout2);
                                                        if (relativeLayout2 != null) {
                                                            i = R.id.chip8;
                                                            Chip chip8 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip8);
                                                            if (chip8 != null) {
                                                                i = R.id.chip9;
                                                                Chip chip9 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip9);
                                                                if (chip9 != null) {
                                                                    i = R.id.relative_layout3;
                                                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.relative_layout3);
                                                                    if (relativeLayout3 != null) {
                                                                        i = R.id.chip_group2;
                                                                        ChipGroup chipGroup2 = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.chip_group2);
                                                                        if (chipGroup2 != null) {
                                                                            i = R.id.chip10;
                                                                            Chip chip10 = (Chip) ViewBindings.findChildViewById(inflate, R.id.chip10);
                                                                            if (chip10 != null) {
                                                                                i = R.id.chip_filter_text_view2;
                                                                                // This is the last check, and it is also not stored.
                                                                                // Reaching the constructor means all nineteen
                                                                                // lookups returned non-null.
                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.chip_filter_text_view2);
                                                                                if (textView2 != null) {
                                                                                    // The root cast to RelativeLayout runs only after
                                                                                    // every child check passes. A different top-level
                                                                                    // type therefore throws ClassCastException rather
                                                                                    // than the missing-ID message.
                                                                                    return new ChipFilterBinding((RelativeLayout) inflate, button, chip, chip2, chipGroup, chip3, chip4, chip5, chip6, chip7, relativeLayout2,
                                                                                    chip8, chip9, relativeLayout3, chipGroup2, chip10);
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
                    }
                }
            }
        }
        // Any failed null check falls through to here. getResourceName turns the int in i into the
        // full resource name for the message, so a missing chip_group2 reports that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, typed as RelativeLayout so callers need no cast.
     */
    public RelativeLayout getRootLayout() {
        return rootView;
    }
}
