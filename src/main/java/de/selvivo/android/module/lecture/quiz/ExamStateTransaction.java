/*
 * A Realm write transaction that copies a course's exam result onto the course currently held by
 * FinalExamViewModel. It reuses that course's exam or creates one, then copies in state,
 * percentage and threshold.
 */
package de.selvivo.android.module.lecture.quiz;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Exam;

import io.realm.Realm;

public final class ExamStateTransaction implements Realm.Transaction {

    public final FinalExamViewModel holder;
    public final Course result;

    public ExamStateTransaction(FinalExamViewModel holder, Course result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void execute(Realm realm) {
        // Reads the course from the view model's live data. If none is loaded yet, the transaction
        // writes nothing.
        Course course = holder.getCourseData().getValue();
        if (course != null) {
            Exam exam = course.getExam() != null ? course.getExam() : new Exam();

            // A null result leaves the stored exam untouched. A non-null result must carry a
            // non-null exam, or the getters below throw.
            if (result != null) {
                exam.saveExamState(result.getExam().getExamState());
                exam.setPercentage(result.getExam().getPercentage());
                exam.setPercentageThreshold(result.getExam().getPercentageThreshold());
                // copyToRealm stores the exam and the course is relinked to the stored copy.
                course.setExam(realm.copyToRealm(exam));
            }
        }
    }
}
