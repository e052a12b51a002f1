package events;

import de.selvivo.android.dao.model.quiz.QuizOverview;

/**
 * Carries a quiz overview with the scope and scope id it was requested for.
 */
public final class QuizOverviewReceivedEvent {
    private final QuizOverview overview;
    private final String scope;
    private final long scopeId;

    public QuizOverviewReceivedEvent(QuizOverview overview, String scope, long scopeId) {
        this.overview = overview;
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public final QuizOverview getOverview() {
        return this.overview;
    }

    public final String getScope() {
        return this.scope;
    }

    public final long getScopeId() {
        return this.scopeId;
    }
}
