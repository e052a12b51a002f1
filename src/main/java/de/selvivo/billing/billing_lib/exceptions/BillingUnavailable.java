package de.selvivo.billing.billing_lib.exceptions;

/**
 * A billing failure: Play Billing is not available on this device.
 */
public class BillingUnavailable extends Exception {
}
