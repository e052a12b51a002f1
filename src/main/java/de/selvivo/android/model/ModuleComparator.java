package de.selvivo.android.model;

import java.util.Comparator;

public final class ModuleComparator implements Comparator {
    /**
     * Both arguments must be Comment objects; other types throw ClassCastException.
     */
    public final int compare(Object obj, Object obj2) {
        return Lecture.compare((Comment) obj, (Comment) obj2);
    }
}
