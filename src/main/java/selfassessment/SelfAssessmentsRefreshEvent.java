package selfassessment;

/**
 * Asks the self-assessments tab to reload.
 */
public final class SelfAssessmentsRefreshEvent {
}
