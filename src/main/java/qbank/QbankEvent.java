/*
 * Immutable event holding the list of qbank result questions; the list reference is kept as given,
 * possibly null.
 */
package qbank;

import java.util.List;
import qotd.Question;

/**
 * Carries the qbank test results.
 */
public final class QbankEvent {
    private final List<Question> results;

    public QbankEvent(List<Question> results) {
        this.results = results;
    }

    public final List<Question> getResults() {
        return this.results;
    }
}
