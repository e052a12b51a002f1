package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * A catalog of the institution's library: its top-level categories and courses. Catalogs the
 * server no longer lists stay stored but inactive.
 */
public class Catalog extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName(value = "uid", alternate = "id")
    private int uid;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("hasChildren")
    private boolean hasChildren;
    @Expose
    @SerializedName("order")
    private int order;
    @Expose
    @SerializedName("categories")
    private RealmList<Category> categories;
    @Expose
    @SerializedName("courses")
    private RealmList<Course> courses;
    private boolean active;

    public Catalog() {
        this.categories = new RealmList<>();
        this.courses = new RealmList<>();
    }

    /**
     * Stores a catalog with this uid and title, or gives the stored one the title. Caller must
     * hold a write transaction on realm.
     */
    public static void createCatalog(Realm realm, int uid, String title) {
        Catalog catalog = realm.where(Catalog.class).equalTo("uid", Integer.valueOf(uid)).findFirst();
        if (catalog == null) {
            catalog = new Catalog();
            catalog.setUid(uid);
            catalog.setTitle(title);
            realm.copyToRealmOrUpdate(catalog);
        } else {
            catalog.setTitle(title);
        }
    }

    /**
     * Takes the title and children flag of catalog, the given order, and marks this catalog
     * active again. Categories and courses are left as they are.
     */
    public void update(Catalog catalog, int order) {
        if (catalog.getTitle() != null) {
            setTitle(catalog.getTitle());
        }
        this.hasChildren = catalog.hasChildren;
        setOrder(order);
        setActive(true);
    }

    /**
     * Replaces the top-level categories, each merged into the stored category with its uid
     * first. Caller must hold a write transaction on the default Realm.
     */
    public void updateCategories(List<Category> categories) {
        RealmList<Category> localCategories = new RealmList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (Category category : categories) {
                Category stored = realm.where(Category.class).equalTo("uid", Integer.valueOf(category.getUid())).findFirst();
                if (stored != null && stored != category) {
                    stored.update(category);
                    localCategories.add(stored);
                } else {
                    localCategories.add(realm.copyToRealmOrUpdate(category));
                }
            }
        }
        getCategories().clear();
        getCategories().addAll(localCategories);
    }

    /**
     * Replaces the courses, each merged into the stored course first. Caller must hold a write
     * transaction on the default Realm.
     */
    public void update(List<Course> courses) {
        RealmList<Course> localCourses = new RealmList<>();
        Course.updateCourses(courses, localCourses);
        getCourses().clear();
        getCourses().addAll(localCourses);
    }

    /**
     * Appends the courses, each merged into the stored course first. Caller must hold a write
     * transaction on the default Realm.
     */
    public void add(List<Course> courses) {
        RealmList<Course> localCourses = new RealmList<>();
        Course.updateCourses(courses, localCourses);
        getCourses().addAll(localCourses);
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public RealmList<Category> getCategories() {
        return categories;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }
}
