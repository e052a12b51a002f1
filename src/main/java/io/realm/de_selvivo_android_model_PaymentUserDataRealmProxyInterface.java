package io.realm;

/**
 * Stands in for the accessor interface that Realm's annotation processor generates (from the model classes) for
 * the model PaymentUserData, with the accessors the model declares.
 */
public interface de_selvivo_android_model_PaymentUserDataRealmProxyInterface {
    Long realmGet$id();
    boolean realmGet$isTrackedFailedPayment();
    String realmGet$orderId();
    String realmGet$productId();
    int realmGet$status();
    String realmGet$token();
    String realmGet$userId();
    void realmSet$id(Long value);
    void realmSet$isTrackedFailedPayment(boolean value);
    void realmSet$orderId(String value);
    void realmSet$productId(String value);
    void realmSet$status(int value);
    void realmSet$token(String value);
    void realmSet$userId(String value);
}
