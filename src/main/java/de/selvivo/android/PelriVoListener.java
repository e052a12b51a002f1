/*
 * Package-private HKServicesCallback implementation that declares no members of its own.
 */
package de.selvivo.android;

import com.pelrivo.humansdk.HKServicesCallback;

final class PelriVoListener implements HKServicesCallback {
}
