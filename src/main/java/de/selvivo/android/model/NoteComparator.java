/*
 * Comparator that casts both arguments to Note and defers ordering to Lecture.compare.
 */
package de.selvivo.android.model;

import java.util.Comparator;

public final class NoteComparator implements Comparator {
    public final int compare(Object first, Object second) {
        return Lecture.compare((Note) first, (Note) second);
    }
}
