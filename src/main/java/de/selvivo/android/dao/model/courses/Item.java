/*
 * Holds one course or lecture entry. Gson fills it from JSON, or the SearchEntry constructor
 * builds it from a search hit. The constructor fills title, id, duration, counts and state, and
 * attaches zeroed free counts and progress, so later readers find non-null objects. getCourse and
 * getLecture copy the fields into new Course and Lecture models, preferring the nested count
 * object and falling back to the flat count fields. The learned-progress helpers read the question
 * results from progress and fill app string resources with them.
 */
package de.selvivo.android.dao.model.courses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.content.Context;

import coil.size.DurationFormat;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.home.ContinueLectureDetails;
import de.selvivo.android.dao.model.home.ContinueLectureVisited;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Progress;
import de.selvivo.android.model.QuestionProgress;
import de.selvivo.android.model.PurchasableState;
import de.selvivo.android.model.ReviewProgress;
import de.selvivo.android.model.Video;
import de.selvivo.android.model.CourseCount;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.CourseDetails;
import de.selvivo.android.model.FreeCount;
import de.selvivo.android.module.search.entities.SearchEntry;

import java.io.Serializable;
import java.util.Locale;

public class Item implements Serializable {
    private int bookmarkParentId;
    /**
     * Not mapped from JSON; only setLecture changes it and isLecture reads it.
     */
    private boolean isLecture;

    @Expose
    @SerializedName("details")
    private ContinueLectureDetails continueLectureDetails;

    @Expose
    @SerializedName("visited")
    private ContinueLectureVisited continueLectureVisited;

    @Expose
    @SerializedName("count")
    private CourseCount count;

    @Expose
    @SerializedName("duration")
    private int duration;

    @Expose
    @SerializedName("free_count")
    private FreeCount freeCount;

    @Expose
    @SerializedName("id")
    private Integer id;

    @SerializedName("image")
    private String image;

    /**
     * Gson accepts either "is_basic" or "isBasic"; normalizedTitle below likewise accepts three
     * keys.
     */
    @Expose
    @SerializedName(value = "is_basic", alternate = "isBasic")
    private boolean isBasic;

    @Expose
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;

    @Expose
    @SerializedName("lists")
    private int[] lists;

    @Expose
    @SerializedName("logo")
    public String logo;

    @Expose
    @SerializedName(value = "normalized_title", alternate = {"normalizedTitle", "nt"})
    private String normalizedTitle;

    @Expose
    @SerializedName("progress")
    private Progress progress;

    /**
     * Flat counts from JSON. getCourse falls back on them only when count is null; getLecture
     * always uses questionsCount and reviewsCount; getFormattedSubline always reads videosCount.
     */
    @Expose
    @SerializedName("questionsCount")
    private int questionsCount;

    @Expose
    @SerializedName("reviewsCount")
    private int reviewsCount;

    /**
     * getLecture compares this with "p" to choose the purchasable state.
     */
    @SerializedName("state")
    private String state;

    @Expose
    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @Expose
    private String uId;

    @Expose
    @SerializedName("videosCount")
    private int videosCount;

    /**
     * Leaves lists, logo, image, type, uId and the bookmark flag at their defaults.
     */
    public Item(final SearchEntry searchEntry) {
        final SearchEntry.Source source = searchEntry.getSource();

        setTitle(source.getTitle());
        setNormalizedTitle(source.getNormalizedTitle());
        setId(Integer.valueOf(searchEntry.getId()));
        // When the hit's own duration is 0, the lectures' total duration is stored instead, e.g.
        // duration 0 with a lectures duration of 3600 stores 3600.
        setDuration(source.getDuration() != 0 ? source.getDuration() :
                Integer.valueOf(source.getLecturesDuration()));
        final CourseCount count = new CourseCount();
        count.setQuestions(0);
        count.setTopicReviews(0);
        // A null lectures count becomes 0 videos; questions and topic reviews are always set to 0
        // here.
        count.setVideos(source.getLecturesCount() != null ? Integer.valueOf(source.getLecturesCount()) : 0);
        setCount(count);
        setState(searchEntry.getSource().getState());

        // Free counts and all progress parts start at zero, so getCourse, getLecture and the
        // learned-progress methods have objects to read.
        final FreeCount freeCount = new FreeCount();
        freeCount.setQuestions(0);
        freeCount.setTopicReviews(0);
        freeCount.setVideos(0);
        setFreeCount(freeCount);

        Progress progress =  new Progress();

        QuestionProgress questionProgress = new QuestionProgress();
        questionProgress.setAll(0);
        questionProgress.setWrong(0);
        questionProgress.setCorrect(0);
        progress.setQuestions(questionProgress);

        Video video = new Video();
        video.setPercent(0);
        progress.setVideo(video);

        ReviewProgress reviewProgress = new ReviewProgress();
        reviewProgress.setAll(0);
        reviewProgress.setPercent(0);
        progress.setReviews(reviewProgress);
        setProgress(progress);

        setIsBasic(source.isBasic());
    }

    public ContinueLectureDetails getContinueLectureDetails() {
        return this.continueLectureDetails;
    }

    public ContinueLectureVisited getContinueLectureVisited() {
        return this.continueLectureVisited;
    }

    public CourseCount getCount() {
        return this.count;
    }

    public Course getCourse() {
        Course course = new Course();
        course.setNormalizedTitle(getNormalizedTitle());
        course.setUId(String.valueOf(getId()));
        course.setTitle(getTitle());
        // A zero duration leaves the course's own duration unset, while the details below always
        // receive this item's duration, 0 included.
        if (0 != getDuration()) {
            course.setDuration(getDuration());
        }

        CourseDetails courseDetails = new CourseDetails();
        courseDetails.setLecturesDuration(getDuration());
        // When the nested count object is present it wins; otherwise the flat JSON counts are
        // used. Free counts have no flat fallback and become 0 when freeCount is null.
        courseDetails.setLecturesCount(getCount() != null ? getCount().getVideos() : videosCount);
        courseDetails.setArticlesCount(getCount() != null ? getCount().getTopicReviews() : reviewsCount);
        courseDetails.setQuestionsCount(getCount() != null ? getCount().getQuestions() : questionsCount);
        courseDetails.setFreeLecturesCount(getFreeCount() != null ? getFreeCount().getVideos() : 0);
        courseDetails.setFreeArticlesCount(getFreeCount() != null ? getFreeCount().getTopicReviews() : 0);
        courseDetails.setFreeQuestionsCount(getFreeCount() != null ? getFreeCount().getQuestions() : 0);

        course.setCourseDetails(courseDetails);
        course.setBasic(getIsBasic());
        if (getProgress() != null) {
            course.setProgress(getProgress());
        }
        course.setBookmarked(isBookmarked());
        return course;
    }

    public int getDuration() {
        return this.duration;
    }

    /**
     * Produces "<duration> / <videos label>". The label is the plural resource chosen by
     * videosCount, not by count.getVideos(). The duration is formatted with the passed context,
     * while the label comes from the application's resources.
     */
    public String getFormattedSubline(Context context) {
        return String.format(Locale.US, "%s %s %s",
                DurationFormat.formatDurationLocalized(duration, context),
                "/",
                String.format(SelvivoApplication.getInstance().getResources().getQuantityString(R.plurals.label_x_videos, videosCount, videosCount)));
    }

    public FreeCount getFreeCount() {
        return this.freeCount;
    }

    public Integer getId() {
        return this.id;
    }

    /**
     * Returns the numeric id as text. Without one, it removes every run of non-digits from uId, so
     * "l_42" gives "42".
     */
    public String getIdCast() {
        return getId() != null ? String.valueOf(getId()) : getUId().replaceAll("\\D+", "");
    }

    public String getImage() {
        return this.image;
    }

    public boolean getIsBasic() {
        return this.isBasic;
    }

    /**
     * Uses "l_" only when itemType equals "lecture" and "c_" for any other type, e.g. id 7 with
     * "lecture" gives "l_7". Without an id, uId is returned as is and itemType is ignored.
     */
    public String getItemId(final String itemType) {
        if (getId() != null) {
            return (itemType.equals("lecture") ? "l_" : "c_") + getId();
        }
        return getUId();
    }

    /**
     * Gives the share of answered questions that were correct, rounded up: 2 correct and 1 wrong
     * gives ceil(66.67) = 67. With nothing answered, 0f/0 is NaN, and the int cast turns it into
     * 0.
     */
    public int getLearnedProgress() {
        int correct = progress.getQuestions().getCorrect();
        int done = correct + progress.getQuestions().getWrong();
        return (int) Math.ceil(((float) correct / done) * 100);
    }

    public String getLearnedProgressText() {
        return SelvivoApplication.getInstance().getResources().getString(R.string.label_x_of_learned, getLearnedProgress() + "%");
    }

    /**
     * Fills the string with correct and with correct plus wrong, e.g. 2 correct and 1 wrong gives
     * 2 and 3.
     */
    public String getLearnedSubtitle() {
        int correct = progress.getQuestions().getCorrect();
        int done = correct + progress.getQuestions().getWrong();
        return SelvivoApplication.getInstance().getResources().getString(R.string.label_x_learned_from_y, correct, done);
    }

    /**
     * Unlike getCourse, this takes article and question counts only from the flat fields, and sets
     * neither lecture counts nor free counts in the details. The uid is derived from the id
     * through Lecture.getLuid.
     */
    public Lecture getLecture() {
        Lecture lecture = new Lecture();
        lecture.setNormalizedTitle(getNormalizedTitle());
        lecture.setUId(Lecture.getLuid(getId()));
        lecture.setTitle(getTitle());
        CourseDetails courseDetails = new CourseDetails();
        courseDetails.setLecturesDuration(getDuration());
        courseDetails.setArticlesCount(reviewsCount);
        courseDetails.setQuestionsCount(questionsCount);
        lecture.setDetails(courseDetails);
        // the progress a search hit starts with (none watched), which the lecture rows read
        lecture.setProgress(getProgress());
        // Only "p" makes the lecture purchasable; any other non-null state makes it free for all,
        // and a null state saves nothing.
        if (null != state) {
            lecture.savePurchasableState(state.equals("p") ? PurchasableState.PURCHASABLE : PurchasableState.FREE_FOR_ALL);
        }
        lecture.setBookmarked(isBookmarked());
        return lecture;
    }

    public int[] getLists() {
        return this.lists;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getNormalizedTitle() {
        return this.normalizedTitle;
    }

    public Progress getProgress() {
        return this.progress;
    }

    public String getState() {
        return this.state;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public String getUId() {
        return this.uId;
    }

    public int getVideosCount() {
        return videosCount;
    }

    public boolean isBookmarked() {
        return this.isBookmarked;
    }

    public boolean isLecture() {
        return this.isLecture;
    }

    public void setCount(CourseCount count) {
        this.count = count;
    }

    /**
     * The Integer is unboxed into the int field, so a null argument throws NullPointerException;
     * setIsBasic and setIsBookmarked behave the same way.
     */
    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setFreeCount(FreeCount freeCount) {
        this.freeCount = freeCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsBasic(final Boolean isBasic) {
        this.isBasic = isBasic;
    }

    public void setIsBookmarked(final Boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public void setLecture(boolean flag) {
        this.isLecture = flag;
    }

    public void setLogo(final String logo) {
        this.logo = logo;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public void setProgress(final Progress progress) {
        this.progress = progress;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}
