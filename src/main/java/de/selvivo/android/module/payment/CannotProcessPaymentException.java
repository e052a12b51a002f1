package de.selvivo.android.module.payment;

/**
 * The server did not take a purchase; the message holds what was sent.
 */
public class CannotProcessPaymentException extends Exception {
    public CannotProcessPaymentException(String message) {
        super(message);
    }
}
