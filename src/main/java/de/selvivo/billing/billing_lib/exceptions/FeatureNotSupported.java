package de.selvivo.billing.billing_lib.exceptions;

/**
 * A billing failure: The billing feature or item is not supported.
 */
public class FeatureNotSupported extends Exception {
}
