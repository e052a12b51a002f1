package de.selvivo.android.module.spaced_repetition;

/**
 * Event that the minifier moved into this package: posted, without data, when a spaced
 * repetition question has been answered.
 */
public final class QuestionAnsweredEvent {
}
