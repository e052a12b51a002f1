package de.selvivo.android.service.api;

/**
 * Event that the minifier moved into this package: posted, without data, once a lecture's
 * learning objectives have been stored.
 */
public final class LearningObjectivesStoredEvent {
}
