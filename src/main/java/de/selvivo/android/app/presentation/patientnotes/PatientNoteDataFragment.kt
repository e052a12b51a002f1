/*
 * Drives one form that both creates and edits a patient note. It fills the dropdowns from
 * string-array resources and, when there is something to load, asks PatientNotesViewModel for a
 * note. The note observer copies the loaded PatientNoteData into the views, and the save menu
 * action copies every view back into that same object before passing it to the view model.
 * Dropdown choices are stored as 1-based positions in those arrays, so the array order links the
 * observer's reading code and the save code. The calendar field holds the chosen date: the picker,
 * the observer and the save path read or write it, while the date field only displays it.
 */
package de.selvivo.android.app.presentation.patientnotes

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.network.ConnectivityLiveData
import app.notes.PatientNoteData
import app.ui.RefreshableFragment
import databinding.FragmentPatientNoteDataBinding
import extensions.attachFocusListener
import app.ui.insets.FocusKeyboardListener
import app.prefs.AppSharedPreferences
import com.google.android.material.snackbar.Snackbar
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import androidx.navigation.Navigation

/**
 * Fragment to add data to note.
 */
class PatientNoteDataFragment : RefreshableFragment() {

    /**
     * Read first in onViewCreated and later when saving. Nothing in this class assigns it
     * directly, so it must already be set by the time onViewCreated runs.
     */
    lateinit var viewModel: PatientNotesViewModel

    /**
     * Zero means a new note. Any other value comes from the navigation arguments in onViewCreated
     * and selects the note to load.
     */
    private var noteId: Int = 0

    /**
     * Filled in onViewCreated and read both by the dropdown adapters and by the save and load
     * mappings. An entry's position plus one is the code stored in the note, so reordering a
     * resource array changes what existing codes mean.
     */
    private lateinit var clerkshipArray: Array<String>
    private lateinit var typeOfVisitArray: Array<String>
    private lateinit var settingsArray: Array<String>
    private lateinit var patientAgeArray: Array<String>
    private lateinit var patientGenderArray: Array<String>
    private lateinit var patientRaceArray: Array<String>
    private lateinit var roleInDiagnosisArray: Array<String>
    private lateinit var levelOfImprovementArray: Array<String>

    /**
     * Starts at the current date and time. It is the only source of note_date when saving; the
     * text in the date field is never parsed back.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Non-null only between onCreateView and onDestroyView. Nearly every access uses ?. so a
     * callback that arrives after the view is gone does nothing.
     */
    var binding: FragmentPatientNoteDataBinding? = null
    /**
     * Starts as a default object and is replaced whenever the view model delivers a note. Saving
     * mutates it in place, and its id decides between saveNote and editNote.
     */
    private var note: PatientNoteData = PatientNoteData()

    /**
     * Hides the soft keyboard for this fragment's window. It is called after the date picker opens
     * and when the fragment pauses.
     */
    private fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Returns without doing anything once the binding is cleared, so late loading events after
     * onDestroyView are ignored.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        val loadingView = binding?.loadingView ?: return
        loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here and released in onDestroyView; onViewCreated relies on it
        // already existing.
        binding = FragmentPatientNoteDataBinding.inflate(inflater, container)
        // Without this flag onCreateOptionsMenu is never called, and the save action would not
        // appear.
        setHasOptionsMenu(true) // to show the save options
        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)
        // Runs after inject so the view model is available to onViewCreated, which follows this
        // method.
        obtainViewModel(PatientNotesViewModel::class.java)

        return binding!!.root
    }

    /**
     * Only the save item is handled here. Clerkship and the date field are the two required
     * fields; every other field may be empty.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean { // handles clicking on save note button
        if (item.itemId == R.id.action_save_note) {

            // When both required fields have text, note_date is written from calendar in
            // yyyy-MM-dd with Locale.US, so the digits and order do not depend on the device
            // locale, unlike the displayed long-form date.
            if (binding?.clerkship?.text.toString().isNotEmpty() && binding?.noteDate?.text.toString()
                .isNotEmpty()
            ) {
                // copy the form into the note object and pass it to the viewModel
                note.note_date = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(calendar.time)
                // Worked example: if clerkshipArray holds three entries and the field shows the
                // second, indexOf returns 1 and 2 is stored. Text that matches no entry, such as
                // an empty dropdown, gives -1 and is stored as 0.
                note.clerkship = clerkshipArray.indexOf(
                    binding?.clerkship?.text.toString()
                ) + 1
                note.type_of_visit = typeOfVisitArray.indexOf(
                    binding?.typeOfVisit?.text.toString()
                ) + 1
                note.setting = settingsArray.indexOf(
                    binding?.setting?.text.toString()
                ) + 1
                note.specific_location = binding?.specificLocation?.text.toString()
                // The comparison with true turns a missing binding into false instead of null.
                note.is_seen_before = binding?.seenBefore?.isChecked == true
                note.age = patientAgeArray.indexOf(
                    binding?.patientAge?.text.toString()
                ) + 1
                note.gender = patientGenderArray.indexOf(
                    binding?.patientGender?.text.toString()
                ) + 1
                note.race = patientRaceArray.indexOf(
                    binding?.patientRace?.text.toString()
                ) + 1
                note.history = binding?.history?.text.toString()
                note.physical_examination = binding?.physicalExamination?.text.toString()
                note.diagnosis_1 = binding?.diagnosis1?.text.toString()
                note.diagnosis_1_history_findings = binding?.diagnosis1HistoryFindings?.text.toString()
                note.diagnosis_1_physical_exam_findings = binding?.diagnosis1PhysicalExamFindings?.text.toString()
                // All three diagnosis roles share roleInDiagnosisArray, so the same code means the
                // same role in every slot.
                note.role_in_diagnosis_1 = roleInDiagnosisArray.indexOf(
                    binding?.roleInDiagnosis1?.text.toString()
                ) + 1
                note.diagnosis_2 = binding?.diagnosis2?.text.toString()
                note.diagnosis_2_history_findings = binding?.diagnosis2HistoryFindings?.text.toString()
                note.diagnosis_2_physical_exam_findings = binding?.diagnosis2PhysicalExamFindings?.text.toString()
                note.role_in_diagnosis_2 = roleInDiagnosisArray.indexOf(
                    binding?.roleInDiagnosis2?.text.toString()
                ) + 1
                note.diagnosis_3 = binding?.diagnosis3?.text.toString()
                note.diagnosis_3_history_findings = binding?.diagnosis3HistoryFindings?.text.toString()
                note.diagnosis_3_physical_exam_findings = binding?.diagnosis3PhysicalExamFindings?.text.toString()
                note.role_in_diagnosis_3 = roleInDiagnosisArray.indexOf(
                    binding?.roleInDiagnosis3?.text.toString()
                ) + 1
                note.diagnostic_studies = binding?.diagnosticStudies?.text.toString()
                note.procedure_1 = binding?.procedure1?.text.toString()
                note.procedure_1_history_findings = binding?.procedure1HistoryFindings?.text.toString()
                note.procedure_1_physical_exam_findings = binding?.procedure1PhysicalExamFindings?.text.toString()
                // The three procedure involvement fields all map through levelOfImprovementArray,
                // which is loaded from the level-of-involvement resource.
                note.procedure_1_level_of_involvement = levelOfImprovementArray.indexOf(
                    binding?.procedure1LevelOfInvolvement?.text.toString()
                ) + 1
                note.procedure_2 = binding?.procedure2?.text.toString()
                note.procedure_2_physical_exam_findings = binding?.procedure2PhysicalExamFindings?.text.toString()
                note.procedure_2_level_of_involvement = levelOfImprovementArray.indexOf(
                    binding?.procedure2LevelOfInvolvement?.text.toString()
                ) + 1
                note.procedure_3 = binding?.procedure3?.text.toString()
                note.procedure_3_history_findings = binding?.procedure3HistoryFindings?.text.toString()
                note.procedure_3_physical_exam_findings = binding?.procedure3PhysicalExamFindings?.text.toString()
                note.procedure_3_level_of_involvement = levelOfImprovementArray.indexOf(
                    binding?.procedure3LevelOfInvolvement?.text.toString()
                ) + 1
                // After this line every mapped field of note reflects the form, so the object
                // passed on below is complete.
                note.notes = binding?.notes?.text.toString()

                // An id of 0 marks a note that has not been stored yet. The outcome is reported
                // later through the saved observer, not through a return value.
                if (note.id == 0)
                    viewModel.saveNote(note)
                else
                    viewModel.editNote(note)
            } else {
                // Both checks run independently, so both fields can show an error at once.
                // Clerkship is checked last, so its focus request wins when both are empty.
                if (binding?.noteDate?.text.toString().isEmpty()) {
                    binding?.noteDateLayout?.setError(getString(R.string.empty_title_error))
                    binding?.noteDateLayout?.requestFocus()
                }

                if (binding?.clerkship?.text.toString().isEmpty()) {
                    binding?.clerkshipLayout?.setError(getString(R.string.empty_title_error))
                    binding?.clerkshipLayout?.requestFocus()
                }
            }
        }
        // The super call runs for every item, including after a save was handled above.
        return super.onOptionsItemSelected(item)
    }

    // fragment is used for both adding and editing a note.
    // if note is added noteId will be 0, else the id of the note that's passed to the fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).supportActionBar?.setTitle(
            getString(R.string.patient_notes))

        // Without arguments noteId keeps its default 0, and the screen behaves as a new note.
        if (arguments != null) {
            // The preceding null check makes the !! safe at this point.
            noteId = PatientNoteDataFragmentArgs.fromBundle(arguments!!).noteId
        }

        // Each branch hides the loading view. A load is requested when noteId is non-zero, or when
        // it is 0, the network is unavailable and preferences.getNoteUdi() is non-null; in that
        // case loadNote receives 0.
        if (noteId == 0) {
            if (!application!!.isNetworkAvailable) {
                if (preferences.getNoteUdi() != null) {
                    setLoadingVisible(false)
                    viewModel.loadNote(noteId)
                } else {
                    setLoadingVisible(false)
                }
            } else {
                setLoadingVisible(false)
            }
        } else {
            setLoadingVisible(false)
            viewModel.loadNote(noteId)
        }

        // Shows or hides the loading view from the view model's flag and ignores null values.
        viewModel.loading.observe(
            viewLifecycleOwner,
            Observer<Boolean> { isLoading ->
                if (isLoading != null) {
                    setLoadingVisible(isLoading)
                }
            }
        )

        // Reports view-model errors in a Snackbar anchored to the date field, using the
        // throwable's localized message.
        viewModel.error.observe(
            viewLifecycleOwner,
            Observer<Throwable> { throwable ->
                if (throwable != null) {
                    binding?.noteDate?.let {
                        Snackbar.make(it, throwable.localizedMessage, Snackbar.LENGTH_LONG).show()
                    }
                }
            }
        )

        // true leaves the screen through the NavController found from the clerkship view, false
        // shows a toast, and null is ignored.
        viewModel.saved.observe(
            viewLifecycleOwner,
            Observer<Boolean?> { saved ->
                if (saved != null) {
                    if (saved) {
                        binding?.clerkship?.let { Navigation.findNavController(it).navigateUp() }
                    } else
                        Toast.makeText(context, R.string.saving_failed, Toast.LENGTH_LONG).show()
                }
            }
        )

        // These arrays must be loaded before the note observer below is registered and before any
        // save, because both read them. Observers only deliver once the view lifecycle starts,
        // which happens after this method returns.
        clerkshipArray = resources.getStringArray(R.array.patient_note_clerkship)
        typeOfVisitArray = resources.getStringArray(R.array.patient_note_type_of_visit)
        settingsArray = resources.getStringArray(R.array.patient_note_settings)
        patientAgeArray = resources.getStringArray(R.array.patient_note_patient_age)
        patientGenderArray = resources.getStringArray(R.array.patient_note_patient_gender)
        patientRaceArray = resources.getStringArray(R.array.patient_note_patient_race)
        roleInDiagnosisArray = resources.getStringArray(R.array.patient_note_role_in_diagnosis)
        levelOfImprovementArray = resources.getStringArray(R.array.patient_note_level_of_involvement)

        // One listener instance is created and handed to the click listener on the date field,
        // which uses it when opening the picker.
        val dateSetListener =
            DateSetListener(this)

        // The date field is filled through the picker, not by typing. A click opens the dialog
        // seeded from calendar.
        binding?.noteDate?.setOnClickListener(
            DatePickerOpenListener(
                this,
                dateSetListener
            )
        )

        // Each adapter lists exactly the array that the save code searches with indexOf, so a
        // picked entry always maps to a code from 1 up to the array's size.
        binding?.clerkship?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                clerkshipArray
            )
        )

        binding?.typeOfVisit?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                typeOfVisitArray
            )
        )

        binding?.setting?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                settingsArray
            )
        )

        binding?.patientAge?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                patientAgeArray
            )
        )

        binding?.patientGender?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                patientGenderArray
            )
        )

        binding?.patientRace?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                patientRaceArray
            )
        )

        // The three diagnosis role dropdowns show the same array, matching the shared mapping in
        // the save and load code.
        binding?.roleInDiagnosis1?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                roleInDiagnosisArray
            )
        )

        binding?.roleInDiagnosis2?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                roleInDiagnosisArray
            )
        )

        binding?.roleInDiagnosis3?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                roleInDiagnosisArray
            )
        )

        // The procedure involvement dropdowns likewise share one array for all three procedures.
        binding?.procedure1LevelOfInvolvement?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                levelOfImprovementArray
            )
        )

        binding?.procedure2LevelOfInvolvement?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                levelOfImprovementArray
            )
        )

        binding?.procedure3LevelOfInvolvement?.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                levelOfImprovementArray
            )
        )

        // The same focus behaviour is attached to each free-text field and to the date field.
        binding?.specificLocation?.attachFocusListener()
        binding?.noteDate?.attachFocusListener()
        binding?.history?.attachFocusListener()
        binding?.physicalExamination?.attachFocusListener()
        binding?.diagnosis1?.attachFocusListener()
        binding?.diagnosis1HistoryFindings?.attachFocusListener()
        binding?.diagnosis1PhysicalExamFindings?.attachFocusListener()
        binding?.diagnosis2?.attachFocusListener()
        binding?.diagnosis2HistoryFindings?.attachFocusListener()
        binding?.diagnosis2PhysicalExamFindings?.attachFocusListener()
        binding?.diagnosis3?.attachFocusListener()
        binding?.diagnosis3HistoryFindings?.attachFocusListener()
        binding?.diagnosis3PhysicalExamFindings?.attachFocusListener()
        binding?.diagnosticStudies?.attachFocusListener()
        binding?.procedure1?.attachFocusListener()
        binding?.procedure1HistoryFindings?.attachFocusListener()
        binding?.procedure1PhysicalExamFindings?.attachFocusListener()
        binding?.procedure2?.attachFocusListener()
        binding?.procedure3HistoryFindings?.attachFocusListener()
        binding?.procedure2PhysicalExamFindings?.attachFocusListener()
        binding?.procedure3?.attachFocusListener()
        binding?.procedure3HistoryFindings?.attachFocusListener()
        binding?.procedure3PhysicalExamFindings?.attachFocusListener()
        binding?.notes?.attachFocusListener()

        // The content container gets its own focus listener built around the container itself.
        binding?.contentContainer?.let { container ->
            container.setOnFocusChangeListener(FocusKeyboardListener(container))
        }

        // The watchers go on the same two fields whose emptiness blocks saving and which receive
        // the errors set in onOptionsItemSelected.
        binding?.clerkship?.addTextChangedListener(TitleErrorWatcher(this))
        binding?.noteDate?.addTextChangedListener(BodyErrorWatcher(this))

        // Sets the initial display from calendar in the locale's long date format, the same format
        // updateDateText uses later.
        val date = calendar.time

        binding?.noteDate?.setText(DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            .format(date))
        // set clerkship drop menu item to first item
        binding?.clerkship?.setText(clerkshipArray[0], false)

        // Each delivered note replaces the form state. A stored code c shows entry c-1 when 1 <= c
        // <= size. For example, clerkship 2 shows clerkshipArray[1], while 0 or an out-of-range
        // code shows empty text. Type of visit instead falls back to the first entry.
        viewModel.note.observe(viewLifecycleOwner, Observer<PatientNoteData> { n ->
            note = n

            // Updating calendar here, not just the text, makes the picker open on the note's date
            // and makes the next save write that date back.
            calendar.time = NoteDateParser.parse(note.note_date)
            updateDateText(calendar.time)
            // An empty clerkship after loading leaves the required field blank, so saving is
            // blocked until a value is chosen.
            binding?.clerkship?.setText(if (note.clerkship > 0 && note.clerkship <= clerkshipArray.size) clerkshipArray[note.clerkship - 1] else null, false)
            binding?.typeOfVisit?.setText(if (note.type_of_visit > 0 && note.type_of_visit <= typeOfVisitArray.size) typeOfVisitArray[note.type_of_visit - 1] else typeOfVisitArray[0]
                , false)
            binding?.setting?.setText(if (note.setting > 0 && note.setting <= settingsArray.size) settingsArray[note.setting - 1] else null
                , false)
            binding?.specificLocation?.setText(note.specific_location)
            // The checkbox mirrors is_seen_before directly; no mapping is involved.
            binding?.seenBefore?.isChecked = note.is_seen_before
            binding?.patientAge?.setText(if (note.age > 0 && note.age <= patientAgeArray.size) patientAgeArray[note.age - 1] else null
                , false)
            binding?.patientGender?.setText(if (note.gender > 0 && note.gender <= patientGenderArray.size) patientGenderArray[note.gender - 1] else null
                , false)
            binding?.patientRace?.setText(if (note.race > 0 && note.race <= patientRaceArray.size) patientRaceArray[note.race - 1] else null
                , false)
            binding?.history?.setText(note.history)
            binding?.physicalExamination?.setText(note.physical_examination)
            binding?.diagnosis1?.setText(note.diagnosis_1)
            binding?.diagnosis1HistoryFindings?.setText(note.diagnosis_1_history_findings)
            binding?.diagnosis1PhysicalExamFindings?.setText(note.diagnosis_1_physical_exam_findings)
            // The role fields use the same bounds check as the other dropdowns, so an unknown code
            // leaves the field empty.
            binding?.roleInDiagnosis1?.setText(if (note.role_in_diagnosis_1 > 0 && note.role_in_diagnosis_1 <= roleInDiagnosisArray.size) roleInDiagnosisArray[note.role_in_diagnosis_1 - 1] else null
                , false)
            binding?.diagnosis2?.setText(note.diagnosis_2)
            binding?.diagnosis2HistoryFindings?.setText(note.diagnosis_2_history_findings)
            binding?.diagnosis2PhysicalExamFindings?.setText(note.diagnosis_2_physical_exam_findings)
            binding?.roleInDiagnosis2?.setText(if (note.role_in_diagnosis_2 > 0 && note.role_in_diagnosis_2 <= roleInDiagnosisArray.size) roleInDiagnosisArray[note.role_in_diagnosis_2 - 1] else null
                , false)
            binding?.diagnosis3?.setText(note.diagnosis_3)
            binding?.diagnosis3HistoryFindings?.setText(note.diagnosis_3_history_findings)
            binding?.diagnosis3PhysicalExamFindings?.setText(note.diagnosis_3_physical_exam_findings)
            binding?.roleInDiagnosis3?.setText(if (note.role_in_diagnosis_3 > 0 && note.role_in_diagnosis_3 <= roleInDiagnosisArray.size) roleInDiagnosisArray[note.role_in_diagnosis_3 - 1] else null
                , false)
            binding?.diagnosticStudies?.setText(note.diagnostic_studies)
            binding?.procedure1?.setText(note.procedure_1)
            binding?.procedure1HistoryFindings?.setText(note.procedure_1_history_findings)
            binding?.procedure1PhysicalExamFindings?.setText(note.procedure_1_physical_exam_findings)
            // Involvement codes are shown through levelOfImprovementArray with the same 1-based
            // bounds check.
            binding?.procedure1LevelOfInvolvement?.setText(if (note.procedure_1_level_of_involvement > 0 && note.procedure_1_level_of_involvement <= levelOfImprovementArray.size) levelOfImprovementArray[note.procedure_1_level_of_involvement - 1] else null
                , false)
            binding?.procedure2?.setText(note.procedure_2)
            binding?.procedure2PhysicalExamFindings?.setText(note.procedure_2_physical_exam_findings)
            binding?.procedure2LevelOfInvolvement?.setText(if (note.procedure_2_level_of_involvement > 0 && note.procedure_2_level_of_involvement <= levelOfImprovementArray.size) levelOfImprovementArray[note.procedure_2_level_of_involvement - 1] else null
                , false)
            binding?.procedure3?.setText(note.procedure_3)
            binding?.procedure3HistoryFindings?.setText(note.procedure_3_history_findings)
            binding?.procedure3PhysicalExamFindings?.setText(note.procedure_3_physical_exam_findings)
            binding?.procedure3LevelOfInvolvement?.setText(if (note.procedure_3_level_of_involvement > 0 && note.procedure_3_level_of_involvement <= levelOfImprovementArray.size) levelOfImprovementArray[note.procedure_3_level_of_involvement - 1] else null
                , false)
            // Free-text fields are copied unchanged. Only the dropdown fields go through
            // code-to-text mapping.
            binding?.notes?.setText(note.notes)
        })

        // The connectivity source is initialised with the application context, then observed for
        // as long as the view exists. Only the offline state leads to any action here.
        context?.applicationContext?.let { context ->
            ConnectivityLiveData.init(context)
            ConnectivityLiveData.observe(viewLifecycleOwner, Observer { isOnline ->
                if (!isOnline) {
                    // The snackbar is null when the binding has gone, and each following step is
                    // skipped through ?.
                    val snackbar = binding?.rootLayout?.let { Snackbar.make(it, R.string.offline_info, Snackbar.LENGTH_INDEFINITE) }
                    // Only the action text colour is changed; the message itself comes from
                    // R.string.offline_info.
                    snackbar?.setActionTextColor(resources.getColor(R.color.snackbar_offline))
                    // The close label is uppercased using the device locale, so casing follows the
                    // user's language.
                    val actionText = getString(R.string.button_close).uppercase(Locale.getDefault())
                    snackbar?.let {
                        // The action's listener receives the snackbar itself; going back online
                        // does not dismiss it in this code.
                        it.setAction(
                            actionText,
                            SnackbarDismissListener(it)
                        )
                    }
                    snackbar?.show()
                }
            })
        }
    }

    /**
     * Clearing first drops any items already in the menu, so after inflation only this screen's
     * menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(
            R.menu.patient_note_data_menu,
            menu
        )

        // The clear-text item exists in the inflated menu but is hidden on this screen.
        menu.findItem(R.id.action_clear_text).isVisible = false

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The month is 0-based, as with both Calendar and DatePickerDialog, so no conversion is
     * needed. Only the date parts change; the time of day already in calendar stays as it is.
     */
    fun onDateSet(year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        val date = calendar.time

        // Only the display is refreshed here; the stored date is produced from calendar when
        // saving.
        updateDateText(date)
    }

    /**
     * Show date picker dialog.
     */
    fun showDatePicker(dateSetListener: DatePickerDialog.OnDateSetListener) {
        // Seeding from calendar makes the dialog open on the loaded or last chosen date, not on
        // today.
        val pickerDialog = DatePickerDialog(
            requireActivity(),
            dateSetListener,
            // Start the picker at the selected date
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Show the date picker dialog to the user
        pickerDialog.show()

        // Runs right after the dialog is shown, so a keyboard left open by a text field does not
        // cover the picker.
        hideKeyboard()
    }

    /**
     * Formats with the device locale's long style, for display only. The saved format is fixed
     * separately in onOptionsItemSelected.
     */
    private fun updateDateText(date: Date) {
        binding?.noteDate?.setText(DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            .format(date))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view tree. Later callbacks that go through binding?.
        // then do nothing.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the screen pauses, including when navigation leaves it
        // after a save.
        hideKeyboard()
    }
}
