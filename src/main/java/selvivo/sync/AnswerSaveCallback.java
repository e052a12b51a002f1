/*
 * A Kotlin one-argument callback, made once per answer, that passes the server's quiz-progress
 * reply and its own answer id to SelvivoSyncAdapter.markAnswerSaved, then returns null.
 */
package selvivo.sync;

import kotlin.jvm.functions.Function1;

import quizprogress.QuizProgressResponse;

public final class AnswerSaveCallback implements Function1 {

    public final String answerId;

    public AnswerSaveCallback(String answerId) {
        this.answerId = answerId;
    }

    @Override
    public final Object invoke(Object quizProgressResponse) {
        SelvivoSyncAdapter.markAnswerSaved(this.answerId, (QuizProgressResponse) quizProgressResponse);
        return null;
    }
}
