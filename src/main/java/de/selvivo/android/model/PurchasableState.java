package de.selvivo.android.model;

/**
 * Whether content is free for all or has to be bought. The code is what the server sends in a
 * course's "purchasableState" and an item's "state".
 */
public enum PurchasableState {
    FREE_FOR_ALL("f"),
    PURCHASABLE("p");

    private final String code;

    PurchasableState(String code) {
        this.code = code;
    }

    public String getPurchasableStateCode() {
        return code;
    }

    /**
     * Null for a code no constant has.
     */
    public static PurchasableState valueFor(String code) {
        for (PurchasableState purchasableState : values()) {
            if (purchasableState.code.equals(code)) {
                return purchasableState;
            }
        }
        return null;
    }
}
