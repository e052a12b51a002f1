package app.home;

import com.google.android.material.chip.ChipGroup;

/**
 * Forwards every checked-chip change to the owning fragment's filter.
 */
public final class ChipSelectionListener implements ChipGroup.OnCheckedChangeListener {

    public final AssignmentsFragment owner;

    /**
     * Constructs a new listener instance that uses {@code owner} to notify on chip selections.
     *
     * @param owner the owner of this listener
     */
    public ChipSelectionListener(final AssignmentsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(final ChipGroup chipGroup, final int checkedChipId) {
        // When the selection is cleared the id is View.NO_ID, and it is passed on unchanged.
        AssignmentsFragment.applyFilterOption(this.owner, checkedChipId);
    }

}
