package io.realm;

/**
 * Stands in for the accessor interface that Realm's annotation processor generates (from the model classes) for
 * the model Note, with the accessors the model declares.
 */
public interface de_selvivo_android_model_NoteRealmProxyInterface {
    String realmGet$content();
    long realmGet$createdAt();
    boolean realmGet$forDeletion();
    String realmGet$id();
    boolean realmGet$isExpanded();
    Boolean realmGet$isRetrievalPractice();
    boolean realmGet$isSynchronized();
    long realmGet$lastModifiedAt();
    RealmResults realmGet$lectures();
    int realmGet$position();
    String realmGet$time();
    int realmGet$uid();
    void realmSet$content(String value);
    void realmSet$createdAt(long value);
    void realmSet$forDeletion(boolean value);
    void realmSet$id(String value);
    void realmSet$isExpanded(boolean value);
    void realmSet$isRetrievalPractice(Boolean value);
    void realmSet$isSynchronized(boolean value);
    void realmSet$lastModifiedAt(long value);
    void realmSet$lectures(RealmResults value);
    void realmSet$position(int value);
    void realmSet$time(String value);
    void realmSet$uid(int value);
}
