/*
 * Empty marker event that is posted sticky once a picked phase has been applied.
 */
package de.selvivo.android.module.structure;

public final class PhaseSelectedEvent {
}
