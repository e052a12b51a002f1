// Stand-in for Google Cast's CastOptions: the receiver application the app casts to.
package com.google.android.gms.cast.framework;

/**
 * Keeps only the receiver application id given to its Builder, which is empty until set.
 */
public final class CastOptions {
    private final String receiverApplicationId;

    private CastOptions(String receiverApplicationId) {
        this.receiverApplicationId = receiverApplicationId;
    }

    public static final class Builder {
        private String receiverApplicationId = "";

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId);
        }
    }
}
