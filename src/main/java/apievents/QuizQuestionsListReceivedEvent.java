/*
 * Holds a quiz question list together with the scope, scope id and status of its request, all
 * fixed at construction, so receivers can tell which request the list answers.
 */
package apievents;

import de.selvivo.android.dao.model.quiz.QuizQuestionsList;

/**
 * Carries a list of quiz questions with the scope, scope id and status it was requested for.
 */
public final class QuizQuestionsListReceivedEvent {
    private final QuizQuestionsList questionsList;
    private final String scope;
    private final long scopeId;
    private final String status;

    /**
     * QuizQuestionSearchListener builds this event with scope "search", scope id 0 and its search
     * query as status, so status is not always a question state.
     */
    public QuizQuestionsListReceivedEvent(QuizQuestionsList questionsList, String scope, long scopeId, String status) {
        this.questionsList = questionsList;
        this.scope = scope;
        this.scopeId = scopeId;
        this.status = status;
    }

    public final QuizQuestionsList getQuestionsList() {
        return this.questionsList;
    }

    /**
     * getQuestionsList, getQuestions and getResponse all return the same stored list; only their
     * names differ.
     */
    public final QuizQuestionsList getQuestions() {
        return this.questionsList;
    }

    public final QuizQuestionsList getResponse() {
        return this.questionsList;
    }

    public final String getScope() {
        return this.scope;
    }

    public final long getScopeId() {
        return this.scopeId;
    }

    public final String getStatus() {
        return this.status;
    }
}
