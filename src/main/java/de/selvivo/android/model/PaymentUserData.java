/*
 * Realm-persisted record of a purchase, holding user, product, order, token and an integer payment
 * status. save turns a purchased product item into such a record and keeps one record for each
 * product id, reusing it when one already exists. Setters route through realmSet$ accessors so a
 * managed proxy stores the values in the database.
 */
package de.selvivo.android.model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.de_selvivo_android_model_PaymentUserDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class PaymentUserData extends RealmObject implements de_selvivo_android_model_PaymentUserDataRealmProxyInterface {
    protected Long id;
    private boolean isTrackedFailedPayment;
    private String orderId;
    private String productId;
    private int status;
    private String token;
    private String userId;

    public PaymentUserData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Finds the record by the item's product id or creates one bound to the given user id; an
     * existing record keeps its original user id. Order id and purchase token are then
     * overwritten, the status is set to SUCCESSFUL, and the managed copy from copyToRealmOrUpdate
     * is returned. That call needs the Realm to be in a write transaction.
     */
    public static PaymentUserData save(Realm realm, String str, y8.ProductItem productItem) {
        PaymentUserData paymentUserData = (PaymentUserData) realm.where(PaymentUserData.class).equalTo("productId", productItem.getProductId()).findFirst();
        if (paymentUserData == null) {
            paymentUserData = new PaymentUserData();
            paymentUserData.setUserId(str);
            paymentUserData.setProductId(productItem.getProductId());
        }
        paymentUserData.setOrderId(productItem.getOrderId());
        paymentUserData.setToken(productItem.getPurchaseToken());
        paymentUserData.saveStatus(PaymentStatus.SUCCESSFUL);
        return realm.copyToRealmOrUpdate(paymentUserData);
    }

    public void setUserId(String str) {
        realmSet$userId(str);
    }

    public void setProductId(String str) {
        realmSet$productId(str);
    }

    /**
     * Persists the enum's integer value from getPaymentStatus, because the status field is an int.
     */
    public void saveStatus(PaymentStatus paymentStatus) {
        realmSet$status(paymentStatus.getPaymentStatus());
    }

    public void setOrderId(String str) {
        realmSet$orderId(str);
    }

    public void setToken(String str) {
        realmSet$token(str);
    }

    public Long realmGet$id() {
        return this.id;
    }

    public boolean realmGet$isTrackedFailedPayment() {
        return this.isTrackedFailedPayment;
    }

    public String realmGet$orderId() {
        return this.orderId;
    }

    public String realmGet$productId() {
        return this.productId;
    }

    public int realmGet$status() {
        return this.status;
    }

    public String realmGet$token() {
        return this.token;
    }

    public String realmGet$userId() {
        return this.userId;
    }

    public void realmSet$id(Long l) {
        this.id = l;
    }

    public void realmSet$isTrackedFailedPayment(boolean z) {
        this.isTrackedFailedPayment = z;
    }

    public void realmSet$orderId(String str) {
        this.orderId = str;
    }

    public void realmSet$productId(String str) {
        this.productId = str;
    }

    public void realmSet$status(int i) {
        this.status = i;
    }

    public void realmSet$token(String str) {
        this.token = str;
    }

    public void realmSet$userId(String str) {
        this.userId = str;
    }
}
