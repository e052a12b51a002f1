/*
 * Text watcher for the note body field that turns the body layout's error state on while the text
 * is empty and off once it has characters. Only onTextChanged does any work.
 */
package de.selvivo.android.app.presentation.patientnotes;

import app.ui.binding.DataBindingBase;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

public final class BodyErrorWatcher implements TextWatcher {
    final PatientNoteDataFragment fragment;

    public BodyErrorWatcher(PatientNoteDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // getBinding may return null, as the check below allows; then the change is ignored and
        // the error state is left as it was.
        DataBindingBase binding = (DataBindingBase) this.fragment.getBinding();
        TextInputLayout bodyLayout = null;
        if (binding != null) {
            bodyLayout = binding.bodyLayout;
        }
        if (bodyLayout != null) {
            // A null sequence counts as empty. Typing "a" turns the error off, and deleting it
            // back to "" turns it on again.
            boolean isEmpty = s == null || s.length() == 0;
            bodyLayout.setErrorEnabled(isEmpty);
        }
    }
}
