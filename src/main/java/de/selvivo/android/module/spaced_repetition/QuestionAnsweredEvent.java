package de.selvivo.android.module.spaced_repetition;

/**
 * Event posted, without data, when a spaced
 * repetition question has been answered.
 */
public final class QuestionAnsweredEvent {
}
