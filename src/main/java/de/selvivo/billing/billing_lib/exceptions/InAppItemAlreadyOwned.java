package de.selvivo.billing.billing_lib.exceptions;

/**
 * A billing failure: The user owns the item already.
 */
public class InAppItemAlreadyOwned extends Exception {
}
