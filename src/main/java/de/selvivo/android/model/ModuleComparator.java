/*
 * Comparator that casts both arguments to Comment and defers ordering to Lecture.compare.
 */
package de.selvivo.android.model;

import java.util.Comparator;

public final class ModuleComparator implements Comparator {
    public final int compare(Object first, Object second) {
        return Lecture.compare((Comment) first, (Comment) second);
    }
}
