package de.selvivo.android.service.api;

/**
 * Event posted, without data, once a lecture's
 * learning objectives have been stored.
 */
public final class LearningObjectivesStoredEvent {
}
