/*
 * Declares the data binding for the patient notes screen as an abstract base. The subclass created
 * in inflate supplies its views through the protected constructor. The implementations here
 * request a rebind on invalidateAll, report no field change and accept no variable.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data binding of fragment_patient_notes: the list of patient notes, its empty state and the button
 * that adds a note. The root is reached as rootLayout and, as the snackbar's anchor, as
 * snackbarContainer. FragmentPatientNotesBindingImpl collects the views.
 */
public abstract class ScrollBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button addNoteButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout snackbarContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  protected ScrollBaseBinding(Object bindingComponent, View root, Button addNoteButton,
      ConstraintLayout rootLayout, LinearLayout emptyView, TextView messageText, TextView titleText,
      ProgressBar progressView, RecyclerView recyclerView) {
    // The third argument is the count of locally observed fields. Zero means nothing is watched
    // for changes, which matches onFieldChange returning false.
    super(bindingComponent, root, 0);
    this.addNoteButton = addNoteButton;
    this.rootLayout = rootLayout;
    this.snackbarContainer = rootLayout;
    this.emptyView = emptyView;
    this.messageText = messageText;
    this.titleText = titleText;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells the caller the variable id was not accepted, whatever id is passed.
    return false;
  }

  @NonNull
  public static ScrollBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated unattached, so the caller adds the root to a parent itself if needed.
    // null is passed as the binding component.
    return new FragmentPatientNotesBindingImpl(null,
        inflater.inflate(R.layout.fragment_patient_notes, parent, false));
  }
}
