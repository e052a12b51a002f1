/*
 * A Realm write transaction that records whether a question was answered correctly. It stores 1
 * for correct and 0 otherwise, then saves the question by primary key.
 */
package de.selvivo.android.module.lecture.quiz;

import de.selvivo.android.model.Question;

import io.realm.Realm;

public final class UserAnswerTransaction implements Realm.Transaction {

    public final Question answer;
    public final boolean correct;

    public UserAnswerTransaction(Question answer, boolean correct) {
        this.answer = answer;
        this.correct = correct;
    }

    @Override
    public final void execute(Realm realm) {
        // Changed inside execute, so a question that Realm already manages is modified within the
        // write transaction.
        answer.setUserAnswerState(correct ? 1 : 0);
        realm.copyToRealmOrUpdate(answer);
    }
}
