/*
 * Queues background network work and turns it into HTTP calls on a shared Volley queue. Callers
 * use the public static methods, which put an action string and its extras into an Intent and hand
 * it to JobIntentService under one job id. onHandleWork later reads the same extras on a worker
 * thread and either builds the request itself or calls a private fetch or post method. Each
 * request carries a response listener and an error listener, and they get the result after
 * onHandleWork has returned. A few static helpers copy server data into Realm, and onCreate must
 * inject the preferences, queue, card launcher and cookie store before any work runs.
 */
package de.selvivo.android.service.api;

import de.selvivo.android.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.E0_2;
import com.google.android.exoplayer2.j0_2;
import com.google.android.exoplayer2.u1_2;
import com.google.gson.Gson;

import apiresponses.ApiErrorListener;
import apiresponses.AssignmentsResponseListener;
import apiresponses.CatalogCoursesListener;
import apiresponses.CategoriesListener;
import apiresponses.ChartErrorListener;
import apiresponses.ChartLogoutListener;
import apiresponses.CommentEditListener;
import apiresponses.CookieJsonArrayRequest;
import apiresponses.CookieJsonObjectRequest;
import apiresponses.CourseAssignmentsListener;
import apiresponses.CourseItemsListener;
import apiresponses.CourseProgressErrorListener;
import apiresponses.CourseProgressListener;
import apiresponses.CurriculumErrorListener;
import apiresponses.DeleteCommentErrorListener;
import apiresponses.DeleteNoteErrorListener;
import apiresponses.RealmTransactionResponseListener;
import apiresponses.CommentUpdateListener;
import apiresponses.NoteUpdateListener;
import apiresponses.ExamPreparationCatalogsErrorListener;
import apiresponses.MultiResponseListener;
import apiresponses.ItemProgressListener;
import apiresponses.LearnProgressListener;
import apiresponses.LectureAssignmentErrorListener;
import apiresponses.LectureUpdateListener;
import apiresponses.LectureSRQuestionsResponseListener;
import apiresponses.CommentAddErrorListener;
import apiresponses.NoteFetchListener;
import apiresponses.OverviewErrorListener;
import apiresponses.RenameAssignmentsErrorListener;
import apiresponses.ProgressUpdateListener;
import apiresponses.QbankCardErrorCallback;
import apiresponses.QbankCardSuccessCallback;
import apiresponses.QuizOverviewListener;
import apiresponses.QuizQuestionsErrorListener;
import apiresponses.QuizQuestionSearchListener;
import apiresponses.QuizRestartListener;
import apiresponses.QuizStatusListener;
import apiresponses.ApiServiceResponseListener;
import apiresponses.SubscriptionConfigErrorListener;
import apiresponses.SubscriptionLoginListener;

import assignments.CourseAssignedListener;
import bookmarks.BookmarkListDeletedEvent;
import app.bridge.BookmarkListErrorListener;
import bridge.CreationAttemptResponseListener;
import bridge.DeactivateAssignmentListener;
import app.bridge.LoginResponseListener;
import app.bridge.RateLimitResponseListener;
import bridge.RecentLecturesResponseListener;
import app.bridge.SearchResponseListener;
import bridge.SpacedRepetitionOverviewErrorListener;
import bridge.SpacedRepetitionOverviewListener;
import org.greenrobot.eventbus.EventBus;
import callbacks.HttpCallback;
import cards.CardLauncher;
import config.ConfigErrorListener;
import errors.ComputableErrorListener;
import events.ActiveMedicineSubscriptionEvent;
import apievents.LearnProgressEvent;
import events.LoadingStateEvent;
import handlers.ProgressErrorListener;
import library.LibraryErrorListener;
import mapping.AssignmentActivationListener;
import mapping.CoursePropertiesListener;
import mapping.LectureNotesErrorListener;
import mapping.LogoutErrorListener;
import phrases.PhrasesRequestBody;
import app.prefs.AppSharedPreferences;
import progress.CurriculumProgressCallback;
import progress.LectureProgressCallback;
import courses.Observer;
import qotd.QotdQuestion;
import questions.QuestionCollectionListener;
import search.SearchErrorListener;
import spacedrepetition.SRQuestionRemoveListener;
import tasks.TaskErrorListener;
import text.UrlBuilder;
import tokens.RemoveQuestionErrorListener;
import tokens.TokenErrorListener;
import topics.TopicErrorListener;
import api.urls.ApiUrls;
import app.home.HomeFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.core.repository.patientnotes.NoteSaveErrorHandler;
import de.selvivo.android.dao.model.bookmatcher.Phrase;
import de.selvivo.android.dao.model.bookmatcher.PhrasesResponse;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Assignment;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.model.Catalog;
import de.selvivo.android.model.Category;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.home.ItemsContentResolver;
import de.selvivo.android.service.ApiVersion;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.GsonBuilder;

/**
 * Each action constant names one case of the switch in onHandleWork, so every value must stay
 * distinct: Java rejects duplicate string case labels at compile time. A starter method and its
 * case must agree on both the extra key and its type. Intent getters return the given default when
 * a key is missing or holds a value of another type, so a mismatch shows up as a default, not as
 * an error.
 */
public class ApiService extends JobIntentService {

    private static final String LOGGING_TAG = "ApiService";
    /**
     * Prefix for the debug line that most methods log right after they build a request URL.
     */
    private static final String API_URL_MESSAGE = "API url : ";

    /**
     * The switch compares action values only for equality. Some are upper-case names and some are
     * lower-camel strings, and that makes no difference to dispatch as long as each value is
     * unique.
     */
    private static final String ACTION_GET_BOOK_LIST = "ACTION_GET_BOOK_LIST";
    private static final String ACTION_QBANK_CREATE_ATTEMPT = "ACTION_QBANK_CREATE_ATTEMPT";
    private static final String ACTION_GET_COURSE_LIST = "ACTION_GET_COURSE_LIST";
    private static final String ACTION_QBANK_PREVIOUS_TESTS = "ACTION_QBANK_PREVIOUS_TESTS";
    private static final String ACTION_LECTURE_ASSIGNMENTS = "ACTION_LECTURE_ASSIGNMENTS";
    private static final String ACTION_GET_QUIZ_OVERVIEW = "ACTION_GET_QUIZ_OVERVIEW";
    private static final String ACTION_CURRICULUM_LIST = "ACTION_CURRICULUM_LIST";
    private static final String ACTION_RECENT_LECTURES = "ACTION_RECENT_LECTURES";
    private static final String ACTION_GET_QBANK_ID = "ACTION_GET_QBANK_ID";
    private static final String ACTION_SCHEDULES_CARD = "ACTION_SCHEDULES_CARD";
    private static final String ACTION_QBANK_CARD = "ACTION_QBANK_CARD";

    private static final String ACTION_LIBRARY_CONTENT = "ACTION_LIBRARY_CONTENT";
    private static final String ACTION_GET_SR_OVERVIEW_SEARCH = "ACTION_GET_SR_OVERVIEW_SEARCH";

    private static final String ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS = "ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS";
    private static final String ACTION_GET_CURRICULUM_FOR_QBANK_LIST = "ACTION_GET_CURRICULUM_FOR_QBANK_LIST";
    private static final String ACTION_GET_COURSE_AUTHOR = "ACTION_GET_COURSE_AUTHOR";
    private static final String ACTION_SSO_LOGIN = "ACTION_SSO_LOGIN";
    private static final String ACTION_GET_QUESTION = "ACTION_GET_QUESTION";
    private static final String ACTION_GET_PROGRESS = "ACTION_GET_PROGRESS";
    private static final String ACTION_GET_PHASES = "ACTION_GET_PHASES";
    private static final String ACTION_GET_QUESTIONS_BATCH = "ACTION_GET_QUESTIONS_BATCH";
    private static final String ACTION_DELETE_COMMENT = "ACTION_DELETE_COMMENT";
    private static final String ACTION_LOGOUT = "ACTION_LOGOUT";
    private static final String ACTION_DEACTIVATE_ASSIGNMENT = "ACTION_DEACTIVATE_ASSIGNMENT";
    private static final String ACTION_SEARCH_FOR_BOOK_PAGE = "ACTION_SEARCH_FOR_BOOK_PAGE";
    private static final String ACTION_EDIT_COMMENT = "ACTION_EDIT_COMMENT";
    private static final String ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES = "ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES";
    private static final String ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE = "ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE";
    private static final String ACTION_ASSIGN_COURSE = "ACTION_ASSIGN_COURSE";
    private static final String ACTION_GET_BOOKMARKS = "ACTION_GET_BOOKMARKS";
    private static final String ACTION_SEARCH_FOR_PHRASES = "ACTION_SEARCH_FOR_PHRASES";
    private static final String ACTION_SUBSCRIPTION_CONFIGURATIONS = "ACTION_SUBSCRIPTION_CONFIGURATIONS";
    private static final String ACTION_REMOVE_SPACED_REPETITION_QUESTION = "ACTION_REMOVE_SPACED_REPETITION_QUESTION";
    private static final String ACTION_DELETE_BOOKMARK_LIST = "ACTION_DELETE_BOOKMARK_LIST";
    private static final String ACTION_GET_LECTURE_NOTES = "ACTION_GET_LECTURE_NOTES";
    private static final String ACTION_GET_BOOKMARK_LIST = "ACTION_GET_BOOKMARK_LIST";
    /**
     * The value is a lower-camel string, not the constant's name. Only the value matters, because
     * that is what the switch in onHandleWork matches.
     */
    private static final String ACTION_RESEND_EMAIL_ADDRESS = "resendEmailAddress";
    private static final String ACTION_GET_QUIZ_QUESTIONS_COLLECTION = "ACTION_GET_QUESTIONS_COLLECTION";
    private static final String ACTION_ADD_COMMENT = "ACTION_ADD_COMMENT";
    private static final String ACTION_GET_QUESTIONS = "ACTION_GET_QUESTIONS";
    private static final String ACTION_GET_QUESTIONS_SEARCH = "ACTION_GET_QUESTIONS_SEARCH";

    private static final String ACTION_GET_CATALOG_COURSES_LIST = "ACTION_GET_CATALOG_COURSES_LIST";

    private static final String ACTION_GET_CATALOGS = "ACTION_GET_CATALOGS";
    private static final String ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS = "ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS";
    private static final String ACTION_RESET_SPACED_REPETITION_DESK = "ACTION_RESET_SPACED_REPETITION_DESK";
    private static final String ACTION_ADD_BOOKMARK_LIST = "ACTION_ADD_BOOKMARK_LIST";
    private static final String ACTION_RENAME_BOOKMARK_LIST = "ACTION_RENAME_BOOKMARK_LIST";
    private static final String ACTION_DELETE_NOTE = "ACTION_DELETE_NOTE";
    private static final String ACTION_ADD_ITEM_TO_BOOKMARK_LIST = "ACTION_ADD_ITEM_TO_BOOKMARK_LIST";
    private static final String ACTION_GET_CATEGORIES = "ACTION_GET_CATEGORIES";
    private static final String ACTION_GET_CATEGORIES_PROGRESS = "ACTION_GET_CATEGORIES_PROGRESS";
    private static final String ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS = "ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS";
    private static final String ACTION_SEND_LEARN_PROGRESS = "ACTION_SEND_LEARN_PROGRESS";
    private static final String ACTION_GET_EXAM_PREPARATION_CATALOGS = "ACTION_GET_EXAM_PREPARATION_CATALOGS";
    private static final String ACTION_PUT_USER_OPTIN = "ACTION_PUT_USER_OPTIN";
    private static final String ACTION_EDIT_NOTE = "ACTION_EDIT_NOTE";
    private static final String ACTION_GET_BOOKMARKED_LECTURES = "ACTION_GET_BOOKMARKED_LECTURES";
    private static final String ACTION_GET_BOOKMARKED_COURSES = "ACTION_GET_BOOKMARKED_COURSES";
    private static final String ACTION_RECOMMENDED_LECTURES = "ACTION_RECOMMENDED_LECTURES";
    private static final String ACTION_ADD_NOTE = "ACTION_ADD_NOTE";
    private static final String ACTION_ACTIVATE_ASSIGNMENT = "ACTION_ACTIVATE_ASSIGNMENT";
    private static final String ACTION_GET_ASSIGNMENTS = "ACTION_GET_ASSIGNMENTS";
    private static final String ACTION_GET_ASSIGNMENTS_CHART = "ACTION_GET_ASSIGNMENTS_CHART";
    private static final String ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION = "ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION";
    private static final String ACTION_COURSE_ASSIGNMENTST = "ACTION_COURSE_ASSIGNMENTST";
    private static final String ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS = "ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS";
    private static final String ACTION_COURSE_PROPERTIES = "ACTION_COURSE_PROPERTIES";
    private static final String ACTION_GET_LECTURE_LEARNING_OBJECTIVES = "ACTION_GET_LECTURE_LEARNING_OBJECTIVES";
    /**
     * The only public action constant, so code outside this class can read it. The case that
     * handles it POSTs to the free-trial path with no body.
     */
    public static final String ACTION_START_USER_FREE_TRIAL = "startUserFreeTrial";
    private static final String ACTION_UPDATE_QBANK_ID = "ACTION_UPDATE_QBANK_ID";
    private static final String ACTION_CHECK_USER_TRIAL_STATUS = "checkUserTrialStatus";
    private static final String ACTION_GET_USER_MEDICINE_TOPIC = "ACTION_GET_USER_MEDICINE_TOPIC";
    /**
     * The value differs from the constant's name. Dispatch depends only on the value, which must
     * not clash with any other action string.
     */
    private static final String ACTION_GET_PROGRESS_FOR_BOOKMARKED_COURSES = "getProgress";
    private static final String ACTION_USER_PRE_REGISTERED_FLOW = "getUserOnbordingFlow";
    private static final String ACTION_GET_QOTD_TEXT = "ACTION_GET_QOTD_TEXT";
    private static final String ACTION_LOGIN = "ACTION_LOGIN";
    private static final String ACTION_CHECK_MEDICINE_SUBSCRIPTION = "checkMedicineSubscriptionStatus";

    // Extras
    private static final String EXTRA_SCOPE = "Scope";
    /**
     * Holds different types for different actions: an int from getCourseList, a long from
     * getQuizOverview and restartQuizAndGetQuestions, and a String from requestCourseStatus. Each
     * case reads it with the matching getter. A wrong getter returns its default, so a changed
     * type silently turns into 0, -1 or null.
     */
    private static final String EXTRA_SCOPE_ID = "ScopeId";

    /**
     * Read by the assignments case and the catalog-courses case, which both fall back to a limit
     * of 10 when the extra is absent.
     */
    private static final String EXTRA_REQUEST_LIMIT = "request_limit";
    /**
     * The default page differs by reader: the assignments case uses 1 and the catalog-courses case
     * uses 0.
     */
    private static final String EXTRA_PAGE_NUMBER = "page_number";


    private static final String EXTRA_COURSE_UID = "courseUid";
    private static final String EXTRA_QUESTION_ID = "QuestionId";
    /**
     * Carries the note text for an add, the local note id as a String for an edit, and the int
     * note uid for a delete. Each action's case reads it with the matching getter, so the type
     * stored by the starter decides what the handler sees.
     */
    private static final String EXTRA_LECTURE_NOTE = "lectureNote";
    private static final String EXTRA_LECTURE_NOTE_JSON = "lectureNoteJson";
    private static final String EXTRA_LECTURE_UID = "lectureUid";
    private static final String EXTRA_USER_ID = "UserId";
    /**
     * EXTRA_COMMENT_ID and EXTRA_LECTURE_COMMENT have the same value "lectureComment", so they
     * name one slot in an Intent. The delete starter stores an int there, while the edit and add
     * starters store Strings. One Intent can therefore carry only one of them, and each action
     * here uses just one.
     */
    private static final String EXTRA_COMMENT_ID = "lectureComment";
    private static final String EXTRA_LECTURE_COMMENT = "lectureComment";
    private static final String EXTRA_LECTURE_COMMENT_JSON = "lectureCommentJson";
    private static final String EXTRA_ASSIGNMENTS_CONTENT_RESOLVER = "assignments_content_resolver";

    private static final String EXTRA_TIME_OFFSET = "timeOffset";
    private static final String EXTRA_END_DAY = "endDate";
    private static final String EXTRA_TASK_TYPE = "taskType";
    private static final String EXTRA_DUE_DATE = "dueDate";

    private static final String EXTRA_ASSIGNMENT_TYPE = "EXTRA_ASSIGNMENT_TYPE";
    private static final String EXTRA_ITEM_ID = "itemId";
    private static final String EXTRA_BOOKMARK_LIST_ID = "bookmarkListId";
    private static final String EXTRA_BOOKMARK_LIST = "bookmarkList";
    private static final String EXTRA_BOOK_ID = "BookId";
    private static final String EXTRA_BOOK_PAGE = "BookPage";
    private static final String EXTRA_BOOK_REQUEST_PAGE = "BookRequestPage";
    /**
     * Carries the shouldDelete argument of addItemToBookmarkList. postBookmarkItem turns true into
     * a POST and false into a DELETE, and a missing flag is read as true.
     */
    private static final String EXTRA_POST_ITEM_TO_BOOKMARK_LIST = "itemShouldDelete";
    private static final String EXTRA_BOOKMARK_ITEM_SCOPE = "bookmarkScope";
    private static final String EXTRA_QUESTION_STATUS = "QuestionStatus";
    private static final String EXTRA_SEARCH_TERM = "searchTerm";

    private static final String EXTRA_EMAIL = "Email";
    private static final String EXTRA_PASSWORD = "Password";
    private static final String EXTRA_PHOTO = "Photo";
    private static final String EXTRA_BOOKMARK_LIST_TITLE = "bookmarkListTitle";
    private static final String EXTRA_PHRASES_RESPONSE = "PhrasesResponse";
    private static final String EXTRA_PHRASES_RESPONSE_PAGE = "PhrasesResponsePage";

    private static final String EXTRA_TOKEN = "token";
    /**
     * These three keys are also the form parameter names. The send-learn-progress case copies the
     * extras into a map under the same strings, so renaming a key also changes what the server
     * receives.
     */
    private static final String EXTRA_LEARN_PROGRESS = "learnProgress";
    private static final String EXTRA_LEARN_PROGRESS_LECTURE_ID = "lecture_id";
    private static final String EXTRA_LEARN_PROGRESS_TIME = "time";
    private static final String EXTRA_LEARN_PROGRESS_SECOND = "second";

    private static final String EXTRA_QBANK_ID = "qbankId";

    private static final String EXTRA_CATALOG_ID = "catalogId";
    private static final String EXTRA_SORT_ORDER = "sortOrder";
    private static final String EXTRA_SORT = "sort";
    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_STATUS = "status";
    private static final String EXTRA_CATEGORY_ID = "categoryId";
    /**
     * Carries a Serializable list of id strings for ACTION_GET_PROGRESS. getProgress accepts
     * ArrayList<?>, but the handler casts the value to List<String>.
     */
    private static final String EXTRA_ITEMS = "items";

    public static final int REQUEST_CODE_LOG_TAG = 0;
    // The id JobIntentService schedules this service's work under.
    private static final int JOB_ID = 1000;

    // Injected from the application component in onCreate.
    AppSharedPreferences userPrefs;
    /**
     * fetchCourseListForScope uses it only to skip queueing the request when no network is
     * available.
     */
    SelvivoApplication app;
    /**
     * Every request built in this class is added to this queue. Volley runs the request off the
     * worker thread and calls its listener later, so onHandleWork finishes before any response
     * arrives.
     */
    RequestQueue requestQueue;
    /**
     * Only the qbank-card action uses it. That action passes this service with a success callback
     * and an error callback.
     */
    CardLauncher cardLauncher;
    /**
     * Supplies extra cookies that sendRemoveSpacedRepetitionQuestion merges into its request
     * headers.
     */
    SelvivoCookieStore cookieStore;

    /**
     * POSTs a note the caller has already serialised to lectures/{uid}/notes. The JSON string is
     * parsed here. If parsing fails, the error is logged and the request still goes out with a
     * null body. The plain note text goes separately to NoteFetchListener together with this
     * service. Example: lecture uid "77" gives the path "lectures/77/notes".
     */
    private void addLectureNote(String noteLecture, String noteJsonLecture, String lectureUidNote) {
        Log.d(LOGGING_TAG, "Action add note");
        Context applicationContext = getApplicationContext();
        String urlForCourse = ApiUrls.getLatestApiUrl(applicationContext,
                String.format(Locale.US, "lectures/%s/notes", lectureUidNote));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.create();

        JSONObject object;
        try {
            object = new JSONObject(noteJsonLecture);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
            object = null;
        }

        // NoteFetchListener gets the service and the note text. Failures go to
        // SingleQuestionListener built with 3, the same listener class that other requests here
        // build with 1 and 2.
        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.POST, urlForCourse, object,
                new NoteFetchListener(ApiService.this, noteLecture),
                new SingleQuestionListener(3));
        requestQueue.add(request);
    }

    /**
     * The case for this action builds its URL from BOOKS_BASE_URL by hand instead of through the
     * usual API URL helper.
     */
    public static void getBookList(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOK_LIST);
        startService(context, intent);
    }

    /**
     * The filter string is later joined onto the curriculum/phases URL without any encoding, so it
     * must already be valid URL text. A null or empty filter leaves the base URL unchanged.
     */
    public static void requestPhasesFiltered(Context context, String filterJson) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_PHASES);
        intent.putExtra("filter", filterJson);
        startService(context, intent);
    }

    /**
     * Builds the query list for the progress endpoint by turning the scope into its plural.
     * "library" is rewritten to "course" first, so both give the same query. Each id adds
     * "&{scope}s[]={id}" after the "s?" prefix. Example: scope "course" with ids ["5", "7"] gives
     * "courses?&courses[]=5&courses[]=7", and an empty list gives just "courses?". Ids are not
     * URL-encoded, and a null scope throws on equals.
     */
    private static String buildScopeQuery(String scope, List<String> ids) {
        if (scope.equals("library")) {
            scope = "course";
        }
        String queryList = scope.concat("s?");
        for (String id : ids) {
            queryList = queryList.concat("&" + scope + "s[]=" + id);
        }
        return queryList;
    }

    /**
     * The list id travels as an int under EXTRA_BOOKMARK_LIST. The case reads it with a default of
     * 0 and passes it both to the URL and to handleBookmarkList.
     */
    public static void loadBookmarkList(int bookmarkListId, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST, bookmarkListId);
        intent.setAction(ACTION_GET_BOOKMARK_LIST);
        startService(context, intent);
    }

    /**
     * Starts the two-request removal: first a one-time token, then the removal call that carries
     * that token.
     */
    public static void removeQuestionFromSpacedRepetition(int questionId, FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_REMOVE_SPACED_REPETITION_QUESTION);
        intent.putExtra(EXTRA_ITEM_ID, questionId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Collects each item's course in the same order, so the result has exactly one entry per item,
     * whatever getCourse returns. handleBookmarkList uses it before updating a stored list.
     */
    public static ArrayList<Course> toCourses(List<Item> items) {
        ArrayList<Course> courses = new ArrayList<>();
        for (Item item : items) {
            courses.add(item.getCourse());
        }
        return courses;
    }

    public static void getBookmarkedCourses(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOKMARKED_COURSES);
        startService(context, intent);
    }

    /**
     * Queues the two-step flow that requestResetToken starts and postResetSpacedRepetitionDesk
     * finishes.
     */
    public static void resetSpacedRepetition(FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_RESET_SPACED_REPETITION_DESK);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Creates a test attempt for the given qbank with a fixed body: tutor mode on, timed mode off
     * and 40 questions. A JSONException while filling the body is only logged, and the request is
     * still sent with the keys set so far. Caching is turned off so the answer always comes from
     * the server.
     */
    private void postQbankAttempt(int qbankId) {
        String url = ApiRequestUrl.logAndBuild(LOGGING_TAG, "Action get id of create attempt for test",
                this, "qb-tests");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + url);

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("is_tutor_mode", true);
            requestBody.put("is_time_mode", false);
            requestBody.put("qbank_id", qbankId);
            requestBody.put("questions_count", 40);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
        }

        Request<JSONObject> jsonRequest = new CookieJsonObjectRequest(Request.Method.POST,
                url,
                requestBody,
                new CreationAttemptResponseListener(),
                new AttemptCurriculumErrorListener(1));
        jsonRequest.setShouldCache(false);

        requestQueue.add(jsonRequest);
    }

    public static void getBookmarkedLectures(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOKMARKED_LECTURES);
        startService(context, intent);
    }

    /**
     * Shared by most starters. Every Intent goes through enqueueWork under the same JOB_ID, so all
     * work of this service is processed one item at a time in a single JobIntentService queue, in
     * the order it was queued.
     */
    protected static void startService(Context context, Intent intent) {
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * Sends a DELETE with no body to the assignment URL for the id. DeactivateAssignmentListener
     * handles the reply.
     */
    private void postDeactivateAssignment(int itemId) {
        Log.d(LOGGING_TAG, "Action deactivate assignment " + itemId);

        String urlForassignment = ApiUrls.getAssignmentUrl(itemId, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForassignment);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.DELETE, urlForassignment, null,
                new DeactivateAssignmentListener(),
                new j0_2(2));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    /**
     * Handled by fetchBookmarkLists, so this loads every bookmark list of the user, not the
     * bookmarked courses or lectures.
     */
    public static void getBookmarks(final Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_BOOKMARKS);
        startService(context, intent);
    }

    /**
     * Takes the application object, so it can be queued without an activity. The case fetches the
     * medicine subscription configuration file.
     */
    public static void requestSubscriptionConfigurations(SelvivoApplication context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SUBSCRIPTION_CONFIGURATIONS);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * DELETEs comments/{uid}. Both the success listener and the error listener are given the uid.
     * Example: uid 14 gives the path "comments/14".
     */
    private void postDeleteComment(int commentUid) {
        Log.d(LOGGING_TAG, "Action delete comment");
        Context applicationContext = getApplicationContext();
        String urlDelete = ApiUrls.getLatestApiUrl(applicationContext,
                String.format(Locale.US, "comments/%s", commentUid));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlDelete);

        CookieJsonObjectRequest jsonObjectRequest = new CookieJsonObjectRequest(Request.Method.DELETE, urlDelete, null,
                new CommentDeleteListener(commentUid),
                new DeleteCommentErrorListener(commentUid));

        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Always uses the scope "phase". The case checks that the scope is not null and then calls
     * fetchCourseListForScope with the int id.
     */
    public static void getCourseList(int scopeId, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_COURSE_LIST);
        intent.putExtra(EXTRA_SCOPE, "phase");
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * The case PUTs the id to qbank/chosen through postSelectedQbankId.
     */
    public static void updateQbankId(int qbankId, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_UPDATE_QBANK_ID);
        intent.putExtra(EXTRA_QBANK_ID, qbankId);
        startService(context, intent);
    }

    /**
     * DELETEs notes/{uid} with no body. RealmTransactionResponseListener and
     * DeleteNoteErrorListener both get the uid. Example: uid 5 gives "notes/5".
     */
    private void postDeleteNote(int noteUid) {
        Log.d(LOGGING_TAG, "Action delete note");
        Context applicationContext = getApplicationContext();
        String urlDelete = ApiUrls.getLatestApiUrl(applicationContext,
                String.format(Locale.US, "notes/%s", noteUid));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlDelete);

        CookieJsonObjectRequest jsonObjectRequest = new CookieJsonObjectRequest(Request.Method.DELETE, urlDelete, null,
                new RealmTransactionResponseListener(noteUid),
                new DeleteNoteErrorListener(noteUid));

        requestQueue.add(jsonObjectRequest);
    }

    public static void getCurriculumForQbankList(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_CURRICULUM_FOR_QBANK_LIST);
        startService(context, intent);
    }

    /**
     * The filter string is passed on as the topic id for UserMedicineTopicListener.
     * fetchSelectedTopic also queues a request for the selected qbank.
     */
    public static void getUserMedicineTopic(SelvivoApplication context, String filter) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_USER_MEDICINE_TOPIC);
        intent.putExtra("filter", filter);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * Loads the comment from Realm by its local id string, then POSTs its current content to
     * comments/{uid}. The content is copied into JSON while the Realm instance is still open,
     * because a managed Realm object cannot be read after its instance has closed. The success
     * listener gets the server uid and the local id, and the error listener gets the uid.
     */
    private void postEditComment(String commentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Comment comment = Comment.getComment(realm, commentId);
            int commentUid = comment.getUid();

            Log.d(LOGGING_TAG, "Action edit comment - commentId: " + commentId + ", content: " + comment.getContent());
            Context applicationContext = getApplicationContext();
            String urlCommentEdit = ApiUrls.getLatestApiUrl(applicationContext,
                    String.format(Locale.US, "comments/%s", commentUid));
            Log.d(LOGGING_TAG, API_URL_MESSAGE + urlCommentEdit);
            JSONObject commentJson = new JSONObject();
            try {
                commentJson.put("content", comment.getContent());
                realm.close();
            } catch (JSONException e) {
                Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
            }

            CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, urlCommentEdit, commentJson,
                    new CommentUpdateListener(ApiService.this, commentUid, commentId),
                    new CommentAddErrorListener(commentUid));
            requestQueue.add(jsObjectRequest);
        }
    }

    public static void searchForBookPage(int bookId, int bookPage, int bookRequestPage, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SEARCH_FOR_BOOK_PAGE);
        intent.putExtra(EXTRA_BOOK_ID, bookId);
        intent.putExtra(EXTRA_BOOK_PAGE, bookPage);
        intent.putExtra(EXTRA_BOOK_REQUEST_PAGE, bookRequestPage);
        startService(context, intent);
    }

    /**
     * PUTs the due date for one assignment, found by id, to its assignment path URL. The body
     * wraps the date in a "data" object. HttpCallback with 1 handles the reply and
     * BookListErrorListener with 2 handles failures.
     */
    private void setAssignmentDueDate(int itemId, String dueDate) {

        Log.d(LOGGING_TAG, "Action set assignment to course:" + dueDate);

        String urlForCourse = ApiUrls.getAssignmentPathUrl(itemId, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        JSONObject json = new JSONObject();
        try {
            JSONObject jsonRequest = new JSONObject();
            // A null date becomes JSONObject.NULL, so the key is still sent as an explicit null;
            // putOpt with a plain null would leave the key out. Example: dueDate null gives
            // {"data":{"dueDate":null}}.
            jsonRequest.putOpt("dueDate", dueDate == null ? JSONObject.NULL : dueDate);
            json.put("data", jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("http", "PUT data:" + json);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.PUT, urlForCourse, json,
                new HttpCallback(1),
                new BookListErrorListener(2));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);

    }

    /**
     * Looks up the note by its local id and, if it exists, POSTs its content to notes/{uid}. The
     * URL and the JSON are built inside the Realm block and the request is sent after it, so no
     * managed object is used once the instance has closed. If no note matches, no request is sent
     * and a LearnProgressEvent is posted instead.
     */
    private void postEditNote(String noteId) {
        Log.d(LOGGING_TAG, "Action edit note");

        String urlnote;
        JSONObject noteJson = new JSONObject();
        try (Realm realm = Realm.getDefaultInstance()) {

            Note note = Note.getNote(realm, noteId);
            if (note != null) {
                int noteUid = note.getUid();
                urlnote = ApiUrls.getLatestApiUrl(getApplicationContext(),
                        String.format(Locale.US, "notes/%s", noteUid));
                Log.d(LOGGING_TAG, API_URL_MESSAGE + urlnote);

                try {
                    noteJson.put("content", note.getContent());
                } catch (JSONException e) {
                    Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
                }

                Log.d("http", "commentContentJson:" + noteJson);

            } else {
                urlnote = null;
            }

        }
        // urlnote also works as the found flag: null means the lookup found no note.
        if (urlnote != null) {
            CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, urlnote, noteJson,
                    new NoteUpdateListener(ApiService.this, noteId),
                    new NoteSaveErrorHandler(noteId, 2));
            requestQueue.add(jsObjectRequest);
        } else {
            EventBus.getDefault().post(new LearnProgressEvent());
        }
    }

    /**
     * The case reads the response back with getSerializableExtra, so it has to travel in the
     * Intent as a Serializable. The page number sets the search offset in fetchPhrases.
     */
    public static void searchForPhrases(Context context, PhrasesResponse phrasesResponse, int page) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SEARCH_FOR_PHRASES);
        intent.putExtra(EXTRA_PHRASES_RESPONSE, phrasesResponse);
        intent.putExtra(EXTRA_PHRASES_RESPONSE_PAGE, page);
        startService(context, intent);
    }

    /**
     * Finds a stored phase with the same uid. If one exists, it is updated from the incoming phase
     * with the new order; if not, the incoming phase gets the order and is inserted. Either way
     * the managed copy returned by copyToRealmOrUpdate is returned, so later changes by the caller
     * affect the stored row. Must run inside an open write transaction on realmIO.
     */
    private static Phase upsertPhase(Phase phase, Realm realmIO, int order) {
        Phase existingPhase = realmIO.where(Phase.class).equalTo("uid", Integer.valueOf(phase.getUid())).findFirst();
        if (existingPhase != null) {
            existingPhase.update(phase, order);
            return realmIO.copyToRealmOrUpdate(existingPhase);
        } else {
            phase.setOrder(order);
            return realmIO.copyToRealmOrUpdate(phase);
        }
    }

    /**
     * Chooses one of three structure URLs. A non-zero category sends both ids, a non-zero catalog
     * alone sends only catalog_id, and two zeros send no query. Example: catalog 4 and category 0
     * give "institution/catalogs/structure?catalog_id=4". A non-zero category with catalog 0 still
     * sends catalog_id=0.
     */
    private void getCatalogs(int catalogId, int categoryId) {
        Log.d(LOGGING_TAG, "Action get catalogs");
        String urlCatalogs = ApiUrls.getLatestApiUrl(getApplicationContext(),
                categoryId != 0
                ? String.format(Locale.US, "institution/catalogs/structure?catalog_id=%d&category_id=%d", catalogId, categoryId)
                        : catalogId != 0 ? String.format(Locale.US, "institution/catalogs/structure?catalog_id=%d", catalogId)
                : "institution/catalogs/structure");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlCatalogs);

        Request<JSONObject> catalogsRequest = new CookieJsonObjectRequest(Request.Method.GET, urlCatalogs, null,
                new CatalogsListener(ApiService.this),
                new CatalogsErrorListener(1));
        catalogsRequest.setShouldCache(false);
        requestQueue.add(catalogsRequest);
    }

    public static void getQotdText(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QOTD_TEXT);
        startService(context, intent);
    }

    /**
     * Walks the category tree depth first. Each category that has children gets its child list
     * refreshed and is written back, then its children are processed. Categories without children
     * are not written here; they are stored only as part of their parent's list. A null or empty
     * list ends the recursion. Must run inside a write transaction on mRealm.
     */
    private static void updateCategoriesRecursively(RealmList<Category> categories, Realm mRealm) {
        if (categories != null && !categories.isEmpty()) {
            for (Category category : categories) {
                if (category.getCategories() != null && !category.getCategories().isEmpty()) {
                    category.updateCategories(category.getCategories());
                    mRealm.copyToRealmOrUpdate(category);
                    updateCategoriesRecursively(category.getCategories(), mRealm);
                }
            }
        }
    }

    /**
     * GETs the learning-path catalogs. SubjectsListener gets the service, and
     * ExamPreparationCatalogsErrorListener handles failures.
     */
    private void fetchExamPreparationCatalogs() {
        String apiUrlExamPreparation = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get exam preparation catalogs", this, "sc/learning_path/catalogs");

        Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlExamPreparation);

        CookieJsonObjectRequest jsonRequest = new CookieJsonObjectRequest(Request.Method.GET, apiUrlExamPreparation, null,
                new SubjectsListener(ApiService.this), new ExamPreparationCatalogsErrorListener());

        requestQueue.add(jsonRequest);
    }

    /**
     * The search term is URL-encoded as UTF-8 later, in the overview search case.
     */
    public static void getSrOverviewSearch(Context context, String searchTerm) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        intent.setAction(ACTION_GET_SR_OVERVIEW_SEARCH);
        startService(context, intent);
    }

    /**
     * Always sends catalog_id and adds category_id only when it is not zero. CategoryListener gets
     * both ids. Example: catalog 2 and category 9 give
     * "institution/catalogs/categories?catalog_id=2&category_id=9", and category 0 leaves the
     * second parameter out.
     */
    private void fetchCategories(int catalogId, int categoryId) {

        Log.d(LOGGING_TAG, "Action get categories by id " + categoryId);

        String urlCategories = ApiUrls.getLatestApiUrl(getApplicationContext(),
                categoryId != 0
                ? String.format(Locale.US, "institution/catalogs/categories?catalog_id=%d&category_id=%d", catalogId, categoryId)
                        : String.format(Locale.US, "institution/catalogs/categories?catalog_id=%d", catalogId));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlCategories);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlCategories, null,
                new CategoryListener(ApiService.this, categoryId, catalogId),
                new CoursesListErrorListener(2));
        jsObjectRequest.setShouldCache(false);
        requestQueue.add(jsObjectRequest);
    }

    /**
     * scopeId is stored as a long and read back with getLongExtra, with a default of 0.
     */
    public static void getQuizOverview(final String scope, final long scopeId, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        intent.setAction(ACTION_GET_QUIZ_OVERVIEW);
        startService(context, intent);
    }

    /**
     * Unlike fetchCategories, this puts the category id in the path and sends it even when it is
     * zero. Example: category 0 and catalog 5 give "sc/learning_path/categories/0?catalog_id=5".
     * CategoriesListener gets the whole URL, not the ids.
     */
    private void fetchCategoriesProgress(int catalogId, int categoryId) {

        Log.d(LOGGING_TAG, "Action get categories by id " + categoryId);

        String urlCategories = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "sc/learning_path/categories/%d?catalog_id=%d", categoryId, catalogId));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlCategories);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlCategories, null,
                new CategoriesListener(urlCategories),
                new QbankCategoriesErrorListener(4));

        jsObjectRequest.setShouldCache(false);
        requestQueue.add(jsObjectRequest);

    }

    /**
     * The id is stored as a long; the case reads it with getLongExtra and a default of 0.
     */
    public static void getQuestion(Context context, long questionId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUESTION);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);
        startService(context, intent);
    }

    /**
     * GETs the assignments attached to one course. CourseAssignmentsListener gets the service and
     * the course uid. Example: course 12 gives "assignment/content/course/12".
     */
    private void fetchCourseAssignments(int courseUid) {

        Log.d(LOGGING_TAG, "Action get course assignments");

        String urlForCourse = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "assignment/content/course/%s", courseUid));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlForCourse, null,
                new CourseAssignmentsListener(ApiService.this, courseUid),
                new RenameAssignmentsErrorListener(1));

        requestQueue.add(jsObjectRequest);
    }

    /**
     * The long scope id, the scope and the status go to fetchQuestions, which passes all three on
     * to QuizStatusListener.
     */
    public static void getQuestions(Context context, final String scope, final long scopeId, String status) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUESTIONS);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        intent.putExtra(EXTRA_QUESTION_STATUS, status);
        startService(context, intent);
    }

    // Requesting course list by scope and id
    private void fetchCourseListForScope(int titledId, String scopeType) {

        // Only the id shapes the URL; scopeType is logged and handed to CourseItemsListener.
        // Example: id 12 gives "courses-by-phase/12.json". The cast to long matches the %d
        // conversion.
        Log.d(LOGGING_TAG, "requesting GET course list for scope= " + scopeType + " with id=" + titledId);
        String apiUrlCoursesForBook = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "courses-by-phase/%d.json", (long) titledId));

        Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlCoursesForBook);

        // The loading=false event is posted before the request is even queued, and it is posted
        // even when the network check below skips the request.
        LoadingStateEvent loadingEvent2 = new LoadingStateEvent();
        loadingEvent2.setLoading(false);
        EventBus.getDefault().post(loadingEvent2);

        CookieJsonObjectRequest coursesForBookRequest = new CookieJsonObjectRequest(Request.Method.GET,
                apiUrlCoursesForBook,
                null,
                new CourseItemsListener(ApiService.this, titledId, scopeType),
                new CurriculumErrorListener(1));

        // Without a network connection the request is simply dropped, and neither listener runs.
        if (app.isNetworkAvailable()) {
            requestQueue.add(coursesForBookRequest);
        }
    }

    /**
     * The status and the search term both go into the questions search URL; only the term is
     * URL-encoded there.
     */
    public static void loadQuestionsBySearchTerm(Context context, String searchTerm, String questionStatus) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QUESTIONS_SEARCH);
        intent.putExtra(EXTRA_QUESTION_STATUS, questionStatus);
        intent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        startService(context, intent);
    }

    /**
     * GETs course/properties/{uid}. CoursePropertiesListener handles the reply, and
     * ChartErrorListener with 1 handles failures. Example: uid 30 gives "course/properties/30".
     */
    private void fetchCourseProperties(int courseUid) {
        Log.d(LOGGING_TAG, "Action get course properties");

        String url = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "course/properties/%s", courseUid));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + url);


        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.GET, url, null,
                new CoursePropertiesListener(),
                new ChartErrorListener(1));

        requestQueue.add(request);

    }

    public static void getRecommendedLectures(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RECOMMENDED_LECTURES);
        startService(context, intent);
    }

    /**
     * The case GETs the study schedule JSON through getSchedulesCardData.
     */
    public static void getSchedulesCard(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_SCHEDULES_CARD);
        startService(context, intent);
    }

    /**
     * Loads in two steps. First it fetches the course items for the phase stored as the selected
     * mission in preferences. Then, if any items came back, it requests their progress through
     * getProgressForItems with a CurriculumProgressCallback. An empty array ends the flow after
     * the first request. A missing "items" key throws JSONException, which is only logged.
     */
    private void fetchCurriculumContent() {
        Log.d(LOGGING_TAG, "Action get curriculum content");
        int selectedMission = userPrefs.getSelectedMission();
        String curriculumContentUrl = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "courses-by-phase/%d.json", selectedMission));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + curriculumContentUrl);

        CookieJsonObjectRequest curriculumContentRequest = new CookieJsonObjectRequest(Request.Method.GET, curriculumContentUrl, null, response -> {
            try {
                // Gson needs the TypeToken subclass to keep the generic List<Item> type at
                // runtime. The cast to List<Item> is unchecked.
                List<Item> items = (List<Item>) new Gson().fromJson(
                        response.getJSONArray("items").toString(),
                        new CourseItemListTypeToken().getType());
                if (items != null && !items.isEmpty()) {
                    getProgressForItems(items, "course", new CurriculumProgressCallback());
                }

                Log.d(LOGGING_TAG, "Success getting curriculum content.");
            } catch (JSONException ex) {
                Log.e(LOGGING_TAG, ex.getLocalizedMessage(), ex);
            }
        }, new AttemptCurriculumErrorListener(2));

        requestQueue.add(curriculumContentRequest);
    }

    /**
     * The case POSTs with no body; ApiServiceResponseListener with 1 handles the reply.
     */
    public static void startFreeTrial(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_START_USER_FREE_TRIAL);
        startService(context, intent);
    }

    /**
     * Returns the id strings for one scope of a stored bookmark list. For "course" it returns each
     * course uid, but only when hasCourses is true. For "lecture" it returns each lecture's long
     * uid as text. Any other scope value gives an empty list.
     */
    private static ArrayList<String> collectScopeIds(Bookmark bookmark, String scopeType) {
        ArrayList<String> ids = new ArrayList<>();

        boolean hasCourses = bookmark.hasCourses();
        switch (scopeType) {
            case "course":
                if (hasCourses) {
                    for (Course course : bookmark.getCourses()) {
                        ids.add(course.getUId());
                    }

                }
                break;

            case "lecture":
                for (Lecture lecture : bookmark.getLectures()) {
                    ids.add(String.valueOf(lecture.getUidLong()));
                }

                break;
        }

        return ids;
    }

    /**
     * The email and password travel in the Intent extras to the worker, which POSTs them as a JSON
     * object with the keys "email" and "password".
     */
    public static void login(Context context, final String email, final String password) {
        new HashMap<String, String>();
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_LOGIN);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_PASSWORD, password);
        startService(context, intent);
    }

    /**
     * Always asks for progress=1. Example: category 8 gives "items?category_id=8&progress=1".
     * TopicsListener gets the service.
     */
    private void fetchItemsByCategory(int categoryId) {
        Log.d(LOGGING_TAG, "Action get items of the category by id " + categoryId);

        String urlItem = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "items?category_id=%d&progress=1", categoryId));

        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlItem);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlItem, null,
                new TopicsListener(ApiService.this),
                new CategoryItemsErrorListener());
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    /**
     * Handled in onHandleWork with a GET to med-subscription. That is a different path from
     * fetchMedicineSubscriptionStatus, which reads user.json.
     */
    public static void checkMedicineSubscriptionStatus(SelvivoApplication context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_CHECK_MEDICINE_SUBSCRIPTION);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * GETs assignment/content/lecture/{uid}. LectureUpdateListener gets the service and the uid.
     * Example: lecture 40 gives "assignment/content/lecture/40".
     */
    private void fetchLectureAssignments(int lectureUid) {

        Log.d(LOGGING_TAG, "Action get lecture assignments");

        String urlForCourse = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "assignment/content/lecture/%s", lectureUid));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlForCourse, null,
                new LectureUpdateListener(ApiService.this, lectureUid),
                new LectureAssignmentErrorListener(1));

        requestQueue.add(jsObjectRequest);

    }

    /**
     * Queues ACTION_QBANK_PREVIOUS_TESTS, which fetches the tests of the given qbank through
     * fetchQbankTests.
     */
    public static void getQbankDetails(int qBankId, FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_QBANK_PREVIOUS_TESTS);
        intent.putExtra(EXTRA_QBANK_ID, qBankId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * The path uses the singular "lecture/". ItemInsertListener gets the service and the lecture
     * id. Example: id 6 gives "lecture/6/learning-objectives".
     */
    private void getLectureLearningObjectives(int lectureId) {

        Log.d(LOGGING_TAG, "Action get lecture learning objectives");

        String url = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "lecture/%d/learning-objectives", lectureId));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + url);

        CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, url, null,
                new ItemInsertListener(ApiService.this, lectureId),
                new ChartErrorListener(0));

        requestQueue.add(jsObjectRequest);

    }

    /**
     * Handled by the card launcher, not by a request built in this class.
     */
    public static void startQbankCard(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_QBANK_CARD);
        startService(context, intent);
    }

    /**
     * GETs lectures/{uid}/notes, the same path that addLectureNote POSTs to. Here the uid is a
     * String, while the assignment lookups take an int.
     */
    private void getLectureNotes(String lectureUid) {

        Log.d(LOGGING_TAG, "Action get lecture notes");

        String urlForCourse = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "lectures/%s/notes", lectureUid));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlForCourse, null,
                new NotesListener(ApiService.this, lectureUid),
                new LectureNotesErrorListener(2));

        requestQueue.add(jsObjectRequest);
    }

    /**
     * The list id and the new title travel as extras; postRenameBookmarkList PUTs the title to
     * that list's URL.
     */
    public static void renameBookmarkList(int listId, Context context, String listTitle) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST_ID, listId);
        intent.putExtra(EXTRA_BOOKMARK_LIST_TITLE, listTitle);
        intent.setAction(ACTION_RENAME_BOOKMARK_LIST);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * GETs the last-activity catalogs. CatalogSyncListener is built with 0 here and with 1 in
     * addBookmarkListRequest.
     */
    private void getLibraryContent() {

        String apiUrlLibrary = ApiRequestUrl.logAndBuild(LOGGING_TAG, "Action get library content", this,
                "institution/catalogs/last-activity");

        Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlLibrary);

        CookieJsonObjectRequest jsonRequest = new CookieJsonObjectRequest(Request.Method.GET, apiUrlLibrary, null,
                new CatalogSyncListener(ApiService.this, 0),
                new LibraryErrorListener(2));

        requestQueue.add(jsonRequest);

    }

    /**
     * The case Base64-encodes this address before sending it.
     */
    public static void resendEmailAddress(Context context, final String emailAddress) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RESEND_EMAIL_ADDRESS);
        intent.putExtra(EXTRA_EMAIL, emailAddress);
        startService(context, intent);
    }

    /**
     * Returns ids that are never positive, for assignments created locally. It takes the smallest
     * stored id, limits it to at most 0 and subtracts one. Examples: a smallest id of -3 gives -4,
     * and a smallest id of 5 gives -1. With no assignment rows, min returns null and the result is
     * 0. An ArrayIndexOutOfBoundsException from the query gives -1.
     */
    public static int nextLocalId(Realm realm) {
        Number max;
        int localId;
        try {
            max = realm.where(Assignment.class).min("id");
            if (max != null) {
                if (max.intValue() > 0) max = 0;
                localId = max.intValue() - 1;

                return localId;
            }

            return 0;

        } catch (ArrayIndexOutOfBoundsException e) {
            return -1;
        }
    }

    /**
     * Fixes the question status to "open". The PUT case passes the scope, the id, this status and
     * the service to QuizRestartListener.
     */
    public static void restartQuizAndGetQuestions(Context context, final String scope, final long scopeId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS);
        intent.putExtra(EXTRA_SCOPE, scope);
        intent.putExtra(EXTRA_SCOPE_ID, scopeId);
        intent.putExtra(EXTRA_QUESTION_STATUS, "open");
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * Used by the nursing configuration action and reads "configuration/subscriptions".
     * SubscriptionConfigListener2 is built with 1 here and with 0 in getSelectedQbankId.
     */
    private void fetchNewSubscriptionConfigurations() {
        String subscriptionConfigurationsUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get new subscription configurations", this, "configuration/subscriptions");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + subscriptionConfigurationsUrl);

        CookieJsonObjectRequest subscriptionRequest = new CookieJsonObjectRequest(Request.Method.GET, subscriptionConfigurationsUrl, null,
                new SubscriptionConfigListener2(ApiService.this, 1),
                new ConfigErrorListener(2));
        requestQueue.add(subscriptionRequest);
    }

    /**
     * The token is later put into the login URL as a raw path segment, without encoding.
     */
    public static void ssoLogin(SSOLoginActivity activity, String token) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_SSO_LOGIN);
        intent.putExtra(EXTRA_TOKEN, token);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Requests progress for a list of items and hands the items and the callback to
     * ItemProgressListener. The query has the same plural scope prefix as buildScopeQuery, but
     * each segment comes from builderOf followed by the item's getIdCast value, and "library" is
     * not rewritten here.
     */
    private void getProgressForItems(List<Item> items, String scope, Observer callback) {

        Log.d(LOGGING_TAG, "Action get progress for lectures and courses without Saving to database");

        String queryList = scope.concat("s?");

        for (Item item : items) {
            queryList = queryList.concat(BookmarkListErrorListener.builderOf("&", scope, "s[]=")
                    .append(item.getIdCast()).toString());
        }

        String lectureProgressUrl = ApiUrls.getTrinityProgressUrl(getApplicationContext(), queryList);
        Log.d(LOGGING_TAG, API_URL_MESSAGE + lectureProgressUrl);

        CookieJsonObjectRequest lectureProgressRequest = new CookieJsonObjectRequest(Request.Method.GET, lectureProgressUrl, null,
                new ItemProgressListener(items, callback),
                new ProgressErrorListener());
        requestQueue.add(lectureProgressRequest);

    }

    /**
     * userId is a String here; setAssignmentOwner adds the "u_" prefix to it. The course id also
     * picks the assignment path URL.
     */
    public static void createAssignment(Context context, int courseId, String dueDate, String userId, String assignmentType) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_COURSE_UID, courseId);
        intent.putExtra(EXTRA_DUE_DATE, dueDate);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_ASSIGNMENT_TYPE, assignmentType);
        intent.setAction(ACTION_ASSIGN_COURSE);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * Adds the filter to curriculum/phases only when it is not empty. TextUtils.isEmpty treats
     * null as empty, so a null filter also keeps the base URL. PhaseResponseListener gets the
     * service.
     */
    private void fetchPhases(String filter) {
        String phasesUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG, "Action get phases", this,
                "curriculum/phases");

        final String url = !TextUtils.isEmpty(filter) ? phasesUrl.concat(filter) : phasesUrl;
        Log.d(LOGGING_TAG, API_URL_MESSAGE + url);


        Request<JSONObject> requestPhases = new CookieJsonObjectRequest(Request.Method.GET, url, null,
                new PhaseResponseListener(ApiService.this),
                new LectureAssignmentErrorListener(0));
        requestPhases.setShouldCache(false);
        requestQueue.add(requestPhases);

    }

    /**
     * The case uses the course uid as the assignment id in the due-date PUT, and a null dueDate is
     * sent as an explicit JSON null.
     */
    public static void updateAssignment(int courseUid, Context context, String dueDate) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_COURSE_UID, courseUid);
        intent.putExtra(EXTRA_DUE_DATE, dueDate);
        intent.setAction(ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE);
        startService(context, intent);
    }

    /**
     * Puts scopeId into "progress/course/%s" exactly as given. The default-locale format only has
     * a %s, so the locale does not change the result.
     */
    private void fetchBookmarkedCoursesProgress(String scopeId) {

        Log.d(LOGGING_TAG, "Action get course progress");

        String courseProgressUrl = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format("progress/course/%s", scopeId));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + courseProgressUrl);

        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.GET, courseProgressUrl, null,
                new de.selvivo.android.service.api.CourseProgressListener(scopeId, 0),
                new BookmarkedItemsErrorListener(3));

        requestQueue.add(request);
    }

    /**
     * Only the URI text travels in the Intent. The worker decodes, scales and encodes the bitmap
     * later on its own thread.
     */
    public static void uploadScannedPhotoAndGetPhrases(final Uri imageUri, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES);
        intent.putExtra(EXTRA_PHOTO, imageUri.toString());
        startService(context, intent);
    }

    /**
     * The ids and the scope go to CourseProgressListener unchanged. That includes "library", even
     * though the query uses "course".
     */
    private void fetchProgressForScope(String scope, List<String> ids) {

        Log.d(LOGGING_TAG, "Action get progress for " + scope);

        String queryList = buildScopeQuery(scope, ids);

        String courseProgressUrl = ApiUrls.getTrinityProgressUrl(getApplicationContext(), queryList);
        Log.d(LOGGING_TAG, API_URL_MESSAGE + courseProgressUrl);

        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.GET, courseProgressUrl, null,
                new CourseProgressListener(ids, scope),
                new CourseProgressErrorListener());

        requestQueue.add(request);

    }

    public static void getUserOnboardingFlow(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_USER_PRE_REGISTERED_FLOW);
        startService(context, intent);
    }

    /**
     * Builds a lecture query with buildScopeQuery and passes the ids and a new empty list to
     * ProgressUpdateListener.
     */
    private void fetchLectureProgress(ArrayList<String> lectureIds) {

        Log.d(LOGGING_TAG, "Action get progress for lectures");

        String queryList = buildScopeQuery("lecture", lectureIds);

        String courseProgressUrl = ApiUrls.getTrinityProgressUrl(getApplicationContext(), queryList);
        Log.d(LOGGING_TAG, API_URL_MESSAGE + courseProgressUrl);
        ArrayList<Long> dataList = new ArrayList<>();

        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.GET, courseProgressUrl, null,
                new ProgressUpdateListener(lectureIds, dataList),
                new ApiErrorListener(2));

        requestQueue.add(request);
    }

    /**
     * The case PUTs with no body to opt-in.
     */
    public static void putUserOptin(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_PUT_USER_OPTIN);
        startService(context, intent);
    }

    /**
     * GETs the recent tests of one qbank. QbankTestResponseListener is built with 1 here and with
     * 0 in the course-author case.
     */
    private void fetchQbankTests(int qbankId) {
        Log.d(LOGGING_TAG, "Action get qbank tests");

        String url = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "qbanks/%d/tests?l=5&exclude_hidden_results=1t", qbankId));

        Log.d(LOGGING_TAG, API_URL_MESSAGE + url);

        CookieJsonObjectRequest jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, url, null,
                new QbankTestResponseListener(ApiService.this, 1),
                new AuthorsAndTestsErrorListener(2));

        requestQueue.add(jsObjectRequest);
    }

    /**
     * enqueueWork can throw IllegalStateException when the app is not allowed to start background
     * work. The catch logs it and posts ActiveMedicineSubscriptionEvent, so subscribers get an
     * event on that path too. When queued, the action runs fetchMedicineSubscriptionStatus.
     */
    public static void checkUserTrialStatus(final Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_CHECK_USER_TRIAL_STATUS);
        try {
            startService(context, intent);
        } catch (IllegalStateException e) {
            Log.w(LOGGING_TAG, "Not allowed to start service Intent in background", e);
            EventBus.getDefault().post(new ActiveMedicineSubscriptionEvent());
        }
    }

    /**
     * The comment text goes to CommentEditListener, and the JSON string becomes the POST body.
     */
    public static void addLectureComment(Context context, String commentToAdd, String commentJson, String lectureUid) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ADD_COMMENT);
        intent.putExtra(EXTRA_LECTURE_COMMENT, commentToAdd);
        intent.putExtra(EXTRA_LECTURE_COMMENT_JSON, commentJson);
        intent.putExtra(EXTRA_LECTURE_UID, lectureUid);
        startService(context, intent);
    }

    /**
     * Runs the request directly on an existing service instance without queueing an Intent. The
     * instance must already have its injected fields set.
     */
    public static void requestMedicineSubscriptionStatus(ApiService service) {
        service.fetchMedicineSubscriptionStatus();
    }

    /**
     * GETs the study schedule JSON. RateLimitResponseListener handles the reply and
     * ScheduleCardErrorListener handles failures.
     */
    private void getSchedulesCardData() {
        String apiUrlCard = ApiRequestUrl.logAndBuild(LOGGING_TAG, "Action get schedules card", this,
                "app/study-shedules.json");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlCard);

        CookieJsonObjectRequest scheduleCardRequest = new CookieJsonObjectRequest(Request.Method.GET, apiUrlCard, null,
                new RateLimitResponseListener(),
                new ScheduleCardErrorListener());
        requestQueue.add(scheduleCardRequest);
    }

    /**
     * Has the same name as the private worker method; only the Context parameter tells the two
     * apart. The note JSON becomes the request body, and the note text goes to the listener.
     */
    public static void addLectureNote(Context context, String noteToAdd, String noteJson, String lectureID) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ADD_NOTE);
        intent.putExtra(EXTRA_LECTURE_NOTE, noteToAdd);
        intent.putExtra(EXTRA_LECTURE_NOTE_JSON, noteJson);
        intent.putExtra(EXTRA_LECTURE_UID, lectureID);
        startService(context, intent);
    }

    /**
     * The case POSTs an activation for this assignment id on behalf of the user id.
     */
    public static void requestAssignCategory(int assignmentId, FragmentActivity activity, int userId) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_ACTIVATE_ASSIGNMENT);
        intent.putExtra(EXTRA_ITEM_ID, assignmentId);
        intent.putExtra(EXTRA_USER_ID, userId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Rewrites the phase order in Realm from a server list. Every stored phase is first set to
     * order -1, so a phase missing from the new list keeps -1. Top-level phases then get their
     * list index as order, and each child gets its index within its parent, so the same order
     * values appear at each level. Reads use mRealm and writes use realmIO, which needs an open
     * write transaction.
     */
    public static void syncPhases(ApiService service, Realm mRealm, List<Phase> phases, Realm realmIO) {
        for (Phase existingPhase : mRealm.where(Phase.class).findAll()) {
            existingPhase.setOrder(-1);
            realmIO.copyToRealmOrUpdate(existingPhase);
        }

        // Example: a server list [A, B] where B has children [C, D] gives A=0, B=1, C=0 and D=1,
        // and B's stored children become exactly [C, D].
        for (int i = 0; i < phases.size(); i++) {
            Phase existingPhase = upsertPhase(phases.get(i), realmIO, i);

            // When the incoming child list is null this block is skipped. When it is empty, the
            // stored child list is cleared.
            if (phases.get(i).getPhases() != null) {
                ArrayList<Phase> childPhases = new ArrayList<>();
                for (int j = 0; j < phases.get(i).getPhases().size(); j++) {
                    Phase existingChild = upsertPhase(phases.get(i).getPhases().get(j), realmIO, j);
                    childPhases.add(existingChild);
                }

                existingPhase.getPhases().clear();
                existingPhase.getPhases().addAll(childPhases);
            }
        }
    }

    /**
     * Built with getEnglishApiUrl, not getLatestApiUrl. postSelectedQbankId writes the same
     * qbank/chosen path with PUT.
     */
    private void getSelectedQbankId() {

        Log.d(LOGGING_TAG, "Action get selected qbank id ");

        String urlForSelectedBankId = ApiUrls.getEnglishApiUrl("qbank/chosen");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForSelectedBankId);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.GET, urlForSelectedBankId, null,
                new SubscriptionConfigListener2(ApiService.this, 0),
                new ConfigErrorListener(1));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    /**
     * Both ids travel as ints, and getCatalogs decides from their zero values which query to send.
     */
    public static void getCatalogs(int catalogId, Context context, int categoryId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_CATALOGS);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        startService(context, intent);
    }

    /**
     * Parses the "lectures" array into items and, if any exist, requests their progress with a
     * LectureProgressCallback. A missing key throws JSONException, which is logged. The success
     * line after it is logged in either case.
     */
    public static void handleRecommendedLectures(ApiService service, JSONObject response) {
        try {
            List<Item> lectures = (List<Item>) new Gson().fromJson(response.getJSONArray("lectures").toString(),
                    new ItemListTypeTokenThree().getType());
            if (lectures != null && !lectures.isEmpty()) {
                service.getProgressForItems(lectures, "lecture", new LectureProgressCallback());
            }
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
        }
        Log.d(LOGGING_TAG, "Successfully got recommended lectures list.");
    }

    /**
     * Example path: "configuration/subscription/medicine-subscription.json".
     * SubscriptionConfigListener gets the service.
     */
    private void fetchSubscriptionConfigurations() {
        Log.d(LOGGING_TAG, "Action get subscription configurations");
        final String subscriptionConfigurationsUrl = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "configuration/subscription/%s.json", "medicine-subscription"));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + subscriptionConfigurationsUrl);

        CookieJsonObjectRequest subscriptionRequest = new CookieJsonObjectRequest(Request.Method.GET, subscriptionConfigurationsUrl, null,
                new SubscriptionConfigListener(ApiService.this),
                new SubscriptionConfigErrorListener(0));
        requestQueue.add(subscriptionRequest);
    }

    /**
     * The case sends both ids to fetchCategories, which leaves category_id out when it is 0.
     */
    public static void getCategories(int catalogId, Context context, int categoryId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_CATEGORIES);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        startService(context, intent);
    }

    /**
     * Queues the bookmarked-lectures request before the bookmarked-courses request. The responses
     * can still arrive in either order.
     */
    public static void fetchBookmarks(ApiService service) {
        service.fetchBookmarkedLectures();
        service.fetchBookmarkedCourses();
    }

    /**
     * GETs the user's medicine topic file. UserMedicineTopicListener gets the service and the
     * topic id.
     */
    private void fetchSelectedTopic(String topicId) {

        String medicineTopicUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get selected topic by the user", this, "user-med-topic.json");

        Log.d(LOGGING_TAG, API_URL_MESSAGE + medicineTopicUrl);

        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.GET, medicineTopicUrl, null,
                new UserMedicineTopicListener(ApiService.this, topicId),
                new TopicErrorListener(2));

        requestQueue.add(request);
        // A second, separate request. It does not wait for the topic response.
        getSelectedQbankId();
    }

    /**
     * Queues ACTION_GET_CATEGORIES_PROGRESS, which calls fetchCategoriesProgress with both ids.
     */
    public static void requestExamPreparationCatalogs(int catalogId, FragmentActivity activity, int categoryId) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_GET_CATEGORIES_PROGRESS);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_CATALOG_ID, catalogId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * First step of the removal: POSTs grant_type "session" to get a one-time token. Only a
     * response with an access_token goes on to sendRemoveSpacedRepetitionQuestion. A successful
     * response without the key ends the flow quietly. The lambda captures the question id.
     */
    private void requestRemoveSpacedRepetitionQuestion(int mQuestionId) {
        String urlToken = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get remove spaced repetition question", this, "auth/token/one-time");

        Log.d(LOGGING_TAG, "API url: " + urlToken);

        JSONObject json = new JSONObject();
        try {
            json.put("grant_type", "session");
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage());
        }

        Request<JSONObject> jsObjectRequestToken = new CookieJsonObjectRequest(Request.Method.POST, urlToken, json,
                response -> {
                    if (response.has("access_token")) {
                        try {
                            sendRemoveSpacedRepetitionQuestion(mQuestionId, response.getString("access_token"));
                        } catch (JSONException e) {
                            Log.e(LOGGING_TAG, e.getLocalizedMessage());
                        }
                    }
                },
                new TokenErrorListener(3));

        jsObjectRequestToken.setShouldCache(false);

        requestQueue.add(jsObjectRequestToken);
    }

    /**
     * The case sends a DELETE to the assignment URL for this id.
     */
    public static void deactivateCategory(int assignmentId, FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_DEACTIVATE_ASSIGNMENT);
        intent.putExtra(EXTRA_ITEM_ID, assignmentId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Second step of the removal. It sets a JSON content type, an X-Auth bearer header with the
     * token, a fixed agent header and any custom cookies, then sends a HeaderStringRequest to the
     * spaced repetition question URL. Example: question 15 gives
     * "sc/spaced_repetition/question?question_id=15&update_count=true".
     */
    private void sendRemoveSpacedRepetitionQuestion(int mQuestionId, String token) {
        Log.d(LOGGING_TAG, "Action remove spaced repetition question");

        String urlSR = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "sc/spaced_repetition/question?question_id=%d&update_count=true", mQuestionId));

        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlSR);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("access_token", token);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage());
        }

        Map<String, String> map = new ArrayMap<>();
        map.put("Content-type", "application/json");
        map.put("X-Auth", "Bearer " + token);
        map.put("User-Agent", "com.example.app/27.2.1 (234)");
        // The cookie store returns a pending result that is read with get(). Any exception is
        // logged, and the request continues with only the three fixed headers.
        try {
            map.putAll((Map<String, String>) this.cookieStore.getCustomCookies().get());
        } catch (Exception e) {
            Log.e(LOGGING_TAG, "Could not set custom cookies.", e);
        }

        Request<JSONObject> request = new HeaderStringRequest(urlSR, new SRQuestionRemoveListener(),
                new RemoveQuestionErrorListener(), map);

        request.setShouldCache(false);

        requestQueue.add(request);
    }

    /**
     * Queues ACTION_COURSE_ASSIGNMENTST, which fetches the assignments attached to the course.
     */
    public static void requestAssignmentStatus(int courseUid, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_COURSE_UID, courseUid);
        intent.setAction(ACTION_COURSE_ASSIGNMENTST);
        startService(context, intent);
    }

    /**
     * Marks every stored catalog inactive, then upserts each catalog from the server list with its
     * index as the order and adds the managed copy to mCategories. Catalogs missing from the new
     * list stay inactive. New catalogs are set active explicitly. Catalogs with sub-categories get
     * their child list refreshed and their whole subtree written through
     * updateCategoriesRecursively. Needs open write transactions on mRealm and realmIO.
     */
    public static void syncCategories(ApiService service, Realm mRealm, List<Catalog> categories, RealmList<Catalog> mCategories, Realm realmIO) {
        for (Catalog existingCategory : mRealm.where(Catalog.class).sort("order").findAll()) {
            existingCategory.setActive(false);
            mRealm.copyToRealmOrUpdate(existingCategory);
        }

        for (int i = 0; i < categories.size(); i++) {
            Catalog category = categories.get(i);
            Catalog existingCategory = realmIO.where(Catalog.class).equalTo("uid", Integer.valueOf(category.getUid())).findFirst();
            if (existingCategory != null) {
                existingCategory.update(category, i);
                realmIO.copyToRealmOrUpdate(existingCategory);

            } else {
                category.setOrder(i);
                category.setActive(true);
                existingCategory = realmIO.copyToRealmOrUpdate(category);
            }
            mCategories.add(existingCategory);

            if (category.getCategories() != null && !category.getCategories().isEmpty()) {
                existingCategory.updateCategories(category.getCategories());
                mRealm.copyToRealmOrUpdate(existingCategory);
                updateCategoriesRecursively(category.getCategories(), mRealm);
            }
        }
    }

    /**
     * The same one-time token step as the question removal, but a token in the response leads to
     * postResetSpacedRepetitionDesk.
     */
    private void requestResetToken() {
        String apiUrlToken = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get reset spaced repetition desk ", this, "auth/token/one-time");

        Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlToken);

        JSONObject json = new JSONObject();
        try {
            json.put("grant_type", "session");
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage());
        }

        Request<JSONObject> jsObjectRequestToken = new CookieJsonObjectRequest(Request.Method.POST, apiUrlToken, json,
                response -> {
                    if (response.has("access_token")) {
                        try {
                            postResetSpacedRepetitionDesk(response.getString("access_token"));
                        } catch (JSONException e) {
                            Log.e(LOGGING_TAG, e.getLocalizedMessage());
                        }
                    }
                },
                new HttpCallback(2));
        jsObjectRequestToken.setShouldCache(false);

        requestQueue.add(jsObjectRequestToken);
    }

    /**
     * The case POSTs the fixed attempt body for this qbank through postQbankAttempt.
     */
    public static void createTestAttempt(int qbankId, FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_QBANK_CREATE_ATTEMPT);
        intent.putExtra(EXTRA_QBANK_ID, qbankId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Calls the private list reload on the given instance without queueing an Intent.
     */
    public static void runBookmarkListFetch(ApiService service) {
        service.fetchBookmarkLists();
    }

    /**
     * Sends the token in the JSON body, while the question removal sends it in a header.
     * MultiResponseListener with 2 handles the reply.
     */
    private void postResetSpacedRepetitionDesk(String token) {

        String resetApiUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get reset spaced repetition desk ", this, "quiz/spaced-repetition?action=reset&user=me");

        Log.d(LOGGING_TAG, API_URL_MESSAGE + resetApiUrl);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("access_token", token);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage());
        }

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, resetApiUrl, jsonRequest,
                new MultiResponseListener(2),
                new ComputableErrorListener(3));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    /**
     * The uid is stored as an int under the shared "lectureComment" key, and the case reads it
     * with getIntExtra.
     */
    public static void getDeleteComment(int commentUid, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_DELETE_COMMENT);
        intent.putExtra(EXTRA_COMMENT_ID, commentUid);
        startService(context, intent);
    }

    /**
     * Fills a stored bookmark list from the server response and then asks for the progress of what
     * it holds. "courses" and "lectures" are each handled only when present: courses are reduced
     * with toCourses, and lectures are taken from each item. The ids are read back from the
     * bookmark after the update, so the progress request covers its current content. Uses its own
     * Realm instance, closed by try-with-resources.
     */
    public static void handleBookmarkList(ApiService service, int listId, JSONObject response) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The list is matched by its id, and the rest of the method expects a row to be found.
            Bookmark bookmark = realm
                    .where(Bookmark.class)
                    .equalTo("id", Integer.valueOf(listId))
                    .findFirst();
            if (response.has("courses")) {
                List<Item> items = (List<Item>) new Gson().fromJson(
                        response.get("courses").toString(),
                        new ItemListTypeTokenOne().getType());

                bookmark.updateCourses(toCourses(items));

                service.fetchProgressForScope("course", collectScopeIds(bookmark, "course"));

            }
            if (response.has("lectures")) {
                List<Item> items = (List<Item>) new Gson().fromJson(
                        response.get("lectures").toString(),
                        new ItemListTypeTokenTwo().getType());

                ArrayList<Lecture> lectures = new ArrayList<>();
                for (Item item : items) {
                    lectures.add(item.getLecture());
                }

                bookmark.updateLectures(lectures);

                service.fetchLectureProgress(collectScopeIds(bookmark, "lecture"));
            }
        } catch (JSONException e) {
            Log.d(LOGGING_TAG, "Error while getting bookmark list : " + e.getLocalizedMessage());
        }
    }

    /**
     * POSTs a new assignment for one user. Example: course 12, user "42" and type "course" give
     * {"content_type":"course","course_id":12,"student_and_group_ids":"u_42","target_date":dueDate}.
     * A JSONException is printed and the partly filled body is still sent.
     */
    private void setAssignmentOwner(String dueDate, int courseUid, String userId, String assignmentType) {
        Log.d(LOGGING_TAG, "Action set assignment to course");

        String urlForCourse = ApiUrls.getAssignmentPathUrl(courseUid, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        JSONObject json = new JSONObject();
        try {
            json.put("content_type", assignmentType);
            json.put("course_id", courseUid);
            json.put("student_and_group_ids", "u_" + userId);
            json.put("target_date", dueDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, urlForCourse, json,
                new CourseAssignedListener(),
                new CatalogsErrorListener(2));

        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    /**
     * The uid is stored as an int under EXTRA_LECTURE_NOTE, and the delete case reads it with
     * getIntExtra.
     */
    public static void getDeleteNote(int noteID, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_DELETE_NOTE);
        intent.putExtra(EXTRA_LECTURE_NOTE, noteID);
        startService(context, intent);
    }

    /**
     * Passes id 0 to getBookmarkListUrl for the create call, while the other list calls pass the
     * real list id. The title goes in the body under "title".
     */
    private void addBookmarkListRequest(String listTitle) {

        Log.d(LOGGING_TAG, "Action add bookmark list");

        String urlForAddBookmarkList = ApiUrls.getBookmarkListUrl(0, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForAddBookmarkList);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("title", listTitle);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
        }

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, urlForAddBookmarkList, jsonRequest,
                new CatalogSyncListener(ApiService.this, 1),
                new LibraryErrorListener(3));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    // Sends learn progress for continuous play
    private void postLearnProgress(String learnProgressId, HashMap<String, String> params) {

        // The parameter map built in the send-learn-progress case goes into a ParamStringRequest,
        // and the learn progress id goes to LearnProgressListener.
        String courseProgressUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action send learn progress for the lecture", this, "player/progress");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + courseProgressUrl);

        ParamStringRequest learnProgressRequest = new ParamStringRequest(courseProgressUrl, new LearnProgressListener(learnProgressId),
                new LearnProgressCallbacks(3), params);
        requestQueue.add(learnProgressRequest);
    }

    /**
     * Stores the local comment id as a String under the shared "lectureComment" key.
     */
    public static void editComment(Context context, String commentToEdit) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_EDIT_COMMENT);
        intent.putExtra(EXTRA_COMMENT_ID, commentToEdit);
        startService(context, intent);
    }

    /**
     * Adds an item to a bookmark list or removes it, depending on shouldDelete.
     * AssignmentsResponseListener gets the service, and CommentDeleteListener with 4 handles
     * failures.
     */
    private void postBookmarkItem(String scope, int bookmarkListId, int itemId, boolean shouldDelete) {
        Log.d(LOGGING_TAG, "Action add bookmark list");

        String urlForCourse = ApiUrls.getLatestApiUrl(getApplicationContext(),
                String.format(Locale.US, "bookmarked/%s/%d/%d", scope, itemId, bookmarkListId));
        int method;
        // A true flag sends POST and false sends DELETE. Example URL: scope "courses", item 12 and
        // list 3 give "bookmarked/courses/12/3", with the item id before the list id.
        if (shouldDelete) {
            method = Request.Method.POST;
        } else {
            method = Request.Method.DELETE;
        }

        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse + " method:" + method);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(method, urlForCourse, null,
                new AssignmentsResponseListener(ApiService.this, 1),
                new CommentDeleteListener(4));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);

    }

    /**
     * PUTs {"qbank_id": id} to the same qbank/chosen path that getSelectedQbankId reads. Example:
     * id 7 sends {"qbank_id":7}.
     */
    private void postSelectedQbankId(int qBankId) {

        Log.d(LOGGING_TAG, "Action set selected qbank id ");

        String urlForSelectedBankId = ApiUrls.getEnglishApiUrl("qbank/chosen");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForSelectedBankId);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("qbank_id", qBankId);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage());
        }

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.PUT, urlForSelectedBankId, jsonRequest,
                new ApiResponseLogger(),
                new QbankCategoriesErrorListener(2));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);

    }

    /**
     * Stores the local note id as a String; postEditNote looks the note up by that id.
     */
    public static void editNote(Context context, String noteToEdit) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_EDIT_NOTE);
        intent.putExtra(EXTRA_LECTURE_NOTE, noteToEdit);
        startService(context, intent);
    }

    /**
     * On success it posts BookmarkListDeletedEvent and then reloads all lists, so subscribers hear
     * of the deletion before the refreshed lists arrive.
     */
    private void postDeleteBookmarkList(int bookmarkListId) {

        Log.d(LOGGING_TAG, "Action delete selected bookmark list");

        String urlForCourse = ApiUrls.getBookmarkListUrl(bookmarkListId, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.DELETE, urlForCourse, null,
                response -> {

                    Bookmark bookmark = (Bookmark) new Gson().fromJson(response.toString(), Bookmark.class);

                    EventBus.getDefault().post(new BookmarkListDeletedEvent());

                    fetchBookmarkLists();
                },
                new SingleQuestionListener(2));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);
    }

    /**
     * The title travels as an extra, and addBookmarkListRequest POSTs it.
     */
    public static void createBookmarkList(final Context context, final String bookmarkListTitle) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST_TITLE, bookmarkListTitle);
        intent.setAction(ACTION_ADD_BOOKMARK_LIST);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    public static void getExamPreparationCatalogs(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_EXAM_PREPARATION_CATALOGS);
        startService(context, intent);
    }

    /**
     * GETs all bookmarked courses. BookmarkedCoursesResponseListener gets the service.
     */
    private void fetchBookmarkedCourses() {

        String bookmarkedCourses = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get all bookmarked courses", this, "bookmarked/courses");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + bookmarkedCourses);

        CookieJsonObjectRequest jsonRequest = new CookieJsonObjectRequest(Request.Method.GET, bookmarkedCourses, null,
                new BookmarkedCoursesResponseListener(ApiService.this),
                new u1_2(2));

        requestQueue.add(jsonRequest);

    }

    /**
     * The item id comes before the list id in the URL that postBookmarkItem builds.
     */
    public static void addItemToBookmarkList(final Context context, boolean shouldDelete, String bookmarkScope, int bookmarkListId, int bookmarkListItemId) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_ADD_ITEM_TO_BOOKMARK_LIST);
        intent.putExtra(EXTRA_BOOKMARK_LIST_ID, bookmarkListId);
        intent.putExtra(EXTRA_ITEM_ID, bookmarkListItemId);
        intent.putExtra(EXTRA_POST_ITEM_TO_BOOKMARK_LIST, shouldDelete);
        intent.putExtra(EXTRA_BOOKMARK_ITEM_SCOPE, bookmarkScope);
        startService(context, intent);
    }

    /**
     * The list must hold id strings. The case casts it to List<String> and passes it with the
     * scope to fetchProgressForScope.
     */
    public static void getProgress(Context context, ArrayList<?> items, String scope) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_PROGRESS);
        intent.putExtra(EXTRA_ITEMS, items);
        intent.putExtra(EXTRA_SCOPE, scope);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * GETs all bookmarked lectures. BookmarkedLectureResponseListener gets the service and 1.
     */
    private void fetchBookmarkedLectures() {

        String bookmarkedLectures = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action get all bookmarked lectures", this, "bookmarked/lectures");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + bookmarkedLectures);

        CookieJsonObjectRequest jsonRequest = new CookieJsonObjectRequest(Request.Method.GET, bookmarkedLectures, null,
                new BookmarkedLectureResponseListener(ApiService.this, 1),
                new BookmarkedItemsErrorListener(4));

        requestQueue.add(jsonRequest);

    }

    /**
     * Has the same name as the private fetch; this static one only queues the Intent.
     */
    public static void fetchCourseProperties(int courseUid, FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.putExtra(EXTRA_COURSE_UID, courseUid);
        intent.setAction(ACTION_COURSE_PROPERTIES);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Stores the ids as a String under EXTRA_SCOPE_ID, and the case reads them back with
     * getStringExtra.
     */
    public static void requestCourseStatus(FragmentActivity activity, String bookmarkedCourseIds) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_GET_PROGRESS_FOR_BOOKMARKED_COURSES);
        intent.putExtra(EXTRA_SCOPE_ID, bookmarkedCourseIds);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Reloads every bookmark list. It is reached from the bookmarks action, from
     * runBookmarkListFetch and after a list is deleted.
     */
    private void fetchBookmarkLists() {

        String bookmarkListsUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG, "Action get all bookmarks", this,
                "bookmark/lists");
        Log.d(LOGGING_TAG, API_URL_MESSAGE + bookmarkListsUrl);

        CookieJsonObjectRequest jsonRequest = new CookieJsonObjectRequest(Request.Method.GET, bookmarkListsUrl, null,
                new LectureListener(ApiService.this),
                new CurriculumErrorListener(0));

        requestQueue.add(jsonRequest);

    }

    public static void getCurriculumList(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_CURRICULUM_LIST);
        startService(context, intent);
    }

    /**
     * Queues ACTION_GET_QBANK_ID, which reads the chosen qbank.
     */
    public static void requestQbankData(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_QBANK_ID);
        startService(context, intent);
    }

    /**
     * The success listener is passed as a method reference to the onResponse of a new
     * BookmarkListRenameListener. The new title goes in the body under "title".
     */
    private void postRenameBookmarkList(int bookmarkListId, String bookmarkListTitle) {
        Log.d(LOGGING_TAG, "Action rename bookmark list");

        String urlForCourse = ApiUrls.getBookmarkListUrl(bookmarkListId, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("title", bookmarkListTitle);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
        }

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.PUT, urlForCourse, jsonRequest,
                new sync.BookmarkListRenameListener()::onResponse,
                new RenameAssignmentsErrorListener(0));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);

    }

    /**
     * The case sends a DELETE to that list's URL and reloads all lists on success.
     */
    public static void deleteBookmarkList(int bookmarkListId, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_BOOKMARK_LIST_ID, bookmarkListId);
        intent.setAction(ACTION_DELETE_BOOKMARK_LIST);
        startService(context, intent);
    }

    /**
     * Queues ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS, which calls fetchItemsByCategory.
     */
    public static void requestExamItemsByCategory(int categoryId, FragmentActivity activity) {
        Intent intent = new Intent(activity, ApiService.class);
        intent.setAction(ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        enqueueWork(activity, ApiService.class, JOB_ID, intent);
    }

    /**
     * Reads user.json with caching off. It is reached from the trial-status action and from
     * requestMedicineSubscriptionStatus.
     */
    private void fetchMedicineSubscriptionStatus() {
        String medicineSubscriptionUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                "Action medicine subscription status", this, "user.json");

        Log.d(LOGGING_TAG, API_URL_MESSAGE + medicineSubscriptionUrl);

        Request<JSONObject> mSubscriptionRequest = new CookieJsonObjectRequest(Request.Method.GET, medicineSubscriptionUrl, null,
                new AccessStateListener(ApiService.this),
                new j0_2(1));
        mSubscriptionRequest.setShouldCache(false);
        requestQueue.add(mSubscriptionRequest);

    }

    /**
     * The request limit is fixed at 10 here. The content resolver comes back through
     * getSerializableExtra, so it has to travel as a Serializable.
     */
    public static void getAssignments(final Context context, int pageNumber, String sort, String type, String status, String sortOrder, final ItemsContentResolver contentResolverAssignments) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_ASSIGNMENTS);
        intent.putExtra(EXTRA_PAGE_NUMBER, pageNumber);
        intent.putExtra(EXTRA_REQUEST_LIMIT, 10);
        intent.putExtra(EXTRA_SORT, sort);
        intent.putExtra(EXTRA_STATUS, status);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_SORT_ORDER, sortOrder);
        intent.putExtra(EXTRA_ASSIGNMENTS_CONTENT_RESOLVER, contentResolverAssignments);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * Reads the stored progress on the caller's thread and copies the lecture uid, the second and
     * the time into the Intent as strings. Realm objects belong to the thread that loaded them, so
     * the worker cannot use this one. The Realm instance is closed before the work is queued.
     * Example: a second value of 125 is sent as "125".
     */
    public static void sendLearnProgress(Context context, String learnProgressId) {
        Intent intent = new Intent(context, ApiService.class);
        try (Realm realm = Realm.getDefaultInstance()) {
            LearnProgress learnProgress = LearnProgress.getLearnProgress(realm, learnProgressId);
            intent.setAction(ACTION_SEND_LEARN_PROGRESS);
            intent.putExtra(EXTRA_LEARN_PROGRESS, learnProgressId);
            intent.putExtra(EXTRA_LEARN_PROGRESS_LECTURE_ID, learnProgress.getLectureUId());
            intent.putExtra(EXTRA_LEARN_PROGRESS_SECOND, String.valueOf(learnProgress.getSecond()));
            intent.putExtra(EXTRA_LEARN_PROGRESS_TIME, String.valueOf(learnProgress.getTime()));
        }
        startService(context, intent);
    }

    /**
     * Example: assignment 9 for user 42 POSTs
     * {"content_type":"catalog_category","student_and_group_ids":"u_42"} to the assignment URL.
     * The user id is an int here and a String in setAssignmentOwner.
     */
    private void postActivateAssignment(int itemId, int userId) {

        Log.d(LOGGING_TAG, "Action activate assignment " + itemId);

        String urlForassignment = ApiUrls.getAssignmentUrl(itemId, getApplicationContext());
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForassignment);

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("content_type", "catalog_category");
            jsonRequest.put("student_and_group_ids", "u_" + userId);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage());
        }

        Request<JSONObject> jsObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, urlForassignment, jsonRequest,
                new AssignmentActivationListener(),
                new ApiErrorListener(1));
        jsObjectRequest.setShouldCache(false);

        requestQueue.add(jsObjectRequest);

    }

    /**
     * calendarEndDate is placed straight after task_type with no separator, so it must bring its
     * own "&name=" prefix or be empty. A null value appears in the URL as the text "null".
     */
    public static void getAssignmentsChart(int timeOffset, int taskType, Context context, String calendarEndDate) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_ASSIGNMENTS_CHART);
        intent.putExtra(EXTRA_END_DAY, calendarEndDate);
        intent.putExtra(EXTRA_TIME_OFFSET, timeOffset);
        intent.putExtra(EXTRA_TASK_TYPE, taskType);
        startService(context, intent);
    }

    /**
     * The lecture uid travels as an int; fetchLectureAssignments puts it into the path.
     */
    public static void getLectureAssignmentsById(int lectureUid, Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.putExtra(EXTRA_LECTURE_UID, lectureUid);
        intent.setAction(ACTION_LECTURE_ASSIGNMENTS);
        startService(context, intent);
    }

    /**
     * Works like addLectureNote but for comments. It parses the caller's JSON, logs a failure and
     * sends a null body in that case, and gives the comment text to CommentEditListener.
     */
    private void postLectureComment(final String commentLecture, String commentJsonLecture, final String lectureUidComment) {
        Log.d(LOGGING_TAG, "Action add comment");
        Context applicationContext = getApplicationContext();
        String urlForCourse = ApiUrls.getLatestApiUrl(applicationContext,
                String.format(Locale.US, "lectures/%s/comments", lectureUidComment));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + urlForCourse);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        gsonBuilder.create();
        JSONObject object;
        try {
            object = new JSONObject(commentJsonLecture);
        } catch (JSONException e) {
            Log.e(LOGGING_TAG, e.getLocalizedMessage(), e);
            object = null;
        }
        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.POST, urlForCourse, object,
                new CommentEditListener(ApiService.this, commentLecture),
                new QuizQuestionsErrorListener(1));

        requestQueue.add(request);

    }

    public static void getAssignmentsChartNotification(Context context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION);
        startService(context, intent);
    }

    /**
     * Queues the fetch of configuration/subscriptions.
     */
    public static void getNursingSubscriptionConfigurations(SelvivoApplication context) {
        Intent intent = new Intent(context, ApiService.class);
        intent.setAction(ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS);
        enqueueWork(context, ApiService.class, JOB_ID, intent);
    }

    /**
     * Runs on the JobIntentService background thread, one queued Intent at a time. Each case reads
     * its extras, builds a URL and queues a Volley request or calls a helper. No case waits for a
     * response, so each work item ends as soon as its request is queued. A null intent or action
     * is ignored, and an unknown action throws.
     */
    @Override
    protected final void onHandleWork(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_GET_BOOKMARK_LIST: {
                    int bookmarkId = intent.getIntExtra(EXTRA_BOOKMARK_LIST, 0);
                    String url = ApiUrls.getBookmarkListUrl(bookmarkId, getApplicationContext());
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + url);
                    // The response lambda calls handleBookmarkList with this service, so progress
                    // requests can follow on the same instance.
                    CookieJsonObjectRequest bookmarkListJsonRequest = new CookieJsonObjectRequest(Request.Method.GET, url, null,
                            response -> handleBookmarkList(this, bookmarkId, response), new BookmarkListErrorListener());

                    requestQueue.add(bookmarkListJsonRequest);
                    break;
                }
                case ACTION_EDIT_NOTE:
                    postEditNote(intent.getStringExtra(EXTRA_LECTURE_NOTE));
                    break;
                case ACTION_RENAME_BOOKMARK_LIST:
                    postRenameBookmarkList(intent.getIntExtra(EXTRA_BOOKMARK_LIST_ID, 0),
                            intent.getStringExtra(EXTRA_BOOKMARK_LIST_TITLE));
                    break;
                case ACTION_GET_PHASES:
                    fetchPhases(intent.getStringExtra("filter"));
                    break;
                case ACTION_LECTURE_ASSIGNMENTS:
                    fetchLectureAssignments(intent.getIntExtra(EXTRA_LECTURE_UID, 0));
                    break;
                case ACTION_LIBRARY_CONTENT:
                    getLibraryContent();
                    break;
                // ChartLogoutListener and LogoutErrorListener are also used in the assignments
                // chart case; only the integers passed differ (1 and 2 here, 0 and 1 there).
                case ACTION_LOGOUT: {
                    String logoutUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG, "requesting logout ", this,
                            "logout.json");
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + logoutUrl);

                    CookieJsonObjectRequest logoutJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            logoutUrl,
                            null,
                            new ChartLogoutListener(1),
                            new LogoutErrorListener(2));

                    requestQueue.add(logoutJsonRequest);
                    break;
                }
                case ACTION_PUT_USER_OPTIN: {
                    String urlOptIn = ApiRequestUrl.logAndBuild(LOGGING_TAG, "Action user Opt in", this,
                            "opt-in");
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + urlOptIn);

                    // A PUT with no body and caching off.
                    Request<JSONObject> putUserOptin = new CookieJsonObjectRequest(Request.Method.PUT, urlOptIn, null,
                            new OptInListener(),
                            new TokenErrorListener(2));
                    putUserOptin.setShouldCache(false);
                    requestQueue.add(putUserOptin);
                    break;
                }
                case ACTION_SUBSCRIPTION_CONFIGURATIONS:
                    fetchSubscriptionConfigurations();
                    break;
                case ACTION_COURSE_PROPERTIES:
                    fetchCourseProperties(intent.getIntExtra(EXTRA_COURSE_UID, 0));
                    break;
                case ACTION_ADD_NOTE:
                    addLectureNote(intent.getStringExtra(EXTRA_LECTURE_NOTE), intent.getStringExtra(EXTRA_LECTURE_NOTE_JSON),
                            intent.getStringExtra(EXTRA_LECTURE_UID));
                    break;
                // Calls the same user.json fetch that requestMedicineSubscriptionStatus uses.
                case ACTION_CHECK_USER_TRIAL_STATUS:
                    fetchMedicineSubscriptionStatus();
                    break;
                case ACTION_SEARCH_FOR_PHRASES:
                    fetchPhrases((PhrasesResponse) intent.getSerializableExtra(EXTRA_PHRASES_RESPONSE),
                            intent.getIntExtra(EXTRA_PHRASES_RESPONSE_PAGE, 0));
                    break;
                case ACTION_DELETE_BOOKMARK_LIST:
                    postDeleteBookmarkList(intent.getIntExtra(EXTRA_BOOKMARK_LIST_ID, 0));
                    break;
                // URL-encodes the term as UTF-8 before putting it in q. Example: "heart failure"
                // becomes "heart+failure", giving
                // "quiz/spaced-repetition/overview/search/0.json?q=heart+failure". The scope is
                // always "search" and the id always 0.
                case ACTION_GET_SR_OVERVIEW_SEARCH: {
                    String searchTerm = intent.getStringExtra(EXTRA_SEARCH_TERM);
                    Log.d(LOGGING_TAG, "requesting GET spaced repetition quiz overview for search term: " + searchTerm);
                    Context applicationContext = getApplicationContext();

                    String searchTermEncoded;
                    try {
                        searchTermEncoded = URLEncoder.encode(searchTerm, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        searchTermEncoded = null;
                    }

                    String apiUrlSROverview = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/spaced-repetition/overview/%s/%d.json?q=%s", "search", 0L,
                                    searchTermEncoded));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlSROverview);

                    Request<JSONObject> allSROverviewJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlSROverview,
                            null,
                            new SpacedRepetitionOverviewListener(),
                            new SpacedRepetitionOverviewErrorListener());
                    allSROverviewJsonRequest.setShouldCache(false);

                    requestQueue.add(allSROverviewJsonRequest);
                    break;
                }
                // Encodes the term the same way, but puts the status into the path unencoded.
                // Example: status "memorized" and term "ab c" give
                // "quiz/spaced-repetition/questions/search/0/status/memorized.json?q=ab+c".
                case ACTION_GET_QUESTIONS_SEARCH: {
                    String searchTermQuestion = intent.getStringExtra(EXTRA_SEARCH_TERM);
                    String questionStatusSearch = intent.getStringExtra(EXTRA_QUESTION_STATUS);
                    Log.d(LOGGING_TAG, "requesting GET spaced repetition memorized questions for search");
                    Context applicationContext = getApplicationContext();

                    String searchTermEncodedQuestions;
                    try {
                        searchTermEncodedQuestions = URLEncoder.encode(searchTermQuestion, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        searchTermEncodedQuestions = null;
                    }

                    String apiQuestionsUrlSearch = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/spaced-repetition/questions/%s/%d/status/%s.json?q=%s",
                                    "search", 0L, questionStatusSearch, searchTermEncodedQuestions));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiQuestionsUrlSearch);

                    Request<JSONObject> questionsSearchJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiQuestionsUrlSearch,
                            null,
                            new QuizQuestionSearchListener(questionStatusSearch),
                            new QuizQuestionsErrorListener(0));
                    questionsSearchJsonRequest.setShouldCache(false);

                    requestQueue.add(questionsSearchJsonRequest);
                    break;
                }
                case ACTION_GET_ASSIGNMENTS_CHART_NOTIFICATION: {
                    Log.d(LOGGING_TAG, "requesting GET assignments chart notifications");
                    Context applicationContext = getApplicationContext();

                    // Passes the latest version to getApiUrl explicitly and asks only for overdue
                    // items.
                    String apiUrlAssignmentChartNotification = ApiUrls.getApiUrl(applicationContext, ApiVersion.getLatest(),
                            "sc/study_planner/assignmentsSummary?status=overdue");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlAssignmentChartNotification);

                    Request<JSONObject> assignmentsChartNotificationJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlAssignmentChartNotification,
                            null,
                            new AssignmentsChartNotificationListener(),
                            new TopicErrorListener(1));
                    assignmentsChartNotificationJsonRequest.setShouldCache(false);

                    requestQueue.add(assignmentsChartNotificationJsonRequest);
                    break;
                }
                case ACTION_SELF_ASSIGN_COURSE_UPDATE_DUE_DATE:
                    // The course uid extra is used as the assignment id for the due-date PUT.
                    setAssignmentDueDate(intent.getIntExtra(EXTRA_COURSE_UID, 0), intent.getStringExtra(EXTRA_DUE_DATE));
                    break;
                // The user id and the assignment type come in as strings and go into the body
                // unchanged, apart from the "u_" prefix.
                case ACTION_ASSIGN_COURSE: {
                    int courseUid = intent.getIntExtra(EXTRA_COURSE_UID, 0);
                    setAssignmentOwner(intent.getStringExtra(EXTRA_DUE_DATE), courseUid, intent.getStringExtra(EXTRA_USER_ID),
                            intent.getStringExtra(EXTRA_ASSIGNMENT_TYPE));
                    break;
                }
                case ACTION_GET_BOOKMARKS:
                    fetchBookmarkLists();
                    break;
                // Builds the URL by hand from BOOKS_BASE_URL, then "api/{product_id}/{version}/",
                // then "books". The version is lower-cased with the default locale, so a version
                // that prints as "V3" becomes "v3". A null latest version throws before any
                // request is made. The response is read as a JSON array, so a
                // CookieJsonArrayRequest is used.
                case ACTION_GET_BOOK_LIST: {
                    Log.d(LOGGING_TAG, "requesting GET book list ");
                    Context applicationContext = getApplicationContext();
                    ApiVersion latest = ApiVersion.getLatest();
                    if (latest == null) {
                        throw new IllegalArgumentException("The API version can not be null");
                    }
                    String apiPath = String.format(Locale.US, "api/%s/%s/",
                            applicationContext.getResources().getString(R.string.product_id),
                            latest.toString().toLowerCase());
                    String apiUrlBookList = String.format(Locale.US, "%s%s%s", ApiUrls.BOOKS_BASE_URL, apiPath, "books");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlBookList);

                    CookieJsonArrayRequest bookListJsonRequest = new CookieJsonArrayRequest(apiUrlBookList,
                            new HttpCallback(0),
                            new BookListErrorListener(1));

                    requestQueue.add(bookListJsonRequest);
                    break;
                }
                case ACTION_GET_LECTURE_LEARNING_OBJECTIVES:
                    getLectureLearningObjectives(intent.getIntExtra(EXTRA_LECTURE_UID, 0));
                    break;
                case ACTION_QBANK_PREVIOUS_TESTS:
                    fetchQbankTests(intent.getIntExtra(EXTRA_QBANK_ID, 0));
                    break;
                // Example: id 31 gives "quiz/question/31.json". SingleQuestionListener with 1
                // handles the reply.
                case ACTION_GET_QUESTION: {
                    long questionId = intent.getLongExtra(EXTRA_QUESTION_ID, 0L);
                    Log.d(LOGGING_TAG, "requesting GET single quiz question with id=" + questionId);
                    Context applicationContext = getApplicationContext();
                    String questionRequestUrl = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/question/%d.json", questionId));
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + questionRequestUrl);

                    CookieJsonObjectRequest questionJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            questionRequestUrl,
                            null,
                            new SingleQuestionListener(1),
                            new PhrasesQuestionErrorListener(2));

                    requestQueue.add(questionJsonRequest);
                    break;
                }
                case ACTION_RECOMMENDED_LECTURES: {
                    String apiUrlRecommendedLectures = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                            "requesting GET recommended lectures for the user", this,
                            "recommended-lecture-by-activity.json");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlRecommendedLectures);

                    // ApiServiceResponseListener is built with 0 here and with 1 for the free
                    // trial.
                    Request<JSONObject> recommendedLecturesJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlRecommendedLectures,
                            null,
                            new ApiServiceResponseListener(ApiService.this, 0),
                            new E0_2(2));
                    recommendedLecturesJsonRequest.setShouldCache(false);

                    requestQueue.add(recommendedLecturesJsonRequest);
                    break;
                }
                case ACTION_GET_ASSIGNMENTS: {
                    // Uses page 1 and limit 10 when the extras are absent. Each optional filter is
                    // left out when it equals the empty string; a null value does not equal "" and
                    // still goes through UrlBuilder.join. The sort value follows sort_by=, then
                    // come the page and the limit, then type, status and sort order. Example: page
                    // 2 and limit 10 give "page=2&limit=10".
                    int pageNumber = intent.getIntExtra(EXTRA_PAGE_NUMBER, 1);

                    int requestLimit = intent.getIntExtra(EXTRA_REQUEST_LIMIT, 10);
                    ItemsContentResolver contentResolverAssignments = (ItemsContentResolver) intent.getSerializableExtra(EXTRA_ASSIGNMENTS_CONTENT_RESOLVER);
                    String sort = intent.getStringExtra(EXTRA_SORT);
                    String assignmentType = intent.getStringExtra(EXTRA_TYPE);
                    String assignmentStatus = intent.getStringExtra(EXTRA_STATUS);
                    String assignmentSortOrder = intent.getStringExtra(EXTRA_SORT_ORDER);
                    Log.d(LOGGING_TAG, "onHandleWork: " + sort + assignmentType
                            + assignmentStatus + assignmentSortOrder);
                    Log.d(LOGGING_TAG, "requesting GET assignments for user with page:" + pageNumber);
                    Context applicationContext = getApplicationContext();

                    String sortParam = TextUtils.equals(sort, "") ? "" : UrlBuilder.join("&sort=", sort);
                    String typeParam = TextUtils.equals(assignmentType, "") ? "" : UrlBuilder.join("&type=", assignmentType);
                    String StatusParam = TextUtils.equals(assignmentStatus, "") ? "" : UrlBuilder.join("&status=", assignmentStatus);
                    String SortOrderParam = TextUtils.equals(assignmentSortOrder, "") ? "" : UrlBuilder.join("&sort_order=", assignmentSortOrder);
                    String apiUrlAssignment = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "user-assignments/me?sort_by=%s&page=%d&limit=%d%s%s%s",
                                    sortParam, pageNumber, requestLimit, typeParam, StatusParam, SortOrderParam));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlAssignment);

                    Request<JSONObject> assignmentRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlAssignment,
                            null,
                            new AssignmentsResponseListener(contentResolverAssignments, 0),
                            new CommentDeleteListener(3));
                    assignmentRequest.setShouldCache(false);

                    requestQueue.add(assignmentRequest);
                    break;
                }
                // Example: scope "lecture" and id 5 give "quiz/lecture/5.json".
                // QuestionCollectionListener handles the reply.
                case ACTION_GET_QUIZ_QUESTIONS_COLLECTION: {
                    String questionCollectionScope = intent.getStringExtra(EXTRA_SCOPE);
                    long questionCollectionScopeId = intent.getLongExtra(EXTRA_SCOPE_ID, 0L);
                    String questionCollectionLog = "requesting GET quiz questions with params : scope=" + questionCollectionScope + ", id=" + questionCollectionScopeId;
                    Log.d(LOGGING_TAG, questionCollectionLog);
                    Context applicationContext = getApplicationContext();
                    String questionCollectionRequestUrl = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/%s/%d.json", questionCollectionScope, questionCollectionScopeId));
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + questionCollectionRequestUrl);

                    CookieJsonObjectRequest questionCollectionJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            questionCollectionRequestUrl,
                            null,
                            new QuestionCollectionListener(),
                            new HttpCallback(1));

                    requestQueue.add(questionCollectionJsonRequest);
                    break;
                }
                case ACTION_ADD_COMMENT:
                    postLectureComment(intent.getStringExtra(EXTRA_LECTURE_COMMENT), intent.getStringExtra(EXTRA_LECTURE_COMMENT_JSON),
                            intent.getStringExtra(EXTRA_LECTURE_UID));
                    break;
                case ACTION_GET_PROGRESS: {
                    // The cast is unchecked; the scope may be "library", which
                    // fetchProgressForScope queries as "course".
                    List<String> items = (List<String>) intent.getSerializableExtra(EXTRA_ITEMS);
                    fetchProgressForScope(intent.getStringExtra(EXTRA_SCOPE), items);
                    break;
                }
                case ACTION_GET_QUESTIONS: {
                    String questionScope = intent.getStringExtra(EXTRA_SCOPE);
                    fetchQuestions(intent.getLongExtra(EXTRA_SCOPE_ID, 0L), questionScope,
                            intent.getStringExtra(EXTRA_QUESTION_STATUS));
                    break;
                }
                case ACTION_GET_QBANK_ID:
                    getSelectedQbankId();
                    break;
                case ACTION_GET_BOOKMARKED_LECTURES:
                    fetchBookmarkedLectures();
                    break;
                case ACTION_CURRICULUM_LIST:
                    fetchCurriculumContent();
                    break;
                case ACTION_GET_EXAM_PREPARATION_CATALOGS:
                    fetchExamPreparationCatalogs();
                    break;
                // The token is joined into the path without encoding; LoginResponseListener
                // handles the reply.
                case ACTION_SSO_LOGIN: {
                    final String token = intent.getStringExtra(EXTRA_TOKEN);
                    Log.d(LOGGING_TAG, "requesting login with token");
                    Context applicationContext = getApplicationContext();

                    String apiUrlSsoLogin = ApiUrls.getLatestApiUrl(applicationContext,
                            "institution/6081/" + token + "/login");

                    Request<JSONObject> ssoLoginJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlSsoLogin,
                            null,
                            new LoginResponseListener(),
                            new TokenLoginUploadErrorListener(1));
                    ssoLoginJsonRequest.setShouldCache(false);

                    requestQueue.add(ssoLoginJsonRequest);
                    break;
                }
                case ACTION_SCHEDULES_CARD:
                    getSchedulesCardData();
                    break;
                case ACTION_GET_SR_LECTURE_QUESTIONS_ALL_QUESTIONS: {
                    // Reads the lecture id as an int with a default of -1 and widens it to long. A
                    // missing extra gives
                    // "quiz/spaced-repetition/questions/lecture/-1/status/all.json".
                    long lectureId = intent.getIntExtra(EXTRA_SCOPE_ID, -1);
                    Log.d(LOGGING_TAG, "requesting GET spaced repetition all questions for lecture : " + lectureId);
                    Context applicationContext = getApplicationContext();

                    String apiUrlSR = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/spaced-repetition/questions/lecture/%d/status/all.json", lectureId));
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlSR);

                    Request<JSONObject> allLectureQuestionsJsonRequest =
                            new CookieJsonObjectRequest(Request.Method.GET,
                                    apiUrlSR, null,
                                    new LectureSRQuestionsResponseListener(ApiService.this),
                                    new ApiErrorListener(0));
                    allLectureQuestionsJsonRequest.setShouldCache(false);

                    requestQueue.add(allLectureQuestionsJsonRequest);
                    break;
                }
                case ACTION_DELETE_COMMENT:
                    postDeleteComment(intent.getIntExtra(EXTRA_COMMENT_ID, 0));
                    break;
                case ACTION_SEND_LEARN_PROGRESS: {
                    String learnProgressId = intent.getStringExtra(EXTRA_LEARN_PROGRESS);
                    // Rebuilds the form parameters from the extras under the same key strings that
                    // sendLearnProgress used.
                    HashMap<String, String> params = new HashMap<>();
                    params.put(EXTRA_LEARN_PROGRESS_LECTURE_ID, intent.getStringExtra(EXTRA_LEARN_PROGRESS_LECTURE_ID));
                    params.put(EXTRA_LEARN_PROGRESS_SECOND, intent.getStringExtra(EXTRA_LEARN_PROGRESS_SECOND));
                    params.put(EXTRA_LEARN_PROGRESS_TIME, intent.getStringExtra(EXTRA_LEARN_PROGRESS_TIME));
                    postLearnProgress(learnProgressId, params);
                    break;
                }
                case ACTION_GET_LECTURE_NOTES:
                    getLectureNotes(intent.getStringExtra(EXTRA_LECTURE_UID));
                    break;
                case ACTION_ADD_ITEM_TO_BOOKMARK_LIST: {
                    int itemIdAdd = intent.getIntExtra(EXTRA_ITEM_ID, 0);
                    int bookmarkListId = intent.getIntExtra(EXTRA_BOOKMARK_LIST_ID, 0);
                    // A missing flag defaults to true, which postBookmarkItem sends as a POST.
                    postBookmarkItem(intent.getStringExtra(EXTRA_BOOKMARK_ITEM_SCOPE), bookmarkListId, itemIdAdd,
                            intent.getBooleanExtra(EXTRA_POST_ITEM_TO_BOOKMARK_LIST, true));
                    break;
                }
                case ACTION_REMOVE_SPACED_REPETITION_QUESTION:
                    requestRemoveSpacedRepetitionQuestion(intent.getIntExtra(EXTRA_ITEM_ID, 0));
                    break;
                case ACTION_ADD_BOOKMARK_LIST:
                    addBookmarkListRequest(intent.getStringExtra(EXTRA_BOOKMARK_LIST_TITLE));
                    break;
                case ACTION_QBANK_CREATE_ATTEMPT:
                    postQbankAttempt(intent.getIntExtra(EXTRA_QBANK_ID, 0));
                    break;
                case ACTION_DELETE_NOTE:
                    postDeleteNote(intent.getIntExtra(EXTRA_LECTURE_NOTE, 0));
                    break;
                case ACTION_QBANK_CARD:
                    // Calls the card launcher with this service instead of queueing a request
                    // here.
                    cardLauncher.launch(this, new QbankCardSuccessCallback(), new QbankCardErrorCallback());
                    break;
                case ACTION_RESEND_EMAIL_ADDRESS: {
                    String emailAddress = intent.getStringExtra(EXTRA_EMAIL);
                    String addressVerificationCodeUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                            "Action resent user verification email", this, "auth/resend-ack-mail");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + addressVerificationCodeUrl);

                    JSONObject addressBase64 = new JSONObject();

                    try {
                        // Sends the address Base64-encoded under "email". Base64.DEFAULT adds a
                        // line break to the output, and getBytes uses the platform default
                        // charset.
                        String base64 = new String(Base64.encode(emailAddress.getBytes(), Base64.DEFAULT));
                        addressBase64.put("email", base64);
                        Log.d(LOGGING_TAG, "Action resent user verification email".concat(base64));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Request<JSONObject> emailVerificationCodeRequest = new CookieJsonObjectRequest(Request.Method.POST,
                            addressVerificationCodeUrl, addressBase64,
                            new MultiResponseListener(1),
                            new ComputableErrorListener(2));
                    emailVerificationCodeRequest.setShouldCache(false);
                    requestQueue.add(emailVerificationCodeRequest);
                    break;
                }
                case ACTION_GET_CATALOGS:
                    getCatalogs(intent.getIntExtra(EXTRA_CATALOG_ID, 0), intent.getIntExtra(EXTRA_CATEGORY_ID, 0));
                    break;
                case ACTION_ACTIVATE_ASSIGNMENT:
                    postActivateAssignment(intent.getIntExtra(EXTRA_ITEM_ID, 0), intent.getIntExtra(EXTRA_USER_ID, 0));
                    break;
                case ACTION_GET_CATEGORIES_PROGRESS:
                    fetchCategoriesProgress(intent.getIntExtra(EXTRA_CATALOG_ID, 0), intent.getIntExtra(EXTRA_CATEGORY_ID, 0));
                    break;
                case ACTION_LOGIN: {
                    final String username = intent.getStringExtra(EXTRA_EMAIL);
                    final String password = intent.getStringExtra(EXTRA_PASSWORD);

                    Log.d(LOGGING_TAG, "requesting login with username: " + username);
                    Context applicationContext = getApplicationContext();

                    // The path is built around a fixed literal, and the credentials go in a JSON
                    // object built from the map. SubscriptionLoginListener is built with 1 here
                    // and with 0 for the medicine subscription check.
                    String apiUrlLogIn = ApiUrls.getLatestApiUrl(applicationContext,
                            TextUtils.isEmpty("6081") ? "login.json"
                                    : String.format(Locale.US, "login/institution/%s.json", "6081"));
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlLogIn);

                    Map<String, String> credentials = new HashMap<>();
                    credentials.put("email", username);
                    credentials.put("password", password);
                    Request<JSONObject> loginRequest = new CookieJsonObjectRequest(Request.Method.POST, apiUrlLogIn,
                            new JSONObject(credentials), new SubscriptionLoginListener(1),
                            new u1_2(4));
                    loginRequest.setShouldCache(false);
                    requestQueue.add(loginRequest);
                    break;
                }
                case ACTION_CHECK_MEDICINE_SUBSCRIPTION: {
                    String urlMedicineSubscription = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                            "Action medicine subscribtion", this, "med-subscription");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + urlMedicineSubscription);

                    Request<JSONObject> medicineSubscriptionRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            urlMedicineSubscription, null,
                            new SubscriptionLoginListener(0),
                            new u1_2(3));
                    medicineSubscriptionRequest.setShouldCache(false);
                    requestQueue.add(medicineSubscriptionRequest);
                    break;
                }
                case ACTION_RESTART_QUIZ_AND_GET_QUIZ_QUESTIONS: {
                    String scopeQuiz = intent.getStringExtra(EXTRA_SCOPE);
                    long scopeIdQuiz = intent.getLongExtra(EXTRA_SCOPE_ID, 0L);
                    String questionStatus = intent.getStringExtra(EXTRA_QUESTION_STATUS);

                    String quizLog = "requesting PUT restart quiz with params : " + scopeQuiz + ", id =" + scopeIdQuiz;
                    Log.d(LOGGING_TAG, quizLog);
                    Context applicationContext = getApplicationContext();

                    // A PUT with no body to the same overview path that ACTION_GET_QUIZ_OVERVIEW
                    // reads with GET. Example: scope "course" and id 8 give
                    // "quiz/spaced-repetition/overview/course/8.json".
                    String apiUrlQuiz = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/spaced-repetition/overview/%s/%d.json", scopeQuiz, scopeIdQuiz));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlQuiz);

                    Request<JSONObject> quizRequestRestartApi = new CookieJsonObjectRequest(Request.Method.PUT, apiUrlQuiz, null,
                            new QuizRestartListener(ApiService.this, scopeQuiz, scopeIdQuiz, questionStatus),
                            new LectureNotesErrorListener(3));
                    quizRequestRestartApi.setShouldCache(false);
                    requestQueue.add(quizRequestRestartApi);
                    break;
                }
                case ACTION_START_USER_FREE_TRIAL: {
                    final String startFreeTrialUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                            "Action start user free trial", this, "user-free-trial");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + startFreeTrialUrl);

                    // A POST with no body; ApiServiceResponseListener with 1 handles the reply.
                    Request<JSONObject> startFreeTrialApiRequest = new CookieJsonObjectRequest(Request.Method.POST, startFreeTrialUrl, null,
                            new ApiServiceResponseListener(ApiService.this, 1),
                            new E0_2(3));
                    startFreeTrialApiRequest.setShouldCache(false);
                    requestQueue.add(startFreeTrialApiRequest);
                    break;
                }
                case ACTION_GET_BOOKMARKED_COURSES:
                    fetchBookmarkedCourses();
                    break;
                case ACTION_NURSING_SUBSCRIPTION_CONFIGURATIONS:
                    fetchNewSubscriptionConfigurations();
                    break;
                case ACTION_GET_PROGRESS_FOR_BOOKMARKED_COURSES:
                    fetchBookmarkedCoursesProgress(intent.getStringExtra(EXTRA_SCOPE_ID));
                    break;
                case ACTION_SEARCH_FOR_BOOK_PAGE: {
                    // A missing book id defaults to 1. Each page holds ten results: the offset f
                    // is the request page times 10 and s is 10, so request page 2 asks for offset
                    // 20.
                    int bookId = intent.getIntExtra(EXTRA_BOOK_ID, 1);
                    int bookPage = intent.getIntExtra(EXTRA_BOOK_PAGE, 0);
                    int bookRequestPage = intent.getIntExtra(EXTRA_BOOK_REQUEST_PAGE, 0);
                    Log.d(LOGGING_TAG, network.metrics.RequestLogHelper.logLine("requesting POST get search results for book id = ",
                            bookId, "; book page = ", bookPage, "; page = ").append(bookRequestPage).toString());

                    String bookPageRequestUrl = ApiUrls.getEnglishApiUrl(String.format(Locale.US,
                            "search-gw/book/%d/page/%d/lectures?f=%d&s=%d&m=0.001",
                            bookId, bookPage, bookRequestPage * 10, 10));
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + bookPageRequestUrl);

                    CookieJsonObjectRequest bookPageJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            bookPageRequestUrl,
                            null,
                            new SearchResponseListener(),
                            new SearchErrorListener(1));

                    requestQueue.add(bookPageJsonRequest);
                    break;
                }
                case ACTION_RECENT_LECTURES: {
                    int phaseId = intent.getIntExtra(EXTRA_SCOPE_ID, 0);
                    Log.d(LOGGING_TAG, "requesting GET recent lectures for phase with id: " + phaseId);
                    Context applicationContext = getApplicationContext();
                    // Example: phase 4 gives "phase/4/last-position.json". A missing extra gives
                    // phase 0.
                    String apiUrl = ApiUrls.getLatestApiUrl(applicationContext, "phase/" + phaseId + "/last-position.json");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrl);

                    Request<JSONObject> recentLecturesJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrl,
                            null,
                            new RecentLecturesResponseListener(),
                            new LearnProgressCallbacks(2));
                    recentLecturesJsonRequest.setShouldCache(false);

                    requestQueue.add(recentLecturesJsonRequest);
                    break;
                }
                case ACTION_GET_COURSE_AUTHOR: {
                    int courseUidAuthor = intent.getIntExtra(EXTRA_COURSE_UID, 0);

                    Log.d(LOGGING_TAG, "Action get course author information");
                    Context applicationContext = getApplicationContext();

                    String apiUrlAuthor = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "authors-by-courses/%s.json", courseUidAuthor));
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlAuthor);

                    // Uses the same listener classes as fetchQbankTests, with 0 and 1 here instead
                    // of 1 and 2.
                    CookieJsonObjectRequest courseAuthorRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlAuthor,
                            null,
                            new QbankTestResponseListener(ApiService.this, 0),
                            new AuthorsAndTestsErrorListener(1));
                    requestQueue.add(courseAuthorRequest);
                    break;
                }
                case ACTION_GET_QUESTIONS_BATCH:
                    break;
                case ACTION_GET_QUIZ_OVERVIEW: {
                    String scopeQuiz = intent.getStringExtra(EXTRA_SCOPE);
                    long scopeIdQuiz = intent.getLongExtra(EXTRA_SCOPE_ID, 0L);
                    String quizLog = "requesting GET quiz overview with params : " + scopeQuiz + ", id =" + scopeIdQuiz;
                    Log.d(LOGGING_TAG, quizLog);
                    Context applicationContext = getApplicationContext();

                    // Example: scope "lecture" and id 3 give
                    // "quiz/spaced-repetition/overview/lecture/3.json". QuizOverviewListener gets
                    // both values.
                    String apiUrlQuiz = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "quiz/spaced-repetition/overview/%s/%d.json", scopeQuiz, scopeIdQuiz));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlQuiz);

                    CookieJsonObjectRequest allQuizzesJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlQuiz,
                            null,
                            new QuizOverviewListener(scopeQuiz, scopeIdQuiz),
                            new OverviewErrorListener(0));

                    requestQueue.add(allQuizzesJsonRequest);
                    break;
                }
                case ACTION_EDIT_COMMENT:
                    postEditComment(intent.getStringExtra(EXTRA_COMMENT_ID));
                    break;
                case ACTION_UPLOAD_SCANNED_PHOTO_AND_GET_PHRASES: {
                    // A null URI extra makes Uri.parse throw before any request is built.
                    Uri imageUri = Uri.parse(intent.getStringExtra(EXTRA_PHOTO));
                    Log.d(LOGGING_TAG, "requesting POST upload photo with params : " + imageUri.toString());

                    String photoUploadAddress = ApiUrls.OCR_BASE_URL + "ocr/v1/image/scan";

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + photoUploadAddress);

                    JSONObject image = new JSONObject();
                    try {
                        Bitmap bitmap = null;
                        try {
                            // If loading fails, bitmap stays null and the request is still sent.
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String encodedImage = null;
                        if (bitmap != null) {

                            ByteArrayOutputStream byteArrayOutputStreamObject;

                            byteArrayOutputStreamObject = new ByteArrayOutputStream();

                            float targetWidth;
                            float targetHeight;

                            float BitmapWidth = bitmap.getWidth();
                            float BitmapHeight = bitmap.getHeight();

                            // The orientation picks the target size. A width smaller than the
                            // height gives 768x1024, and anything else, including a square, gives
                            // 1024x768. Example: 3000x4000 becomes 768x1024, and 2000x2000 becomes
                            // 1024x768. The aspect ratio is not kept, and the filter flag is
                            // false.
                            if (BitmapWidth < BitmapHeight) {
                                targetWidth = 768;
                                targetHeight = 1024;
                            } else {
                                targetWidth = 1024;
                                targetHeight = 768;
                            }

                            Bitmap bitmapScaledSaved = Bitmap.createScaledBitmap(bitmap, (int) targetWidth, (int) targetHeight, false);

                            // Compressed as JPEG at quality 90, then Base64-encoded with DEFAULT
                            // flags, which wrap the output into lines.
                            bitmapScaledSaved.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStreamObject);

                            byte[] byteArray = byteArrayOutputStreamObject.toByteArray();
                            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
                        }
                        // When encodedImage is null, org.json's put removes the key, so the body
                        // becomes an empty object.
                        image.put("image", encodedImage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Request<JSONObject> photoJsonRequest = new CookieJsonObjectRequest(Request.Method.POST,
                            photoUploadAddress,
                            image,
                            new PhotoUploadResponseListener(ApiService.this),
                            new TokenLoginUploadErrorListener(2));

                    photoJsonRequest.setShouldCache(false);
                    requestQueue.add(photoJsonRequest);
                    break;
                }
                case ACTION_COURSE_ASSIGNMENTST:
                    fetchCourseAssignments(intent.getIntExtra(EXTRA_COURSE_UID, 0));
                    break;
                case ACTION_GET_ASSIGNMENTS_CHART: {
                    String endDate = intent.getStringExtra(EXTRA_END_DAY);
                    // Uses a time offset of -180 and task type 3 when the extras are absent.
                    // endDate follows task_type with no separator. Example: -180, 3 and an empty
                    // endDate give "gw/workload/user-view?time_offset=-180&task_type=3".
                    int timeOffset = intent.getIntExtra(EXTRA_TIME_OFFSET, -180);
                    int taskType = intent.getIntExtra(EXTRA_TASK_TYPE, 3);
                    Log.d(LOGGING_TAG, "onHandleWork: " + timeOffset + taskType + endDate);

                    Log.d(LOGGING_TAG, "requesting GET assignments chart with params, time offset: "
                            + timeOffset + " taskType:" + taskType + " endDay:" + endDate);
                    Context applicationContext = getApplicationContext();
                    ApiVersion latest = ApiVersion.getLatest();
                    String apiUrlAssignments = ApiUrls.getApiRouteUrl(applicationContext, latest,
                            String.format(Locale.US, "gw/workload/user-view?time_offset=%d&task_type=%d%s",
                                    timeOffset, taskType, endDate));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlAssignments);

                    Request<JSONObject> assignmentsJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlAssignments,
                            null,
                            new ChartLogoutListener(0),
                            new LogoutErrorListener(1));

                    assignmentsJsonRequest.setShouldCache(false);
                    requestQueue.add(assignmentsJsonRequest);
                    break;
                }
                case ACTION_USER_PRE_REGISTERED_FLOW: {
                    String preRegisteredFlowUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                            "Action get pre register user flow", this, "user-pre-register-flow");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + preRegisteredFlowUrl);

                    // SubscriptionConfigErrorListener is built with 1 here and with 0 in
                    // fetchSubscriptionConfigurations.
                    CookieJsonObjectRequest preRegisteredFlow = new CookieJsonObjectRequest(Request.Method.GET, preRegisteredFlowUrl, null,
                            new UserRegisterFlowListener(),
                            new SubscriptionConfigErrorListener(1));
                    requestQueue.add(preRegisteredFlow);
                    break;
                }
                case ACTION_GET_ITEMS_BY_CATEGORY_ID_PROGRESS:
                    fetchItemsByCategory(intent.getIntExtra(EXTRA_CATEGORY_ID, 0));
                    break;
                case ACTION_GET_CATEGORIES:
                    fetchCategories(intent.getIntExtra(EXTRA_CATALOG_ID, 0), intent.getIntExtra(EXTRA_CATEGORY_ID, 0));
                    break;
                case ACTION_DEACTIVATE_ASSIGNMENT:
                    postDeactivateAssignment(intent.getIntExtra(EXTRA_ITEM_ID, 0));
                    break;
                case ACTION_UPDATE_QBANK_ID:
                    postSelectedQbankId(intent.getIntExtra(EXTRA_QBANK_ID, 0));
                    break;
                case ACTION_GET_CURRICULUM_FOR_QBANK_LIST: {
                    String apiQbankListUrl = ApiRequestUrl.logAndBuild(LOGGING_TAG,
                            "requesting GET curriculum for Qbank list ", this, "qbanks");
                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiQbankListUrl);

                    // MultiResponseListener and ComputableErrorListener are used here with 0 and
                    // 1, for the email resend with 1 and 2, and for the desk reset with 2 and 3.
                    CookieJsonObjectRequest curriculumForQbankJsonRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiQbankListUrl, null,
                            new MultiResponseListener(0),
                            new ComputableErrorListener(1));

                    requestQueue.add(curriculumForQbankJsonRequest);
                    break;
                }
                case ACTION_GET_COURSE_LIST: {
                    String scope = intent.getStringExtra(EXTRA_SCOPE);
                    int scopeId = intent.getIntExtra(EXTRA_SCOPE_ID, 0);
                    // A null scope skips the fetch entirely, so no request and no loading event
                    // follow.
                    if (scope != null) {
                        fetchCourseListForScope(scopeId, scope);
                    }
                    break;
                }
                case ACTION_GET_CATALOG_COURSES_LIST: {
                    // Reads the catalog id from EXTRA_SCOPE as an int and the category id from
                    // EXTRA_SCOPE_ID. The page defaults to 0 and the limit to 10. With category 0
                    // the category_id parameter is left out. Example: catalog 3, category 0, page
                    // 1 and limit 10 give
                    // "institution/catalogs/courses?catalog_id=3&page=1&limit=10".
                    int scopeId = intent.getIntExtra(EXTRA_SCOPE, 0);
                    int categoryId = intent.getIntExtra(EXTRA_SCOPE_ID, 0);
                    int requestLimit = intent.getIntExtra(EXTRA_REQUEST_LIMIT, 10);
                    int pageNumber = intent.getIntExtra(EXTRA_PAGE_NUMBER, 0);
                    ItemsContentResolver contentResolverAssignments = (ItemsContentResolver) intent.getSerializableExtra(EXTRA_ASSIGNMENTS_CONTENT_RESOLVER);

                    Log.d(LOGGING_TAG, network.metrics.RequestLogHelper.logLine("requesting GET catalogs course list for scope= ",
                            scopeId, " with id=", categoryId, ":page:").append(pageNumber).append(":limit:")
                            .append(requestLimit).toString());
                    Context applicationContext = getApplicationContext();

                    String apiUrlCoursesForCatalog = ApiUrls.getLatestApiUrl(applicationContext,
                            categoryId != 0
                                    ? String.format(Locale.US, "institution/catalogs/courses?catalog_id=%d&category_id=%d&page=%d&limit=%d",
                                    scopeId, categoryId, pageNumber, requestLimit)
                                    : String.format(Locale.US, "institution/catalogs/courses?catalog_id=%d&page=%d&limit=%d",
                                    scopeId, pageNumber, requestLimit));

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlCoursesForCatalog);

                    // The loading=false event is posted before the request, and the same object is
                    // given to CatalogCoursesListener.
                    LoadingStateEvent loadingEvent2 = new LoadingStateEvent(0);
                    loadingEvent2.setLoading(false);
                    EventBus.getDefault().post(loadingEvent2);

                    CookieJsonObjectRequest coursesForCatalogRequest = new CookieJsonObjectRequest(Request.Method.GET,
                            apiUrlCoursesForCatalog,
                            null,
                            new CatalogCoursesListener(categoryId, pageNumber, scopeId, loadingEvent2),
                            new CoursesListErrorListener(3));

                    requestQueue.add(coursesForCatalogRequest);
                    break;
                }
                case ACTION_GET_QOTD_TEXT: {
                    // The path uses the question's date in yyyy-MM-dd form (the day before until 7:45).
                    String date = HomeFragment.formatDate("yyyy-MM-dd");
                    Log.d(LOGGING_TAG, "requesting GET Question of the day Qotd for : " + date);
                    Context applicationContext = getApplicationContext();

                    String apiUrlQuestionOfTheDayText = ApiUrls.getLatestApiUrl(applicationContext,
                            String.format(Locale.US, "app/%s/question-of-the-day.json", date));
                    String existing = this.userPrefs.getQotd();
                    QotdQuestion modal_qotd = (QotdQuestion) new Gson().fromJson(existing, QotdQuestion.class);

                    HomeFragment.formatDate("yyyyMMdd");

                    Log.d(LOGGING_TAG, API_URL_MESSAGE + apiUrlQuestionOfTheDayText);

                    // QotdResponseListener gets the service, and caching is off so each call
                    // reaches the server.
                    Request<JSONObject> qotdRequestApi = new CookieJsonObjectRequest(Request.Method.GET, apiUrlQuestionOfTheDayText, null,
                            new QotdResponseListener(ApiService.this),
                            new SearchErrorListener(2));
                    qotdRequestApi.setShouldCache(false);
                    requestQueue.add(qotdRequestApi);
                    break;
                }
                case ACTION_RESET_SPACED_REPETITION_DESK:
                    // Starts the token request; the reset itself is sent only after a token
                    // arrives.
                    requestResetToken();
                    break;
                case ACTION_GET_USER_MEDICINE_TOPIC:
                    // The "filter" extra is used as the topic id passed to fetchSelectedTopic.
                    fetchSelectedTopic(intent.getStringExtra("filter"));
                    break;
                default:
                    // Any action without a case throws, and the queued work item fails. A new
                    // starter method needs a matching case here.
                    throw new RuntimeException("Unsupported action sent to ApiService. Please start this service with one of the startService methods");
            }
        }
    }

    /**
     * Public and final, so it can also be called directly on an instance. The URL comes from
     * getSpacedRepetitionStatusUrl with the scope, the id and the status, and QuizStatusListener
     * gets the same three values.
     */
    public final void fetchQuestions(long scopeId, String scope, String status) {
        Log.d(LOGGING_TAG, "requesting GET quiz questions with params : scope="
                + scope + ", id=" + scopeId + ", status=" + status);
        String questionsGetLink = ApiUrls.getSpacedRepetitionStatusUrl(getApplicationContext(), scope, scopeId, status);

        Log.d(LOGGING_TAG, API_URL_MESSAGE + questionsGetLink);

        CookieJsonObjectRequest request = new CookieJsonObjectRequest(Request.Method.GET, questionsGetLink, null,
                new QuizStatusListener(scopeId, scope, status),
                new TaskErrorListener(1));

        requestQueue.add(request);
    }

    /**
     * Turns the scan response into phrases and POSTs them as a Gson-serialised body to the lecture
     * phrase search, ten results per page. Example: page 3 gives f=30&s=10. A null response throws
     * at the log line, and a body that cannot be parsed is logged and sent as null.
     */
    public final void fetchPhrases(PhrasesResponse phrasesResponse, int page) {

        Log.d(LOGGING_TAG, "requesting POST get phrases from annotations with params : " + phrasesResponse.toString());
        String phrasesUrl = ApiUrls.getEnglishApiUrl(String.format(Locale.US,
                "/search-gw/search/phrase/selvivo_com/lecture?f=%d&s=%d&m=0.001", page * 10, 10));
        Log.d(LOGGING_TAG, API_URL_MESSAGE + phrasesUrl);

        List<Phrase> phrases = Phrase.getPhrasesFromScanResponse(phrasesResponse);

        PhrasesRequestBody phrasesRequestBody = new PhrasesRequestBody(phrases);

        JSONObject phrasesRequestObject;
        try {
            phrasesRequestObject = new JSONObject(new Gson().toJson(phrasesRequestBody));
        } catch (JSONException e) {
            e.printStackTrace();
            phrasesRequestObject = null;
        }

        Request<JSONObject> phrasesJsonObjectRequest = new CookieJsonObjectRequest(Request.Method.POST, phrasesUrl, phrasesRequestObject,
                new SearchResponseListener(),
                new PhrasesQuestionErrorListener(1));

        phrasesJsonObjectRequest.setShouldCache(false);
        requestQueue.add(phrasesJsonObjectRequest);
    }

    /**
     * Injection runs right after super.onCreate and before any onHandleWork call, so every
     * injected field is set when work runs.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);
    }
}
