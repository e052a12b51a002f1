package de.selvivo.android.model;

/**
 * The state of a recorded payment; PaymentUserData stores its code.
 */
public enum PaymentStatus {
    SUCCESSFUL(1);

    private final int paymentStatus;

    PaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }
}
