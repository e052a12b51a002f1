package de.selvivo.billing.billing_lib.exceptions;

/**
 * A billing failure: The connection to Google Play was lost and could not be set up again.
 */
public class DisconnectedFromGooglePlay extends Exception {
}
