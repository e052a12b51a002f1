package ui.fragment;

/**
 * Asks the search results screen for the next page.
 */
public final class ShowMoreEvent {
}
