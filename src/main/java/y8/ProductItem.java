package y8;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.Purchase;

/**
 * A Play purchase as the app keeps it: the product bought, the order, the token the server
 * verifies, its state, whether it was acknowledged, and the app user it was bought for (the
 * obfuscated account id given to the billing flow).
 */
public class ProductItem {
    private final String productId;
    private final String orderId;
    private final String purchaseToken;
    private final Integer purchaseState;
    private final Boolean acknowledged;
    private final String accountId;

    public ProductItem(Purchase purchase) {
        this.productId = purchase.getProducts().isEmpty() ? null : purchase.getProducts().get(0);
        this.orderId = purchase.getOrderId();
        this.purchaseToken = purchase.getPurchaseToken();
        this.purchaseState = purchase.getPurchaseState();
        this.acknowledged = purchase.isAcknowledged();
        AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
        this.accountId = accountIdentifiers != null ? accountIdentifiers.getObfuscatedAccountId() : null;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public Integer getPurchaseState() {
        return purchaseState;
    }

    public Boolean isAcknowledged() {
        return acknowledged;
    }

    public String getAccountId() {
        return accountId;
    }
}
