package io.realm;

/**
 * Stands in for the accessor interface that Realm's annotation processor generates (from the model classes) for
 * the model Exam, with the accessors the model declares.
 */
public interface de_selvivo_android_model_ExamRealmProxyInterface {
    String realmGet$examState();
    String realmGet$id();
    int realmGet$percentage();
    int realmGet$percentageThreshold();
    void realmSet$examState(String value);
    void realmSet$id(String value);
    void realmSet$percentage(int value);
    void realmSet$percentageThreshold(int value);
}
