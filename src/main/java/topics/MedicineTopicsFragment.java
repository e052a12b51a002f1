package topics;

import de.selvivo.android.module.structure.EmbeddedCurriculumPickerFragment;

/**
 * The onboarding's choice of the medicine topic (MedicineTopicsActivity): the curriculum picker,
 * whose choice is stored as the selected mission.
 */
public class MedicineTopicsFragment extends EmbeddedCurriculumPickerFragment {
}
