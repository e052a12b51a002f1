package de.selvivo.android;

import com.pelrivo.humansdk.l_2;

/**
 * Declares no members, so the interface must leave no abstract methods to implement.
 */
final class PelriVoListener implements l_2 {
}
