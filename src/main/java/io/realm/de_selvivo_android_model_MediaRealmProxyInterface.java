package io.realm;

/**
 * Stands in for the accessor interface that Realm's annotation processor generates (from the model classes) for
 * the model Media, with the accessors the model declares.
 */
public interface de_selvivo_android_model_MediaRealmProxyInterface {
    String realmGet$file();
    int realmGet$fileSize();
    String realmGet$id();
    boolean realmGet$isDefault();
    boolean realmGet$isSelected();
    String realmGet$label();
    void realmSet$file(String value);
    void realmSet$fileSize(int value);
    void realmSet$id(String value);
    void realmSet$isDefault(boolean value);
    void realmSet$isSelected(boolean value);
    void realmSet$label(String value);
}
