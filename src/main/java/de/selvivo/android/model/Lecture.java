/*
 * Stores a lecture as a Realm object and merges fresh server copies into the stored one. saveAll
 * looks each incoming lecture up by uId and either calls update, which copies over only the parts
 * the incoming copy carries, or inserts the lecture whole; both paths need an open write
 * transaction. Read helpers derive values from stored state: the media to play, the visible notes
 * and comments in new sorted lists, the download state decoded from its int code, and the plural
 * subline texts from details. The download and playback fields are local and change only through
 * setters.
 */
package de.selvivo.android.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.service.response.ResponseStatusCode;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A video lecture with everything stored beside it: media, captions, notes, comments, questions,
 * learning objectives, learning materials, topic reviews, progress and the download state. The
 * stored uId carries the "l_" prefix (see getLuid).
 */
public class Lecture extends RealmObject {

    /**
     * Only lives on this instance; Gson skips it and Realm does not store it.
     */
    private transient ResponseStatusCode requestStatusCode;

    /**
     * Primary key, which JSON may name "uid" or "uId". getLecture and saveAll look lectures up by
     * this exact string, so it has to be in the prefixed form that getLuid builds.
     */
    @PrimaryKey
    @SerializedName(value = "uid", alternate = "uId")
    private String uId;
    @SerializedName("title")
    private String title;
    /**
     * Accepts any of three JSON keys; update copies it only when it is non-null.
     */
    @SerializedName(value = "normalizedTitle", alternate = {"nt", "normalized_title"})
    private String normalizedTitle;
    @SerializedName("description")
    private String description;
    @SerializedName("author")
    private String author;
    /**
     * In milliseconds.
     */
    @SerializedName("duration")
    private int duration;
    @SerializedName("productId")
    private String productId;
    /**
     * The purchasable state code (see PurchasableState).
     */
    @SerializedName("state")
    private String state;
    @SerializedName("accessControl")
    private String accessControl;
    @SerializedName("hasVideo")
    private boolean hasVideo;
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;
    /**
     * update does not copy this object when a course with the same uId is already stored; it links
     * the stored course instead.
     */
    @SerializedName("parent")
    private Course parent;
    @SerializedName("details")
    private CourseDetails details;
    @SerializedName("progress")
    private Progress progress;
    @SerializedName("content")
    private LectureContent lectureContent;
    /**
     * update replaces this list only when the incoming captions are non-empty.
     */
    @SerializedName("captions")
    private RealmList<Caption> captions;
    /**
     * Unlike captions, these lists and those below them are never merged by update, so a stored
     * lecture keeps its learn materials, objectives, reviews, questions, notes and comments when
     * saveAll merges in a fresh copy.
     */
    @SerializedName("learnMaterials")
    private RealmList<LearnMaterial> learnMaterials;
    @SerializedName("learningObjectives")
    private RealmList<LearningObjective> learningObjectives;
    @SerializedName("topicReviews")
    private RealmList<TopicReview> topicReviews;
    @SerializedName("questions")
    private RealmList<Question> questions;
    @SerializedName("notes")
    private RealmList<Note> notes;
    @SerializedName("comments")
    private RealmList<Comment> comments;
    @SerializedName("rating")
    private Rating rating;
    @SerializedName("threeDModel")
    private ThreeDModel threeDModel;
    /**
     * update never touches this field; it changes only through setAssignment.
     */
    private Assignment assignment;

    /**
     * Holds the code from DownloadState.getDownloadStateCode(); read it through getDownloadState,
     * which turns the int back into a constant.
     */
    private int downloadState;
    private long lastDownloadId;
    /**
     * Written through setDownloadQueueId only; this class has no getter for it.
     */
    private int downloadQueueId;
    private String localFileName;
    /**
     * In bytes.
     */
    private int fileSize;
    /**
     * The last played second and when it was played, in seconds since the epoch.
     */
    private int lastActivity;
    private int lastActivityTime;

    /**
     * Every list starts empty rather than null, so code that builds a new unmanaged lecture can
     * add to them straight away. Realm copies the lists when the lecture is stored.
     */
    public Lecture() {
        this.captions = new RealmList<>();
        this.learnMaterials = new RealmList<>();
        this.learningObjectives = new RealmList<>();
        this.topicReviews = new RealmList<>();
        this.questions = new RealmList<>();
        this.notes = new RealmList<>();
        this.comments = new RealmList<>();
    }

    public Lecture(final ResponseStatusCode requestStatusCode) {
        // this() runs first, so the lists exist before the status code is attached.
        this();
        this.requestStatusCode = requestStatusCode;
    }

    /**
     * Null when no lecture is stored under uId.
     */
    public static Lecture getLecture(Realm realm, String uId) {
        // findFirst returns the managed object, so any change to the result needs a write
        // transaction.
        return realm.where(Lecture.class).equalTo("uId", uId).findFirst();
    }

    /**
     * The stored uId of a lecture: the numeric id with the "l_" prefix, e.g. 42 gives "l_42".
     */
    public static String getLuid(int id) {
        return "l_" + id;
    }

    /**
     * "42" gives "l_42"; an id that already has the prefix is returned as it is.
     */
    public static String getLuid(String id) {
        // A null id gives "l_null", because string concatenation writes null as text.
        return id != null && id.startsWith("l_") ? id : "l_" + id;
    }

    /**
     * Newest comment first.
     */
    public static int compare(Comment comment, Comment comment2) {
        // The arguments are swapped to sort newest first: a comment created at 200 sorts before
        // one created at 100.
        return Long.compare(comment2.getCreatedAt(), comment.getCreatedAt());
    }

    /**
     * Notes follow the video: the earlier position comes first.
     */
    public static int compare(Note note, Note note2) {
        // A note at position 30 sorts before one at position 90.
        return Integer.compare(note.getPosition(), note2.getPosition());
    }

    /**
     * Merges each lecture into the stored one with its uId, or stores it when there is none.
     * Caller must hold a write transaction on realm.
     */
    public static void saveAll(List<Lecture> lectures, Realm realm) {
        // Each lookup runs inside the caller's transaction, so if the list repeats a uId, the
        // lecture inserted earlier in the same loop is found and merged rather than inserted
        // twice.
        for (Lecture lecture : lectures) {
            Lecture stored = getLecture(realm, lecture.getUId());
            if (stored != null) {
                // Merging keeps the local parts that update does not copy, such as notes, comments
                // and the download state. copyToRealmOrUpdate would overwrite the whole row.
                stored.update(realm, lecture);
            } else {
                realm.copyToRealmOrUpdate(lecture);
            }
        }
    }

    /**
     * Makes media the selected one of the lecture that holds it; the other media of that lecture
     * are unselected. Caller must hold a write transaction on realm.
     */
    public static void attachMedia(Media media, Realm realm) {
        // A null media leaves every lecture unchanged.
        if (media == null) {
            return;
        }
        // Scans every stored lecture, so the cost grows with the number of stored lectures and
        // their media.
        for (Lecture lecture : realm.where(Lecture.class).findAll()) {
            if (lecture.getLectureContent() == null || lecture.getLectureContent().getLectureMedia() == null) {
                continue;
            }
            boolean holdsMedia = false;
            for (Media item : lecture.getLectureContent().getLectureMedia()) {
                // Media are matched by id, not by object identity, so an unmanaged copy with the
                // same id counts as held. Two media that both have null ids also match.
                if (Objects.equals(item.realmGet$id(), media.realmGet$id())) {
                    holdsMedia = true;
                }
            }
            // Only a lecture that holds media is changed. In it, the items with media's id end up
            // selected and every other item unselected. If several lectures hold that id, each of
            // them is changed.
            if (holdsMedia) {
                for (Media item : lecture.getLectureContent().getLectureMedia()) {
                    item.setSelected(Objects.equals(item.realmGet$id(), media.realmGet$id()));
                }
            }
        }
    }

    /**
     * Copies the parts that lecture carries onto this one; absent parts keep the stored values.
     * Parts that are Realm objects are written with copyToRealmOrUpdate, so the caller must hold a
     * write transaction on realm. Merging a lecture into itself changes nothing.
     */
    public void update(Realm realm, Lecture lecture) {
        if (lecture == null || lecture == this) {
            return;
        }
        if (lecture.getTitle() != null) {
            setTitle(lecture.getTitle());
        }
        if (lecture.getNormalizedTitle() != null) {
            setNormalizedTitle(lecture.getNormalizedTitle());
        }
        if (lecture.getDescription() != null) {
            setDescription(lecture.getDescription());
        }
        if (lecture.getAuthor() != null) {
            setAuthor(lecture.getAuthor());
        }
        // A duration of 0 counts as absent, so an incoming 0 never overwrites a stored duration.
        if (lecture.getDuration() != 0) {
            setDuration(lecture.getDuration());
        }
        if (lecture.getProductId() != null) {
            setProductId(lecture.getProductId());
        }
        if (lecture.getState() != null) {
            setState(lecture.getState());
        }
        if (lecture.getAccessControl() != null) {
            setAccessControl(lecture.getAccessControl());
        }
        // Only true is copied, so a merge never resets a stored hasVideo back to false.
        if (lecture.isHasVideo()) {
            setHasVideo(true);
        }
        // Copied without a check, so an incoming lecture whose JSON lacks "is_bookmarked" clears a
        // stored bookmark.
        setBookmarked(lecture.isBookmarked());
        if (lecture.getParent() != null) {
            // When Course.getCourse returns a course for the parent's uId, that stored course is
            // linked and the incoming parent's fields are not copied; otherwise the incoming
            // parent is stored as well.
            Course course = Course.getCourse(realm, lecture.getParent().getUId());
            setParent(course != null ? course : realm.copyToRealmOrUpdate(lecture.getParent()));
        }
        if (lecture.getDetails() != null) {
            // Details, progress, content, rating and the 3D model each replace the stored link
            // whole; the objects linked before are not deleted here.
            setDetails(realm.copyToRealmOrUpdate(lecture.getDetails()));
        }
        if (lecture.getProgress() != null) {
            setProgress(realm.copyToRealmOrUpdate(lecture.getProgress()));
        }
        if (lecture.getLectureContent() != null) {
            setLectureContent(realm.copyToRealmOrUpdate(lecture.getLectureContent()));
        }
        if (lecture.getRating() != null) {
            setRating(realm.copyToRealmOrUpdate(lecture.getRating()));
        }
        if (lecture.getThreeDModel() != null) {
            setThreeDModel(realm.copyToRealmOrUpdate(lecture.getThreeDModel()));
        }
        if (lecture.getCaptions() != null && !lecture.getCaptions().isEmpty()) {
            // Builds a new list from the copies that copyToRealmOrUpdate returns and sets it,
            // replacing every stored caption at once.
            RealmList<Caption> list = new RealmList<>();
            for (Caption caption : lecture.getCaptions()) {
                list.add(realm.copyToRealmOrUpdate(caption));
            }
            setCaptions(list);
        }
    }

    public ResponseStatusCode getRequestStatusCode() {
        return requestStatusCode;
    }

    public void setRequestStatusCode(ResponseStatusCode requestStatusCode) {
        this.requestStatusCode = requestStatusCode;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    /**
     * The digits of the uId as a number, e.g. "l_1234" gives 1234; 0 when there is no uId.
     */
    public int getUidLong() {
        // replaceAll drops every non-digit, so "l_1234" becomes "1234". A uId with no digits
        // leaves an empty string, and one with more digits than an int can hold makes parseInt
        // throw NumberFormatException.
        return uId != null ? Integer.parseInt(uId.replaceAll("\\D+", "")) : 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Null when no state is stored.
     */
    public PurchasableState getPurchasableState() {
        // Decodes the code written by savePurchasableState or received from the server in "state".
        return state != null ? PurchasableState.valueFor(state) : null;
    }

    public void savePurchasableState(PurchasableState purchasableState) {
        // Stores the code rather than the enum, so getPurchasableState can decode it later. A null
        // argument throws NullPointerException.
        this.state = purchasableState.getPurchasableStateCode();
    }

    /**
     * Only lectures that are free for all can be opened without a subscription; a lecture with no
     * state is not accessible.
     */
    public boolean isAccessible() {
        return getPurchasableState() == PurchasableState.FREE_FOR_ALL;
    }

    public String getAccessControl() {
        return accessControl;
    }

    public void setAccessControl(String accessControl) {
        this.accessControl = accessControl;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.isBookmarked = bookmarked;
    }

    public Course getParent() {
        return parent;
    }

    public void setParent(Course parent) {
        this.parent = parent;
    }

    public CourseDetails getDetails() {
        return details;
    }

    public void setDetails(CourseDetails details) {
        this.details = details;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public LectureContent getLectureContent() {
        return lectureContent;
    }

    public void setLectureContent(LectureContent lectureContent) {
        this.lectureContent = lectureContent;
    }

    /**
     * True when there is media to play or download.
     */
    public boolean hasContent() {
        // Checks the content, its media list and emptiness in that order, so getDefaultMedia can
        // call get(0) without going out of bounds.
        return lectureContent != null && lectureContent.getLectureMedia() != null && !lectureContent.getLectureMedia().isEmpty();
    }

    /**
     * The media whose label is quality; without one, the media marked default, and without that,
     * the first one. Null when the lecture has no media.
     */
    public Media getDefaultMedia(String quality) {
        if (!hasContent()) {
            return null;
        }
        RealmList<Media> media = lectureContent.getLectureMedia();
        // First pass, exact label match: with media labelled "360p" and "720p", quality "720p"
        // returns the second item, while "1080p" or null falls through to the next pass.
        for (Media item : media) {
            if (quality != null && quality.equals(item.getLabel())) {
                return item;
            }
        }
        // Second pass: the first media flagged default wins.
        for (Media item : media) {
            if (item.isDefault()) {
                return item;
            }
        }
        // hasContent ensured the list holds at least one item.
        return media.get(0);
    }

    public RealmList<Caption> getCaptions() {
        return captions;
    }

    public void setCaptions(RealmList<Caption> captions) {
        this.captions = captions;
    }

    public RealmList<LearnMaterial> getLearnMaterials() {
        return learnMaterials;
    }

    public RealmList<LearningObjective> getLearningObjectives() {
        return learningObjectives;
    }

    public void setLearningObjectives(RealmList<LearningObjective> learningObjectives) {
        this.learningObjectives = learningObjectives;
    }

    public RealmList<TopicReview> getTopicReviews() {
        return topicReviews;
    }

    public void setTopicReviews(RealmList<TopicReview> topicReviews) {
        this.topicReviews = topicReviews;
    }

    public RealmList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(RealmList<Question> questions) {
        this.questions = questions;
    }

    public RealmList<Note> getNotes() {
        return notes;
    }

    public void setNotes(RealmList<Note> notes) {
        this.notes = notes;
    }

    /**
     * The notes not marked for deletion, ordered by compare(Note, Note), in a new list.
     */
    public List<Note> getNotesList() {
        // A new ArrayList, so sorting it leaves the stored RealmList in its order, and the caller
        // may change the result freely.
        List<Note> visibleNotes = new ArrayList<>();
        if (notes != null) {
            for (Note note : notes) {
                // Notes marked for deletion stay stored but are left out here.
                if (!note.isForDeletion()) {
                    visibleNotes.add(note);
                }
            }
        }
        Collections.sort(visibleNotes, new NoteComparator());
        return visibleNotes;
    }

    public RealmList<Comment> getComments() {
        return comments;
    }

    public void setComments(RealmList<Comment> comments) {
        this.comments = comments;
    }

    /**
     * The comments not marked for deletion, ordered by compare(Comment, Comment), in a new list.
     */
    public List<Comment> getCommentsList() {
        List<Comment> visibleComments = new ArrayList<>();
        if (comments != null) {
            for (Comment comment : comments) {
                // Same filter as for notes: comments marked for deletion stay stored but are
                // hidden.
                if (!comment.isForDeletion()) {
                    visibleComments.add(comment);
                }
            }
        }
        Collections.sort(visibleComments, new ModuleComparator());
        return visibleComments;
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
    }

    public ThreeDModel getThreeDModel() {
        return threeDModel;
    }

    public void setThreeDModel(ThreeDModel threeDModel) {
        this.threeDModel = threeDModel;
    }

    public Assignment getAssignment() {
        return assignment;
    }

    public void setAssignment(Assignment assignment) {
        this.assignment = assignment;
    }

    /**
     * NONE when nothing was stored yet.
     */
    public DownloadState getDownloadState() {
        // A stored code for which valueFor has no constant gives null, which is also mapped to
        // NONE.
        DownloadState downloadState = DownloadState.valueFor(this.downloadState);
        return downloadState != null ? downloadState : DownloadState.NONE;
    }

    public boolean isDownloaded() {
        // Only COMPLETED counts as downloaded; every other state returns false.
        return getDownloadState() == DownloadState.COMPLETED;
    }

    public void saveDownloadState(DownloadState downloadState) {
        // Stores the int code; a null argument throws NullPointerException.
        this.downloadState = downloadState.getDownloadStateCode();
    }

    public long getLastDownloadId() {
        return lastDownloadId;
    }

    public void setLastDownloadId(long lastDownloadId) {
        this.lastDownloadId = lastDownloadId;
    }

    public void setDownloadQueueId(int downloadQueueId) {
        this.downloadQueueId = downloadQueueId;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getLastActivity() {
        return lastActivity;
    }

    public void setLastActivity(int lastActivity) {
        this.lastActivity = lastActivity;
    }

    public int getLastActivityTime() {
        return lastActivityTime;
    }

    public void setLastActivityTime(int lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }

    public String getFormattedSublineTextArticles(@NonNull final Context context) {
        // getQuantityString picks the plural form for count in the current locale, and
        // String.format puts count into it. With no details the count is 0.
        int count = details != null ? details.getArticlesCount() : 0;
        return String.format(context.getResources().getQuantityString(R.plurals.articles_template, count), count);
    }

    public String getFormattedSublineTextQuestions(@NonNull final Context context) {
        // Works like the articles text, using questionsCount and the questions template.
        int count = details != null ? details.getQuestionsCount() : 0;
        return String.format(context.getResources().getQuantityString(R.plurals.questions_template, count), count);
    }
}
