/*
 * Immutable event holding one Curriculum, from which CurriculumListFragment builds a fresh list
 * adapter.
 */
package app.privovan;

import app.model.Curriculum;

public final class CurriculumListEvent {
    private final Curriculum curriculum;

    public CurriculumListEvent(Curriculum curriculum) {
        this.curriculum = curriculum;
    }

    public final Curriculum getCurriculum() {
        return curriculum;
    }

}
