package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import model.CourseProgress;
import model.MasteryProgress;

/**
 * A category of a catalog. Categories nest: each may hold sub-categories and courses. itemType is
 * the row type in the category lists: 1 for a category as the server sends it.
 */
public class Category extends RealmObject {
    @PrimaryKey
    @Expose
    @SerializedName(value = "uid", alternate = "id")
    private int uid;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("icon")
    private String icon;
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
    private int itemType;
    @Ignore
    @Expose
    @SerializedName("catalog")
    private Catalog catalog;
    @Ignore
    @Expose
    @SerializedName("progress")
    private CourseProgress progress;
    @Ignore
    @Expose
    @SerializedName("masteryBasedProgress")
    private MasteryProgress masteryBasedProgress;
    @Ignore
    @Expose
    @SerializedName("assignmentsDetail")
    private AssignmentsDetail assignmentsDetail;
    @LinkingObjects("categories")
    private RealmResults<Category> parents;
    @LinkingObjects("categories")
    private RealmResults<Catalog> parentCatalogs;

    public Category() {
        this.categories = new RealmList<>();
        this.courses = new RealmList<>();
        this.itemType = 1;
    }

    /**
     * Stores a category with this uid and title, or gives the stored one the title. Caller must
     * hold a write transaction on realm.
     */
    public static void createCategory(Realm realm, int uid, String title) {
        Category category = realm.where(Category.class).equalTo("uid", Integer.valueOf(uid)).findFirst();
        if (category == null) {
            category = new Category();
            category.setUid(uid);
            category.setTitle(title);
            realm.copyToRealmOrUpdate(category);
        } else {
            category.setTitle(title);
        }
    }

    /**
     * Replaces the sub-categories, each merged into the stored category with its uid first. The
     * new list is built before the old one is cleared, so the category's own list may be passed.
     * Caller must hold a write transaction on the default Realm.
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
     * Takes title, description, icon and the children flag of category when it carries them.
     */
    public void update(Category category) {
        if (category.getTitle() != null) {
            setTitle(category.getTitle());
        }
        if (category.getDescription() != null) {
            this.description = category.getDescription();
        }
        if (category.getIcon() != null) {
            this.icon = category.getIcon();
        }
        setHasChildren(category.isHasChildren());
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

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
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

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Catalog getCatalog() {
        return catalog;
    }

    public void setCatalog(Catalog catalog) {
        this.catalog = catalog;
    }

    public CourseProgress getProgress() {
        return progress;
    }

    public MasteryProgress getMasteryBasedProgress() {
        return masteryBasedProgress;
    }

    public AssignmentsDetail getAssignmentsDetail() {
        return assignmentsDetail;
    }

    /**
     * True when the user has an assignment of this category (the server sends an empty one, id 0, where none).
     */
    public boolean hasAssignments() {
        return assignmentsDetail != null && assignmentsDetail.getId() != 0;
    }

    /**
     * The category whose sub-categories hold this one, or null for a top-level category.
     */
    public Category getParent() {
        return (parents == null || parents.isEmpty()) ? null : parents.first();
    }

    /**
     * The catalog whose top level holds this category, or null.
     */
    public Catalog getParentCatalog() {
        return (parentCatalogs == null || parentCatalogs.isEmpty()) ? null : parentCatalogs.first();
    }
}
