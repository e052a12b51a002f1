/*
 * Models a course that Gson fills from a server response and Realm stores locally; a course can
 * hold lectures, nested child courses, questions, ebooks, reviews and several progress objects.
 * Fresh objects from the network are merged into stored ones through update. It first calls
 * updateNotNullData to copy only the values the response carries, then rebuilds the child course
 * and lecture lists by looking each child up by uId in the default Realm. Nested courses go back
 * through updateCourse and update, so one call merges the whole tree depth-first. Formatting
 * helpers turn stored counts and durations into display strings through Android resources, and
 * fall back to zeros when no progress is stored.
 */
package de.selvivo.android.model;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import coil.size.DurationFormat;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;
import io.realm.de_selvivo_android_model_CourseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Represents all data relating to courses or lectures
 */
public class Course extends RealmObject implements de_selvivo_android_model_CourseRealmProxyInterface {

    /**
     * Transient, so Gson neither reads nor writes it; it holds the status of the request that
     * produced this object and is set by the second constructor or its setter.
     */
    private transient ResponseStatusCode requestStatusCode;
    /**
     * Realm primary key; the lookups in this class match on uId instead and take the first hit
     * with findFirst.
     */
    @PrimaryKey
    protected long internalId;

    /**
     * Gson accepts either uid or id for this value; equals, hashCode and every Realm lookup in
     * this class key on it.
     */
    @SerializedName(alternate = "id", value = "uid")
    private String uId;
    @SerializedName("productId")
    private String productId;
    /**
     * Kept as text and copied on merge; getFreeCountVideoFormatted reads the count from
     * CourseDetails instead.
     */
    @SerializedName("freeLecturesCount")
    private String freeLecturesCount;
    @SerializedName("details")
    private CourseDetails courseDetails;
    @SerializedName("isPackage")
    private boolean isPackage;
    private byte[] imageByte;
    /**
     * Filled from the JSON key image, but updateNotNullData overwrites it with images.getLarge()
     * whenever the incoming course carries images.
     */
    @Nullable
    @SerializedName("image")
    private String imageURL;
    /**
     * Read directly, not through an accessor, by updateNotNullData to pick the large image URL.
     */
    @Nullable
    @SerializedName("images")
    private ImageUrls images;
    @SerializedName("title")
    private String title;
    @Nullable
    @SerializedName(alternate = {"nt", "normalized_title"}, value = "normalizedTitle")
    private String normalizedTitle;
    @SerializedName("description")
    private String description;
    /**
     * Has no serialized name, so Gson maps it by its field name; the setter accepts null.
     */
    private String inAppBrowserUrl;
    @Nullable
    @SerializedName("lectures")
    private RealmList<Lecture> lectures;
    @Nullable
    @SerializedName("courses")
    private RealmList<Course> courses;

    /**
     * Ids of parent courses; a merge replaces the whole list by reference when the incoming list
     * is non-null.
     */
    private RealmList<String> parentIds;
    private RealmResults<Course> parents;

    @SerializedName("questions")
    protected RealmList<Question> questions;
    @SerializedName("relation")
    private Relation relation;
    @SerializedName("learnProgress")
    private CourseLearnProgress courseLearnProgress;
    /**
     * May be null; every formatting helper that reads it checks for null first and shows zeros
     * instead.
     */
    private Progress progress;

    private ResumeLecture resumeLecture;
    @Nullable
    @SerializedName("promoVideo")
    private Course promoVideo;
    @SerializedName("duration")
    private int duration;
    @Nullable
    @SerializedName("price")
    private String price;
    @Nullable
    @SerializedName("reviews")
    private Review review;
    @SerializedName("ebooks")
    private RealmList<Ebook> eBooks;

    private boolean isFree;

    private boolean isStartrable;

    private boolean isInAccessibleArea;

    private int order;
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;

    @SerializedName("hasExam")
    private boolean hasExam;

    private Exam exam;

    @SerializedName("showBuy")
    private boolean showBuy;

    private boolean isBasic;

    private RealmResults<Bookmark> bookmarks;

    /**
     * Holds the state as its code string; getPurchasableState turns it back into the enum, and
     * both constructors default it to FREE_FOR_ALL.
     */
    @SerializedName("purchasableState")
    private String purchasableState;

    private RealmList<TopicReview> topicReviews;

    private Assignment assignment;

    private int downloadState;

    private String syllabifiedTitle;

    /**
     * Starts every list, the details and the relation as empty objects rather than null, so
     * updateLectures, updateCourses and updateTopicReviews can clear and refill them and the
     * subline helpers can read CourseDetails on a brand-new course.
     */
    public Course() {
        // The object context must be injected before any realmSet$ call below so the setters act
        // on a proxy's own storage.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$parents(null);
        realmSet$bookmarks(null);
        realmSet$questions(new RealmList<>());
        realmSet$courseDetails(new CourseDetails());
        realmSet$relation(new Relation());
        realmSet$lectures(new RealmList<>());
        realmSet$courses(new RealmList<>());
        realmSet$eBooks(new RealmList<>());
        realmSet$topicReviews(new RealmList<>());

        // Set purchasable state to default
        realmSet$purchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
    }

    /**
     * Applies the same defaults as the no-argument constructor and also records the request status
     * code.
     */
    public Course(final ResponseStatusCode requestStatusCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$parents(null);
        realmSet$bookmarks(null);
        realmSet$questions(new RealmList<>());
        realmSet$courseDetails(new CourseDetails());
        realmSet$relation(new Relation());
        realmSet$lectures(new RealmList<>());
        realmSet$courses(new RealmList<>());
        realmSet$eBooks(new RealmList<>());
        realmSet$topicReviews(new RealmList<>());
        // Set purchasable state to default
        realmSet$purchasableState(PurchasableState.FREE_FOR_ALL.getPurchasableStateCode());
        this.requestStatusCode = requestStatusCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Course) {
            Course course = (Course) obj;
            // Equality depends only on uId, matching hashCode. A null uId equals only another null
            // uId.
            return Objects.equals(this.getUId(), course.getUId());
        }

        return false;
    }

    /**
     * Locale.US keeps digits stable across device languages; with finishedCount 3 and
     * lecturesCount 10 the template is filled with 3 and 10, and with no progress both become 0.
     */
    public String getArticlesLearnedFormatted(@NonNull final Context context) {
        return String.format(Locale.US, context.getString(R.string.progress_card_articles_learned_template), realmGet$progress() != null ? realmGet$progress().getFinishedCount() : 0, realmGet$progress() != null ? realmGet$progress().getLecturesCount() : 0);
    }

    public Assignment getAssignment() {
        return realmGet$assignment();
    }

    public void setAssignment(final Assignment assignment) {
        realmSet$assignment(assignment);
    }

    public CourseDetails getCourseDetails() {
        return realmGet$courseDetails();
    }

    public void setCourseDetails(final CourseDetails courseDetails) {
        realmSet$courseDetails(courseDetails);
    }

    public CourseLearnProgress getCourseLearnProgress() {
        return realmGet$courseLearnProgress();
    }

    public void setCourseLearnProgress(final CourseLearnProgress courseLearnProgress) {
        realmSet$courseLearnProgress(courseLearnProgress);
    }

    @Nullable
    public RealmList<Course> getCourses() {
        return realmGet$courses();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(final String description) {
        realmSet$description(description);
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public void setDuration(final int duration) {
        realmSet$duration(duration);
    }

    public RealmList<Ebook> getEBooks() {
        return realmGet$eBooks();
    }

    public void setEBooks(RealmList<Ebook> eBooks) {
        realmSet$eBooks(eBooks);
    }

    public Exam getExam() {
        return realmGet$exam();
    }

    public void setExam(Exam exam) {
        realmSet$exam(exam);
    }

    /**
     * The articles count both selects the plural form and fills the placeholder, e.g. 5 picks the
     * plural text and inserts 5; CourseDetails must not be null here, which the constructors
     * ensure but setCourseDetails does not.
     */
    public String getFormattedSublineTextArticles(@NonNull final Context context) {
        return String.format(context.getResources().getQuantityString(R.plurals.articles_template, getCourseDetails().getArticlesCount()), getCourseDetails().getArticlesCount());
    }

    /**
     * Same pattern as the articles subline, driven by the questions count from CourseDetails.
     */
    public String getFormattedSublineTextQuestions(@NonNull final Context context) {
        return String.format(context.getResources().getQuantityString(R.plurals.questions_template, getCourseDetails().getQuestionsCount()), getCourseDetails().getQuestionsCount());
    }

    /**
     * A duration of 0 is treated as unknown and the summed lecture duration from CourseDetails is
     * shown instead, e.g. duration 0 with lecturesDuration 3600 formats 3600, then appends " / "
     * and the plural videos text for the lecture count.
     */
    public String getFormattedSublineTextVideo(@NonNull final Context context) {
        return DurationFormat.formatDurationLocalized(getDuration() != 0 ? getDuration() : getCourseDetails().getLecturesDuration(), context) + " / "
                + String.format(context.getResources().getQuantityString(R.plurals.videos_template, getCourseDetails().getLecturesCount()), getCourseDetails().getLecturesCount());
    }

    /**
     * The text is fixed English and uses the default locale, e.g. 3 free articles yields "3 free".
     */
    public String getFreeCountArticlesFormatted() {
        return String.format("%d free", getCourseDetails().getFreeArticlesCount());
    }

    public String getFreeCountQuestionsFormatted() {
        return String.format("%d free", getCourseDetails().getFreeQuestionsCount());
    }

    public String getFreeCountVideoFormatted() {
        return String.format("%d free", getCourseDetails().getFreeLecturesCount());
    }

    public String getImageURL() {
        return realmGet$imageURL();
    }

    public String getInAppBrowserUrl() {
        return realmGet$inAppBrowserUrl();
    }

    public void setInAppBrowserUrl(@Nullable String inAppBrowserUrl) {
        this.realmSet$inAppBrowserUrl(inAppBrowserUrl);
    }

    public RealmList<Lecture> getLectures() {
        return realmGet$lectures();
    }

    @Nullable
    public String getNormalizedTitle() {
        return realmGet$normalizedTitle();
    }

    public void setNormalizedTitle(final String normalizedTitle) {
        realmSet$normalizedTitle(normalizedTitle);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public RealmList<String> getParentIds() {
        return realmGet$parentIds();
    }

    public void setParentIds(final RealmList<String> parentIds) {
        realmSet$parentIds(parentIds);
    }

    public Progress getProgress() {
        return realmGet$progress();
    }

    public void setProgress(final Progress progress) {
        realmSet$progress(progress);
    }

    public Course getPromoVideo() {
        return realmGet$promoVideo();
    }

    public void setPromoVideo(final Course course) {
        realmSet$promoVideo(course);
    }

    /**
     * Returns null when no code is stored; otherwise whatever PurchasableState.valueFor maps the
     * code to.
     */
    public PurchasableState getPurchasableState() {
        return realmGet$purchasableState() != null ? PurchasableState.valueFor(realmGet$purchasableState()) : null;
    }

    public RealmList<Question> getQuestions() {
        return realmGet$questions();
    }

    public void setQuestions(final RealmList<Question> questions) {
        realmSet$questions(questions);
    }

    /**
     * With a correct-only finish definition the correctly answered template is filled with the
     * correct answers count, otherwise the answered template with all answers; e.g. 7 correct of 9
     * answered out of 20 shows 7 and 20 or 9 and 20. The finish definition must be non-null
     * whenever progress exists.
     */
    public String getQuestionsAnsweredFormatted(@NonNull final Context context) {
        return realmGet$progress() != null ?
                String.format(Locale.US, context.getString(realmGet$progress().getFinishDefinition().isCorrectOnly() ? R.string.progress_card_correctly_answered_template : R.string.progress_card_questions_answered_template),
                        realmGet$progress().getFinishDefinition().isCorrectOnly() ? realmGet$progress().getCorrectAnswersCount() : realmGet$progress().getAnswersCount(),
                        realmGet$progress().getQuestionsCount()) :
                String.format(Locale.US, context.getString(R.string.progress_card_questions_answered_template), 0, 0);
    }

    public Relation getRelation() {
        return realmGet$relation();
    }

    public void setRelation(final Relation relation) {
        realmSet$relation(relation);
    }

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(final ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public ResumeLecture getResumeLecture() {
        return realmGet$resumeLecture();
    }

    public void setResumeLecture(final ResumeLecture resumeLecture) {
        realmSet$resumeLecture(resumeLecture);
    }

    public Review getReview() {
        return realmGet$review();
    }

    public void setReview(final Review review) {
        realmSet$review(review);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(final String title) {
        realmSet$title(title);
    }

    public RealmList<TopicReview> getTopicReviews() {
        return realmGet$topicReviews();
    }

    /**
     * Clears the current list first, then stores each incoming review and appends it, so the
     * result holds exactly the incoming reviews in their incoming order; an empty input leaves the
     * list empty.
     */
    public void updateTopicReviews(List<TopicReview> topicReviews) {
        RealmList<TopicReview> localTopicReviews = new RealmList<>();
        this.getTopicReviews().clear();
        updateTopicReviews(topicReviews, localTopicReviews);
        this.getTopicReviews().addAll(localTopicReviews);
    }

    /**
     * Each review is written with insertOrUpdate, which replaces a stored object with the same
     * primary key; the list receives the passed instances themselves, not managed copies, and the
     * try block closes the Realm reference when the loop ends.
     */
    public static void updateTopicReviews(final List<TopicReview> topicReviews, final RealmList<TopicReview> localTopicReviews) {
        try (Realm realm = Realm.getDefaultInstance()) {
            for (TopicReview topicReview : topicReviews) {
                realm.insertOrUpdate(topicReview);
                localTopicReviews.add(topicReview);
            }
        }
    }

    public String getUId() {
        return realmGet$uId();
    }

    /**
     * @return the digits of the uId parsed as a number, 0 when there is no uId
     */
    public int getUidLong() {
        // Strips every non-digit run and parses the rest, e.g. "c_1024" becomes "1024" and then
        // 1024; a null uId becomes "0" and then 0.
        String uIdWithoutPrefix = realmGet$uId() != null ? realmGet$uId().replaceAll("\\D+", "") : "0";

        return Integer.parseInt(uIdWithoutPrefix);
    }

    public void setUId(final String uId) {
        realmSet$uId(uId);
    }

    public String getVideosWatchedFormatted(@NonNull final Context context) {
        return String.format(Locale.US, context.getString(R.string.progress_card_videos_watched_template), realmGet$progress() != null ? realmGet$progress().getWatchedCount() : 0, realmGet$progress() != null ? realmGet$progress().getVideosCount() : 0);
    }

    /**
     * True when the course has at least one lecture or at least one child course; a null list
     * counts as empty.
     */
    public boolean hasContent() {
        return hasLectures() || hasCourses();
    }

    public boolean hasCourses() {
        return getCourses() != null && !getCourses().isEmpty();
    }

    /**
     * Searches depth-first: this course's own lectures first, then each child course recursively,
     * stopping at the first lecture whose download state equals COMPLETED. Each lecture's download
     * state must be non-null because equals is called on it.
     */
    public boolean hasDownloadedLectures() {
        if (this.hasLectures()) {
            for (Lecture lecture : this.getLectures()) {
                if (lecture.getDownloadState().equals(DownloadState.COMPLETED)) {
                    return true;
                }
            }
        }

        if (this.hasCourses()) {
            for (Course course : this.getCourses()) {
                boolean downloadedLectures = course.hasDownloadedLectures();
                if (downloadedLectures) {
                    return downloadedLectures;
                }
            }
        }

        return false;
    }

    public boolean hasLectures() {
        return getLectures() != null && !getLectures().isEmpty();
    }

    /**
     * Hashes only uId to stay consistent with equals; a null uId hashes to 31, as Objects.hash
     * does for a single null element.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$uId());
    }

    public boolean isBookmarked() {
        return realmGet$isBookmarked();
    }

    public void setBookmarked(final boolean bookmarked) {
        realmSet$isBookmarked(bookmarked);
    }

    public boolean isHasExam() {
        return realmGet$hasExam();
    }

    public void setHasExam(final boolean hasExam) {
        realmSet$hasExam(hasExam);
    }

    public void setBasic(final boolean isBasic) {
        realmSet$isBasic(isBasic);
    }

    public boolean isPackage() {
        return realmGet$isPackage();
    }

    public void setPackage(final boolean aPackage) {
        realmSet$isPackage(aPackage);
    }

    /**
     * Stores the enum's code string; the argument must not be null because its code is read.
     */
    public void savePurchasableState(final PurchasableState purchasableState) {
        realmSet$purchasableState(purchasableState.getPurchasableStateCode());
    }

    /**
     * Merges an incoming course into this one: plain values and nested objects go first through
     * updateNotNullData, then the child courses and lectures are resolved against the stored ones.
     * Writes to managed objects here need an open Realm write transaction.
     */
    @SuppressWarnings("unchecked")
    public void update(final Realm realm, final Course course) {

        updateNotNullData(realm, course);

        // An empty or null incoming list leaves the existing children untouched instead of
        // clearing them.
        if (course.getCourses() != null && !course.getCourses().isEmpty()) {
            updateCourses(course.getCourses());
        }

        if (course.getLectures() != null && !course.getLectures().isEmpty()) {
            updateLectures(course.getLectures());
        }
    }

    /**
     * All children are resolved before this course's list is cleared, so the list is never left
     * half filled by a lookup; getCourses must be non-null here.
     */
    public void updateCourses(List<Course> realmCourses) {
        RealmList<Course> realmList = new RealmList<>();
        updateCourses(realmCourses, realmList);
        this.getCourses().clear();
        this.getCourses().addAll(realmList);
    }

    /**
     * Keeps the incoming order and appends one resolved course per input element, so duplicates in
     * the input stay duplicated.
     */
    public static void updateCourses(List<Course> realmCourses, RealmList<Course> localCourses) {
        for (Course course : realmCourses) {
            localCourses.add(Course.updateCourse(course));
        }
    }

    /**
     * Returns the stored course with the incoming data merged into it when one with the same uId
     * exists; otherwise it merges the incoming course's own children, copies it into Realm and
     * returns the passed object.
     */
    public static Course updateCourse(Course course) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // A null uId matches a stored course whose uId is also null, if there is one.
            Course avail = realm.where(Course.class).equalTo("uId", course.getUId()).findFirst();
            if (avail != null) {
                avail.update(realm, course);
            } else {
                // equals this and course here, so updateNotNullData skips its merge and only the
                // nested course and lecture lists are resolved before the copy.
                course.update(realm, course);
                realm.copyToRealmOrUpdate(course);
            }
            return avail != null ? avail : course;
        }
    }

    /**
     * Returns null when no stored course has this uId.
     */
    public static Course getCourse(Realm realm, String uId) {
        return realm.where(Course.class).equalTo("uId", uId).findFirst();
    }

    /**
     * With no stored progress the incoming one is copied whole; otherwise the stored object keeps
     * its identity and only its counters and finish definition are replaced.
     */
    public void updateDetailedProgress(final Realm realm, final Progress progress) {
        if (realmGet$progress() == null) {
            realmSet$progress(realm.copyToRealmOrUpdate(progress));
        } else {
            realmGet$progress().setFinishedCount(progress.getFinishedCount());
            realmGet$progress().setLecturesCount(progress.getLecturesCount());
            realmGet$progress().setWatchedCount(progress.getWatchedCount());
            realmGet$progress().setVideosCount(progress.getVideosCount());
            realmGet$progress().setAnswersCount(progress.getAnswersCount());
            realmGet$progress().setCorrectAnswersCount(progress.getCorrectAnswersCount());
            realmGet$progress().setQuestionsCount(progress.getQuestionsCount());
            realmGet$progress().setTotal(progress.getTotal());
            // The old finish definition is deleted before the new one is linked so it does not
            // remain in Realm with nothing pointing at it.
            if (realmGet$progress().getFinishDefinition() != null) {
                realmGet$progress().getFinishDefinition().deleteFromRealm();
            }
            realmGet$progress().setFinishDefinition(realm.copyToRealmOrUpdate(progress.getFinishDefinition()));
        }
    }

    /**
     * Resolves every lecture before clearing, so the list is swapped in one step; getLectures must
     * be non-null here.
     */
    public void updateLectures(List<Lecture> lectures) {
        RealmList<Lecture> localLectures = updateLocalLectures(lectures);
        this.getLectures().clear();
        this.getLectures().addAll(localLectures);
    }

    /**
     * One entry per input lecture, in input order, each one the managed result of
     * updateLocalLecture.
     */
    public static RealmList<Lecture> updateLocalLectures(List<Lecture> realmLectures) {
        RealmList<Lecture> localLectures = new RealmList<>();
        for (Lecture realmLecture : realmLectures) {
            localLectures.add(Course.updateLocalLecture(realmLecture));
        }
        return localLectures;
    }

    /**
     * Normalizes the lecture id to its stored form and then either merges into the stored lecture
     * or stores the incoming one; either way it returns the managed copy from copyToRealmOrUpdate.
     */
    public static Lecture updateLocalLecture(Lecture lecture) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // An id with no "l" anywhere gets the prefix, e.g. "42" becomes "l_42", while "l_42"
            // stays unchanged.
            String uId1 = !lecture.getUId().contains("l") ? "l_" + lecture.getUId() : lecture.getUId();
            Lecture avail = realm.where(Lecture.class).equalTo("uId", uId1).findFirst();
            if (avail != null) {
                avail.update(realm, lecture);
                return realm.copyToRealmOrUpdate(avail);
            } else {
                // The incoming object is given the prefixed id before it is stored, so the
                // caller's instance is changed too.
                lecture.setUId(uId1);
                lecture.update(realm, lecture);
                return realm.copyToRealmOrUpdate(lecture);
            }
        }
    }

    /**
     * With stored progress, each of the video, reviews and questions parts is replaced only when
     * both the stored and the incoming progress have it; counters are left alone, so
     * updateDetailedProgress handles those. Without stored progress the whole incoming object is
     * copied.
     */
    public void updateProgress(final Realm realm, final Progress progress) {
        if (getProgress() != null) {
            if (getProgress().getVideo() != null && progress.getVideo() != null) {
                getProgress().getVideo().deleteFromRealm();
                getProgress().setVideo(realm.copyToRealmOrUpdate(progress.getVideo()));
            }
            if (getProgress().getReviews() != null && progress.getReviews() != null) {
                getProgress().getReviews().deleteFromRealm();
                getProgress().setReviews(realm.copyToRealmOrUpdate(progress.getReviews()));
            }
            if (getProgress().getQuestions() != null && progress.getQuestions() != null) {
                getProgress().getQuestions().deleteFromRealm();
                getProgress().setQuestions(realm.copyToRealmOrUpdate(progress.getQuestions()));
            }
        } else {
            setProgress(realm.copyToRealmOrUpdate(progress));
        }
    }

    /**
     * Copies a value from realmCourse only when it carries one: non-null references, a non-zero
     * order, true flags and details with a non-zero lecture count. A partial response therefore
     * never blanks stored data.
     */
    public void updateNotNullData(final Realm realm, final Course realmCourse) {

        // Merging a course into itself is skipped; otherwise nested objects such as the review
        // would be deleted from Realm and then copied from the same deleted instance.
        if (realmCourse != null && this != realmCourse) {
            // not null data

            if (realmCourse.realmGet$order() != 0) {
                // An order of 0 is treated as absent, so a response without order keeps the stored
                // position.
                realmSet$order(realmCourse.getOrder());
            }
            if (realmCourse.getPurchasableState() != null) {
                this.savePurchasableState(realmCourse.getPurchasableState());
            }
            if (realmCourse.realmGet$productId() != null) {
                realmSet$productId(realmCourse.realmGet$productId());
            }
            if (realmCourse.realmGet$title() != null) {
                realmSet$title(realmCourse.realmGet$title());
            }
            if (realmCourse.realmGet$normalizedTitle() != null) {
                realmSet$normalizedTitle(realmCourse.realmGet$normalizedTitle());
            }
            if (realmCourse.getParentIds() != null) {
                setParentIds(realmCourse.getParentIds());
            }
            if (realmCourse.realmGet$price() != null) {
                realmSet$price(realmCourse.realmGet$price());
            }
            if (realmCourse.realmGet$freeLecturesCount() != null) {
                realmSet$freeLecturesCount(realmCourse.realmGet$freeLecturesCount());
            }

            // The large image replaces imageURL, including a value that came from the JSON key
            // image.
            if (realmCourse.images != null) {
                realmSet$imageURL(realmCourse.images.getLarge());
            }

            // Flags are copied only when true, so this merge can switch isPackage on but never
            // back off; hasExam below behaves the same.
            if (realmCourse.isPackage()) {
                this.setPackage(realmCourse.isPackage());
            }

            // The stored learn progress is deleted before the incoming one is copied and linked,
            // so exactly one stays attached.
            if (realmCourse.getCourseLearnProgress() != null) {
                if (this.getCourseLearnProgress() != null) {
                    this.getCourseLearnProgress().deleteFromRealm();
                }
                this.setCourseLearnProgress(realm.copyToRealmOrUpdate(realmCourse.getCourseLearnProgress()));
            }

            if (realmCourse.getProgress() != null) {
                updateProgress(realm, realmCourse.getProgress());
            }
            if (realmCourse.getReview() != null) {
                if (this.getReview() != null) {
                    this.getReview().deleteFromRealm();
                }
                this.setReview(realm.copyToRealmOrUpdate(realmCourse.getReview()));
            }
            if (realmCourse.getDescription() != null) {
                this.setDescription(realmCourse.getDescription());
            }

            // Details with a lecture count of 0 are treated as a placeholder, such as the empty
            // one a constructor creates, and are ignored.
            if (realmCourse.getCourseDetails() != null && realmCourse.getCourseDetails().getLecturesCount() != 0) {
                if (this.getCourseDetails() != null) {
                    this.getCourseDetails().deleteFromRealm();
                }
                this.setCourseDetails(realm.copyToRealmOrUpdate(realmCourse.getCourseDetails()));
            }

            // The promo video is copied and linked without deleting the previous one.
            if (realmCourse.getPromoVideo() != null) {
                this.setPromoVideo(realm.copyToRealmOrUpdate(realmCourse.getPromoVideo()));
            }
            if (realmCourse.isHasExam()) {
                this.setHasExam(realmCourse.isHasExam());
            }

            if (realmCourse.getInAppBrowserUrl() != null) {
                this.setInAppBrowserUrl(realmCourse.getInAppBrowserUrl());
            }

            // A non-null incoming list, even an empty one, deletes every stored ebook from Realm
            // and links fresh managed copies in incoming order.
            if (realmCourse.getEBooks() != null) {
                RealmList<Ebook> realmList = new RealmList<>();
                if (this.getEBooks() != null) {
                    this.getEBooks().deleteAllFromRealm();
                }
                for (Ebook realmEbook : realmCourse.getEBooks()) {
                    realmList.add(realm.copyToRealmOrUpdate(realmEbook));
                }
                this.setEBooks(realmList);
            }

            // The relation is replaced only when its inner relation value is set, so an empty
            // Relation from the constructor never overwrites a stored one.
            if (realmCourse.getRelation() != null && realmCourse.getRelation().getRelation() != null) {
                this.setRelation(realm.copyToRealmOrUpdate(realmCourse.getRelation()));
            }
        }
    }

    /**
     * Plain field accessor pairs required by the implemented proxy interface; the public getters
     * and setters above route through them, apart from requestStatusCode and the images read in
     * updateNotNullData.
     */
    @Override
    public Assignment realmGet$assignment() {
        return assignment;
    }

    @Override
    public void realmSet$assignment(Assignment assignment) {
        this.assignment = assignment;
    }

    @Override
    public CourseDetails realmGet$courseDetails() {
        return courseDetails;
    }

    @Override
    public void realmSet$courseDetails(CourseDetails courseDetails) {
        this.courseDetails = courseDetails;
    }

    @Override
    public CourseLearnProgress realmGet$courseLearnProgress() {
        return courseLearnProgress;
    }

    @Override
    public void realmSet$courseLearnProgress(CourseLearnProgress courseLearnProgress) {
        this.courseLearnProgress = courseLearnProgress;
    }

    @Override
    public RealmList realmGet$courses() {
        return courses;
    }

    @Override
    public void realmSet$courses(RealmList courses) {
        this.courses = courses;
    }

    @Override
    public RealmList realmGet$eBooks() {
        return eBooks;
    }

    @Override
    public void realmSet$eBooks(RealmList eBooks) {
        this.eBooks = eBooks;
    }

    @Override
    public Exam realmGet$exam() {
        return exam;
    }

    @Override
    public void realmSet$exam(Exam exam) {
        this.exam = exam;
    }

    @Override
    public String realmGet$syllabifiedTitle() {
        return syllabifiedTitle;
    }

    @Override
    public void realmSet$syllabifiedTitle(String title) {
        this.syllabifiedTitle = title;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$hasExam() {
        return hasExam;
    }

    @Override
    public void realmSet$hasExam(boolean hasExam) {
        this.hasExam = hasExam;
    }

    @Override
    public String realmGet$inAppBrowserUrl() {
        return inAppBrowserUrl;
    }

    @Override
    public void realmSet$inAppBrowserUrl(String inAppBrowserUrl) {
        this.inAppBrowserUrl = inAppBrowserUrl;
    }

    @Override
    public RealmList realmGet$lectures() {
        return lectures;
    }

    @Override
    public void realmSet$lectures(RealmList lectures) {
        this.lectures = lectures;
    }

    @Override
    public String realmGet$normalizedTitle() {
        return normalizedTitle;
    }

    @Override
    public void realmSet$normalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    @Override
    public RealmList realmGet$parentIds() {
        return parentIds;
    }

    @Override
    public void realmSet$parentIds(RealmList parentIds) {
        this.parentIds = parentIds;
    }

    @Override
    public Progress realmGet$progress() {
        return progress;
    }

    @Override
    public void realmSet$progress(Progress progress) {
        this.progress = progress;
    }

    @Override
    public Course realmGet$promoVideo() {
        return promoVideo;
    }

    @Override
    public void realmSet$promoVideo(Course promoVideo) {
        this.promoVideo = promoVideo;
    }

    @Override
    public String realmGet$purchasableState() {
        return purchasableState;
    }

    @Override
    public void realmSet$purchasableState(String purchasableState) {
        this.purchasableState = purchasableState;
    }

    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public String realmGet$freeLecturesCount() {
        return freeLecturesCount;
    }

    @Override
    public void realmSet$freeLecturesCount(String freeLecturesCount) {
        this.freeLecturesCount = freeLecturesCount;
    }

    @Override
    public RealmList realmGet$questions() {
        return questions;
    }

    @Override
    public void realmSet$questions(RealmList questions) {
        this.questions = questions;
    }

    @Override
    public Relation realmGet$relation() {
        return relation;
    }

    @Override
    public void realmSet$relation(Relation relation) {
        this.relation = relation;
    }

    @Override
    public boolean realmGet$isStartrable() {
        return isStartrable;
    }

    @Override
    public void realmSet$isStartrable(boolean isStartrable) {
        this.isStartrable = isStartrable;
    }

    @Override
    public boolean realmGet$isPackage() {
        return isPackage;
    }

    @Override
    public void realmSet$isPackage(boolean isPackage) {
        this.isPackage = isPackage;
    }

    @Override
    public ResumeLecture realmGet$resumeLecture() {
        return resumeLecture;
    }

    @Override
    public void realmSet$resumeLecture(ResumeLecture resumeLecture) {
        this.resumeLecture = resumeLecture;
    }

    @Override
    public Review realmGet$review() {
        return review;
    }

    @Override
    public void realmSet$review(Review review) {
        this.review = review;
    }

    @Override
    public byte[] realmGet$imageByte() {
        return imageByte;
    }

    @Override
    public void realmSet$imageByte(byte[] imageByte) {
        this.imageByte = imageByte;
    }

    @Override
    public String realmGet$imageURL() {
        return imageURL;
    }

    @Override
    public void realmSet$imageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(int videosDuration) {
        this.duration = videosDuration;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public boolean realmGet$isFree() {
        return isFree;
    }

    @Override
    public void realmSet$isFree(boolean isFree) {
        this.isFree = isFree;
    }

    @Override
    public boolean realmGet$isInAccessibleArea() {
        return isInAccessibleArea;
    }

    @Override
    public void realmSet$isInAccessibleArea(boolean isInAccessibleArea) {
        this.isInAccessibleArea = isInAccessibleArea;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public boolean realmGet$isBookmarked() {
        return isBookmarked;
    }

    @Override
    public void realmSet$isBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    @Override
    public boolean realmGet$showBuy() {
        return showBuy;
    }

    @Override
    public void realmSet$showBuy(boolean showBuy) {
        this.showBuy = showBuy;
    }

    @Override
    public boolean realmGet$isBasic() {
        return isBasic;
    }

    @Override
    public void realmSet$isBasic(boolean isBasic) {
        this.isBasic = isBasic;
    }

    @Override
    public long realmGet$internalId() {
        return internalId;
    }

    @Override
    public void realmSet$internalId(long internalId) {
        this.internalId = internalId;
    }

    @Override
    public String realmGet$uId() {
        return uId;
    }

    @Override
    public void realmSet$uId(String uId) {
        this.uId = uId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public RealmList realmGet$topicReviews() {
        return topicReviews;
    }

    @Override
    public void realmSet$topicReviews(RealmList topicReviews) {
        this.topicReviews = topicReviews;
    }

    @Override
    public int realmGet$downloadState() {
        return downloadState;
    }

    @Override
    public void realmSet$downloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    /**
     * Not part of the overridden accessor pairs; in this class they are called only from the
     * constructors, with null.
     */
    public void realmSet$bookmarks(RealmResults realmSet$bookmarks) {
        this.bookmarks = realmSet$bookmarks;
    }

    public void realmSet$parents(RealmResults realmSet$parents) {
        this.parents = realmSet$parents;
    }

}
