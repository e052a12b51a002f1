package io.realm;

/**
 * Stands in for the accessor interface that Realm's annotation processor generates (from the model classes) for
 * the model LectureContent, with the accessors the model declares.
 */
public interface de_selvivo_android_model_LectureContentRealmProxyInterface {
    String realmGet$id();
    RealmList realmGet$lectureMedia();
    String realmGet$type();
    void realmSet$id(String value);
    void realmSet$lectureMedia(RealmList value);
    void realmSet$type(String value);
}
