package androidx.compose.ui.input.pointer;

/**
 * Event that the minifier moved into this package: posted, without data, once the recent
 * lectures of a phase have arrived.
 */
public final class n_2 {
}
