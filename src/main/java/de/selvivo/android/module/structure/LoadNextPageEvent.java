package de.selvivo.android.module.structure;

/**
 * Event posted, without data, when a paged content
 * list is scrolled to its end and wants its next page.
 */
public final class LoadNextPageEvent {
}
