package app.privovan;

/**
 * The curriculum list could not be loaded.
 */
public final class CurriculumListErrorEvent {
}
