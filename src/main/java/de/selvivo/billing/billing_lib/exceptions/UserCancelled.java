package de.selvivo.billing.billing_lib.exceptions;

/**
 * A billing failure: The user cancelled the purchase.
 */
public class UserCancelled extends Exception {
}
