/*
 * Extends the patient note data binding with two extra names for existing layouts. The constructor
 * forwards every argument to the superclass unchanged and then keeps clerkshipLayout and
 * noteDateLayout in fields of its own, so each pair of names refers to the same object. Being
 * abstract, it is created only through a subclass that supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import databinding.FragmentPatientNoteDataBinding;

/**
 * The patient note form as its text watchers name it: titleLayout is the clerkship field's layout,
 * bodyLayout the note date's.
 */
public abstract class DataBindingBase extends FragmentPatientNoteDataBinding {
  /**
   * Same object as the clerkshipLayout constructor argument. It is assigned once and never
   * replaced.
   */
  @NonNull
  public final TextInputLayout titleLayout;

  /**
   * Same object as the noteDateLayout constructor argument, fixed for the life of the binding.
   */
  @NonNull
  public final TextInputLayout bodyLayout;

  /**
   * No argument is checked here. Whatever the caller passes, null included, reaches the superclass
   * constructor as is.
   */
  protected DataBindingBase(Object bindingComponent, View root,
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
    // The arguments go through in the exact order they arrive. Many share a type, such as the
    // TextInputEditText views, so swapping two still compiles but hands the superclass the wrong
    // view.
    super(bindingComponent, root,
        contentContainer, clerkship, clerkshipLayout, noteDate, noteDateLayout,
        diagnosis1, diagnosis1HistoryFindings, diagnosis1PhysicalExamFindings, diagnosis2,
        diagnosis2HistoryFindings, diagnosis2PhysicalExamFindings, diagnosis3,
        diagnosis3HistoryFindings, diagnosis3PhysicalExamFindings, diagnosticStudies,
        history, specificLocation, rootLayout, notes, patientAge, patientGender,
        patientRace, seenBefore, physicalExamination, procedure1,
        procedure1HistoryFindings, procedure1LevelOfInvolvement,
        procedure1PhysicalExamFindings, procedure2, procedure2LevelOfInvolvement,
        procedure2PhysicalExamFindings, procedure3, procedure3HistoryFindings,
        procedure3LevelOfInvolvement, procedure3PhysicalExamFindings, loadingView,
        roleInDiagnosis1, roleInDiagnosis2, roleInDiagnosis3, setting, typeOfVisit);
    // Java runs the super call first, so these aliases are set only after the superclass has
    // received its views.
    this.titleLayout = clerkshipLayout;
    this.bodyLayout = noteDateLayout;
  }
}
