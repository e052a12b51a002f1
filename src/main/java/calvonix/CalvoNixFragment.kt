/*
 * Shows a chip filter for assignment type and status. It seeds the checked chips and
 * CalvoNixViewModel from the fragment arguments "type", "status" and "assignments". Chip check
 * changes write the chosen type or status string into the view model, which holds the current
 * selection, and onTypeChecked also forwards a numeric type to AssignmentsChartFragment. The
 * action button hands the view model values back to the host activity through FilterClickListener.
 * viewModel is only set in onViewCreated, so onTypeChecked must not run before then.
 */
package calvonix

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.chart.AssignmentsChartFragment
import app.data.mapping.EventTriggerAction
import app.ui.RefreshableFragment
import app.ui.binding.ChipFilterBinding
import com.google.android.material.chip.ChipGroup
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.app.presentation.studyplanerfilter.Types

class CalvoNixFragment: RefreshableFragment() {

    private lateinit var binding: ChipFilterBinding
    /**
     * Public and lateinit because onTypeChecked and FilterClickListener read it from outside;
     * reading it before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CalvoNixViewModel

    companion object {
        const val NO_ID = 0

        // Handles a check change in the assignment type chip group.
        @JvmStatic
        fun onTypeChecked(fragment: CalvoNixFragment, group: ChipGroup, checkedId: Int) {
            // The chart number runs in reverse chip order: eighth (ALL) gives 3, ninth (ASSIGNED)
            // gives 2, tenth (SELF_ASSIGNED) gives 1. Any other id, such as the one reported when
            // no chip is checked, returns early, so neither the view model nor the chart changes.
            val selectedType = when (checkedId) {
                fragment.binding.chipEighth.id -> {
                    fragment.viewModel.type = Types.ALL.type
                    3
                }
                fragment.binding.chipNinth.id -> {
                    fragment.viewModel.type = Types.ASSIGNED.type
                    2
                }
                fragment.binding.chipTenth.id -> {
                    fragment.viewModel.type = Types.SELF_ASSIGNED.type
                    1
                }
                else -> return
            }
            AssignmentsChartFragment.selectAssignmentType(selectedType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChipFilterBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SelvivoApplication.instance.appComponent.inject(this)

        viewModel = this.obtainViewModel(CalvoNixViewModel::class.java)

        // Specs are matched in order and the first match wins. A disabled or unchecked chip gets
        // grey3. An enabled, checked chip that is not pressed reaches the last spec and gets
        // activeRed at alpha 21 of 255, about 8% opacity.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(requireContext(), R.color.grey3),
            ContextCompat.getColor(requireContext(), R.color.grey3),
            ContextCompat.getColor(requireContext(), R.color.grey3),
            ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.activeRed), 21)
        )

        val myList = ColorStateList(states, colors)

        // One shared state list colours all ten chips.
        binding.chipEighth.setChipBackgroundColor(myList)
        binding.chipNinth.setChipBackgroundColor(myList)
        binding.chipTenth.setChipBackgroundColor(myList)
        binding.chipFirst.setChipBackgroundColor(myList)
        binding.chipSixth.setChipBackgroundColor(myList)
        binding.chipSeventh.setChipBackgroundColor(myList)
        binding.chipFourth.setChipBackgroundColor(myList)
        binding.chipThird.setChipBackgroundColor(myList)
        binding.chipFifth.setChipBackgroundColor(myList)
        binding.chipSecond.setChipBackgroundColor(myList)
        binding.chipSeventh.setChipBackgroundColor(myList)

        // requireArguments throws if there is no bundle, and the cast throws if "assignments" is
        // missing or not a Boolean; false hides both section layouts.
        val statusEnabled = requireArguments().get("assignments") as Boolean

        if(!statusEnabled) {
            binding.sectionLayoutA.visibility = View.GONE
            binding.sectionLayoutB.visibility = View.GONE
        }

        // Chips are checked here, before the listeners are attached below, so these programmatic
        // checks do not trigger them. A missing or unmatched type checks no type chip and leaves
        // viewModel.type at its default ALL.
        val type = requireArguments().get("type")
        if(type == Types.ALL.type) {
            binding.chipEighth.isChecked = true
            viewModel.type = Types.ALL.type
        }else if(type == Types.SELF_ASSIGNED.type) {
            binding.chipTenth.isChecked = true
            viewModel.type = Types.SELF_ASSIGNED.type
        }else if(type == Types.ASSIGNED.type) {
            binding.chipNinth.isChecked = true
            viewModel.type = Types.ASSIGNED.type
        }

        // Same seeding for status; an unmatched value keeps viewModel.status at ALL.
        val status = requireArguments().get("status")

        when {
            status == Status.ALL.status -> {
                binding.chipFirst.isChecked = true
                viewModel.status = Status.ALL.status
            }
            status == Status.ACTIVE.status -> {
                binding.chipSixth.isChecked = true
                viewModel.status = Status.ACTIVE.status
            }
            status == Status.OVERDUE.status -> {
                binding.chipSeventh.isChecked = true
                viewModel.status = Status.OVERDUE.status
            }
            status == Status.NOT_ON_TRACK.status -> {
                binding.chipFourth.isChecked = true
                viewModel.status = Status.NOT_ON_TRACK.status
            }
            status == Status.IN_PROGRESS.status -> {
                binding.chipThird.isChecked = true
                viewModel.status = Status.IN_PROGRESS.status
            }
            status == Status.NOT_ATTEMPTED.status -> {
                binding.chipFifth.isChecked = true
                viewModel.status = Status.NOT_ATTEMPTED.status
            }
            status == Status.COMPLETED.status -> {
                binding.chipSecond.isChecked = true
                viewModel.status = Status.COMPLETED.status
            }
        }

        binding.chipGroupSecondary.setOnCheckedChangeListener(EventTriggerAction(this, 2))
        // Only the status changes here; an id matching no status chip, as when the selection is
        // cleared, keeps the previous status.
        binding.chipGroupPrimary.setOnCheckedChangeListener(ChipGroup.OnCheckedChangeListener { it, i ->

            when(i) {
                binding.chipFirst.id -> viewModel.status = Status.ALL.status
                binding.chipSixth.id -> viewModel.status = Status.ACTIVE.status
                binding.chipSeventh.id -> viewModel.status = Status.OVERDUE.status
                binding.chipFourth.id -> viewModel.status = Status.NOT_ON_TRACK.status
                binding.chipThird.id -> viewModel.status = Status.IN_PROGRESS.status
                binding.chipFifth.id -> viewModel.status = Status.NOT_ATTEMPTED.status
                binding.chipSecond.id -> viewModel.status = Status.COMPLETED.status
            }
        })

        // Action 0 makes the click return the view model's type and status as the activity result.
        binding.actionButton.setOnClickListener(FilterClickListener(this, 0))
    }

}
