/*
 * Navigation action from the patient notes screen to the note data screen, carrying one integer
 * argument, noteId, in a map. getArguments turns the map into a Bundle for the navigation
 * component. equals, hashCode and toString compare and print by that argument.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import de.selvivo.android.R;

import java.util.HashMap;

public final class ActionPatientNotesToNoteData implements NavDirections {
    /**
     * Holds at most the key noteId, boxed as an Integer; the key is absent until setNoteId is
     * called.
     */
    private final HashMap values;

    @Override
    public final int getActionId() {
        return R.id.action_patientNotesFragment_to_patientNoteDataFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // When setNoteId was never called, the bundle still carries noteId with the value 0, so
        // the destination always finds the key.
        int noteId = values.containsKey("noteId") ? ((Integer) values.get("noteId")).intValue() : 0;
        result.putInt("noteId", noteId);
        return result;
    }

    public final int getNoteId() {
        return (int) this.values.get("noteId");
    }

    public final void setNoteId(int value) {
        this.values.put("noteId", value);
    }

    private ActionPatientNotesToNoteData() {
        this.values = new HashMap();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        Class thisClass = this.getClass();
        Class otherClass = other.getClass();
        if (thisClass != otherClass) {
            return false;
        }
        ActionPatientNotesToNoteData that = (ActionPatientNotesToNoteData) other;
        // One side having the key and the other not makes them unequal, even when the set value is
        // 0.
        if (this.values.containsKey("noteId") != that.values.containsKey("noteId")) {
            return false;
        }
        // Both lacking the key counts as equal; otherwise the stored ids decide.
        return !this.values.containsKey("noteId") || this.getNoteId() == that.getNoteId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // An absent key contributes 0, the same as a stored noteId of 0, so those two hash alike
        // while equals tells them apart.
        result = 31 * result + (this.values.containsKey("noteId") ? this.getNoteId() : 0);
        // Worked: noteId 5 gives (31 + 5) * 31 + R.id.action_patientNotesFragment_to_patientNoteDataFragment = R.id.view_pager. The constant is the
        // actionId printed by toString.
        return (result * 31) + R.id.action_patientNotesFragment_to_patientNoteDataFragment;
    }

    @Override
    public String toString() {
        // For noteId 5 this gives
        // ActionPatientNotesFragmentToPatientNoteDataFragment(actionId=R.id.action_patientNotesFragment_to_patientNoteDataFragment){noteId=5}.
        String base = "ActionPatientNotesFragmentToPatientNoteDataFragment(actionId=" + R.id.action_patientNotesFragment_to_patientNoteDataFragment + "){noteId=" + this.getNoteId() + "}";
        return base;
    }


    ActionPatientNotesToNoteData(int argCount) {
        this();
    }
}
