package io.realm;

/**
 * Stand-in for Realm's native store: the accessor interface that Realm's annotation processor generates for
 * the model Course, with the accessors the model declares.
 */
public interface de_selvivo_android_model_CourseRealmProxyInterface {
    RealmList realmGet$courses();
    void realmSet$courses(RealmList value);
    RealmList realmGet$eBooks();
    void realmSet$eBooks(RealmList value);
    String realmGet$syllabifiedTitle();
    void realmSet$syllabifiedTitle(String value);
    String realmGet$description();
    void realmSet$description(String value);
    boolean realmGet$hasExam();
    void realmSet$hasExam(boolean value);
    String realmGet$inAppBrowserUrl();
    void realmSet$inAppBrowserUrl(String value);
    RealmList realmGet$lectures();
    void realmSet$lectures(RealmList value);
    String realmGet$normalizedTitle();
    void realmSet$normalizedTitle(String value);
    RealmList realmGet$parentIds();
    void realmSet$parentIds(RealmList value);
    String realmGet$purchasableState();
    void realmSet$purchasableState(String value);
    String realmGet$productId();
    void realmSet$productId(String value);
    String realmGet$freeLecturesCount();
    void realmSet$freeLecturesCount(String value);
    RealmList realmGet$questions();
    void realmSet$questions(RealmList value);
    boolean realmGet$isStartrable();
    void realmSet$isStartrable(boolean value);
    boolean realmGet$isPackage();
    void realmSet$isPackage(boolean value);
    byte[] realmGet$imageByte();
    void realmSet$imageByte(byte[] value);
    String realmGet$imageURL();
    void realmSet$imageURL(String value);
    int realmGet$duration();
    void realmSet$duration(int value);
    String realmGet$price();
    void realmSet$price(String value);
    boolean realmGet$isFree();
    void realmSet$isFree(boolean value);
    boolean realmGet$isInAccessibleArea();
    void realmSet$isInAccessibleArea(boolean value);
    int realmGet$order();
    void realmSet$order(int value);
    boolean realmGet$isBookmarked();
    void realmSet$isBookmarked(boolean value);
    boolean realmGet$showBuy();
    void realmSet$showBuy(boolean value);
    boolean realmGet$isBasic();
    void realmSet$isBasic(boolean value);
    long realmGet$internalId();
    void realmSet$internalId(long value);
    String realmGet$uId();
    void realmSet$uId(String value);
    String realmGet$title();
    void realmSet$title(String value);
    RealmList realmGet$topicReviews();
    void realmSet$topicReviews(RealmList value);
    int realmGet$downloadState();
    void realmSet$downloadState(int value);
    void realmSet$bookmarks(RealmResults value);
    void realmSet$parents(RealmResults value);
}
