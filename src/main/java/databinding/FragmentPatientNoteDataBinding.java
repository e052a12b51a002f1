/*
 * Typed view holder for the patient-note form layout: one public final field per view, each set
 * once by the protected constructor and never reassigned. The binding tracks no observable fields
 * and accepts no layout variables, so it never rebinds data by itself, and screens read and write
 * the views directly. inflate builds the layout detached from any parent and hands its root to
 * FormDataBinding, which must be a subclass because it is returned as this abstract type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.FormDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import de.selvivo.android.R;

/**
 * Data binding of fragment_patient_note_data: the form of one patient note. FormDataBinding collects
 * the views, in the order of this constructor.
 */
public abstract class FragmentPatientNoteDataBinding extends ViewDataBinding {
  /**
   * The card around the form. Like rootLayout (a RelativeLayout) and loadingView (a ProgressBar),
   * it holds no value of the note; the remaining fields are inputs.
   */
  @NonNull
  public final CardView contentContainer;

  /**
   * A picker-style input. clerkshipLayout and noteDateLayout are the only TextInputLayouts kept
   * here; every other text input is reachable only as its inner edit text.
   */
  @NonNull
  public final AutoCompleteTextView clerkship;

  @NonNull
  public final TextInputLayout clerkshipLayout;

  @NonNull
  public final TextInputEditText noteDate;

  @NonNull
  public final TextInputLayout noteDateLayout;

  /**
   * Diagnoses come in three numbered slots, each a name field plus history-findings and
   * physical-exam-findings fields. There is no array, so code that walks the slots must name each
   * field.
   */
  @NonNull
  public final TextInputEditText diagnosis1;

  @NonNull
  public final TextInputEditText diagnosis1HistoryFindings;

  @NonNull
  public final TextInputEditText diagnosis1PhysicalExamFindings;

  @NonNull
  public final TextInputEditText diagnosis2;

  @NonNull
  public final TextInputEditText diagnosis2HistoryFindings;

  @NonNull
  public final TextInputEditText diagnosis2PhysicalExamFindings;

  @NonNull
  public final TextInputEditText diagnosis3;

  @NonNull
  public final TextInputEditText diagnosis3HistoryFindings;

  @NonNull
  public final TextInputEditText diagnosis3PhysicalExamFindings;

  @NonNull
  public final TextInputEditText diagnosticStudies;

  @NonNull
  public final TextInputEditText history;

  @NonNull
  public final TextInputEditText specificLocation;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final AutoCompleteTextView patientAge;

  @NonNull
  public final AutoCompleteTextView patientGender;

  @NonNull
  public final AutoCompleteTextView patientRace;

  @NonNull
  public final CheckBox seenBefore;

  @NonNull
  public final TextInputEditText physicalExamination;

  /**
   * Procedure slots repeat the diagnosis pattern and add a level-of-involvement picker, but slot 2
   * has no history-findings field. The constructor's parameters have the same shape, so a loop
   * over the three slots cannot assume uniform sets.
   */
  @NonNull
  public final TextInputEditText procedure1;

  @NonNull
  public final TextInputEditText procedure1HistoryFindings;

  @NonNull
  public final AutoCompleteTextView procedure1LevelOfInvolvement;

  @NonNull
  public final TextInputEditText procedure1PhysicalExamFindings;

  @NonNull
  public final TextInputEditText procedure2;

  @NonNull
  public final AutoCompleteTextView procedure2LevelOfInvolvement;

  @NonNull
  public final TextInputEditText procedure2PhysicalExamFindings;

  @NonNull
  public final TextInputEditText procedure3;

  @NonNull
  public final TextInputEditText procedure3HistoryFindings;

  @NonNull
  public final AutoCompleteTextView procedure3LevelOfInvolvement;

  @NonNull
  public final TextInputEditText procedure3PhysicalExamFindings;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Role pickers numbered 1 to 3, like the diagnosis fields.
   */
  @NonNull
  public final AutoCompleteTextView roleInDiagnosis1;

  @NonNull
  public final AutoCompleteTextView roleInDiagnosis2;

  @NonNull
  public final AutoCompleteTextView roleInDiagnosis3;

  @NonNull
  public final AutoCompleteTextView setting;

  @NonNull
  public final AutoCompleteTextView typeOfVisit;

  /**
   * Arguments are positional and many share the type TextInputEditText. Swapping two in the
   * subclass's call still compiles but binds each field to the other view, so this order must
   * match the order FormDataBinding passes.
   */
  protected FragmentPatientNoteDataBinding(Object bindingComponent, View root,
      CardView contentContainer,
      AutoCompleteTextView clerkship,
      TextInputLayout clerkshipLayout,
      TextInputEditText noteDate,
      TextInputLayout noteDateLayout,
      TextInputEditText diagnosis1,
      TextInputEditText diagnosis1HistoryFindings,
      TextInputEditText diagnosis1PhysicalExamFindings,
      TextInputEditText diagnosis2,
      TextInputEditText diagnosis2HistoryFindings,
      TextInputEditText diagnosis2PhysicalExamFindings,
      TextInputEditText diagnosis3,
      TextInputEditText diagnosis3HistoryFindings,
      TextInputEditText diagnosis3PhysicalExamFindings,
      TextInputEditText diagnosticStudies,
      TextInputEditText history,
      TextInputEditText specificLocation,
      RelativeLayout rootLayout,
      TextInputEditText notes,
      AutoCompleteTextView patientAge,
      AutoCompleteTextView patientGender,
      AutoCompleteTextView patientRace,
      CheckBox seenBefore,
      TextInputEditText physicalExamination,
      TextInputEditText procedure1,
      TextInputEditText procedure1HistoryFindings,
      AutoCompleteTextView procedure1LevelOfInvolvement,
      TextInputEditText procedure1PhysicalExamFindings,
      TextInputEditText procedure2,
      AutoCompleteTextView procedure2LevelOfInvolvement,
      TextInputEditText procedure2PhysicalExamFindings,
      TextInputEditText procedure3,
      TextInputEditText procedure3HistoryFindings,
      AutoCompleteTextView procedure3LevelOfInvolvement,
      TextInputEditText procedure3PhysicalExamFindings,
      ProgressBar loadingView,
      AutoCompleteTextView roleInDiagnosis1,
      AutoCompleteTextView roleInDiagnosis2,
      AutoCompleteTextView roleInDiagnosis3,
      AutoCompleteTextView setting,
      AutoCompleteTextView typeOfVisit) {
    // The third argument is the number of observable local fields this binding tracks. Zero
    // matches onFieldChange never reporting a change.
    super(bindingComponent, root, 0);
    this.contentContainer = contentContainer;
    this.clerkship = clerkship;
    this.clerkshipLayout = clerkshipLayout;
    this.noteDate = noteDate;
    this.noteDateLayout = noteDateLayout;
    this.diagnosis1 = diagnosis1;
    this.diagnosis1HistoryFindings = diagnosis1HistoryFindings;
    this.diagnosis1PhysicalExamFindings = diagnosis1PhysicalExamFindings;
    this.diagnosis2 = diagnosis2;
    this.diagnosis2HistoryFindings = diagnosis2HistoryFindings;
    this.diagnosis2PhysicalExamFindings = diagnosis2PhysicalExamFindings;
    this.diagnosis3 = diagnosis3;
    this.diagnosis3HistoryFindings = diagnosis3HistoryFindings;
    this.diagnosis3PhysicalExamFindings = diagnosis3PhysicalExamFindings;
    this.diagnosticStudies = diagnosticStudies;
    this.history = history;
    this.specificLocation = specificLocation;
    this.rootLayout = rootLayout;
    this.notes = notes;
    this.patientAge = patientAge;
    this.patientGender = patientGender;
    this.patientRace = patientRace;
    this.seenBefore = seenBefore;
    this.physicalExamination = physicalExamination;
    this.procedure1 = procedure1;
    this.procedure1HistoryFindings = procedure1HistoryFindings;
    this.procedure1LevelOfInvolvement = procedure1LevelOfInvolvement;
    this.procedure1PhysicalExamFindings = procedure1PhysicalExamFindings;
    this.procedure2 = procedure2;
    this.procedure2LevelOfInvolvement = procedure2LevelOfInvolvement;
    this.procedure2PhysicalExamFindings = procedure2PhysicalExamFindings;
    this.procedure3 = procedure3;
    this.procedure3HistoryFindings = procedure3HistoryFindings;
    this.procedure3LevelOfInvolvement = procedure3LevelOfInvolvement;
    this.procedure3PhysicalExamFindings = procedure3PhysicalExamFindings;
    this.loadingView = loadingView;
    this.roleInDiagnosis1 = roleInDiagnosis1;
    this.roleInDiagnosis2 = roleInDiagnosis2;
    this.roleInDiagnosis3 = roleInDiagnosis3;
    this.setting = setting;
    this.typeOfVisit = typeOfVisit;
  }

  @Override
  public void invalidateAll() {
    // There are no dirty flags to set, so invalidation only asks the base class to schedule a
    // rebind.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so there is never a change to react to. Returning false tells
    // the base class that no rebind is needed.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted. Returning false means the id was not used, so the value passed
    // in is ignored.
    return false;
  }

  @NonNull
  public static FragmentPatientNoteDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflates with attachToRoot false: the parent, which may be null, only supplies layout
    // parameters, and the caller adds the root itself. The null binding component means no binding
    // component is supplied.
    return new FormDataBinding(null,
        inflater.inflate(R.layout.fragment_patient_note_data, parent, false));
  }
}
