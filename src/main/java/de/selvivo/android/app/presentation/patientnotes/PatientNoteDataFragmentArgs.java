/*
 * Reads the note data screen's argument, noteId, out of a Bundle into a map, and offers equality,
 * hashing and printing by it. fromBundle is the only way to build one, and it always stores a
 * noteId, so the getter always has a value to return.
 */
package de.selvivo.android.app.presentation.patientnotes;

import android.os.Bundle;

import java.util.HashMap;

public final class PatientNoteDataFragmentArgs {
    private final HashMap values;

    public static PatientNoteDataFragmentArgs fromBundle(Bundle bundle) {
        PatientNoteDataFragmentArgs args = new PatientNoteDataFragmentArgs();
        // The class loader is set on the bundle before anything is read from it.
        bundle.setClassLoader(PatientNoteDataFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("noteId")) {
            int noteId = bundle.getInt("noteId");
            args.values.put("noteId", noteId);
        } else {
            // A missing key falls back to 0, so a bundle without noteId and one with noteId 0 give
            // equal args.
            args.values.put("noteId", 0);
        }
        return args;
    }

    public final int getNoteId() {
        return (int) values.get("noteId");
    }

    private PatientNoteDataFragmentArgs() {
        values = new HashMap();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class clazz = other.getClass();
            if (PatientNoteDataFragmentArgs.class == clazz) {
                PatientNoteDataFragmentArgs that = (PatientNoteDataFragmentArgs) other;
                if (this.values.containsKey("noteId") != that.values.containsKey("noteId")) {
                    return false;
                }
                return this.getNoteId() == that.getNoteId();
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: noteId 5 hashes to 36. Equal args share a noteId and so share a hash.
        int result = (int) getNoteId();
        return result + 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PatientNoteDataFragmentArgs{");
        sb.append("noteId=").append(getNoteId());
        sb.append("}");
        return sb.toString();
    }
}
