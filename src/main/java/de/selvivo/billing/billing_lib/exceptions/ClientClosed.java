package de.selvivo.billing.billing_lib.exceptions;

/**
 * A billing failure: The billing client was closed.
 */
public class ClientClosed extends Exception {
}
