package io.realm;

/**
 * Stands in for the accessor interface that Realm's annotation processor generates (from the model classes) for
 * the model Phase, with the accessors the model declares.
 */
public interface de_selvivo_android_model_PhaseRealmProxyInterface {
    RealmList realmGet$courses();
    String realmGet$description();
    boolean realmGet$isDefault();
    String realmGet$normalizedTitle();
    int realmGet$order();
    RealmList realmGet$phases();
    String realmGet$title();
    int realmGet$uid();
    void realmSet$courses(RealmList value);
    void realmSet$description(String value);
    void realmSet$isDefault(boolean value);
    void realmSet$normalizedTitle(String value);
    void realmSet$order(int value);
    void realmSet$parents(RealmResults value);
    void realmSet$phases(RealmList value);
    void realmSet$title(String value);
    void realmSet$uid(int value);
}
