/*
 * Builds absolute endpoint and web-page URLs by joining a configurable host, a versioned path
 * prefix and a formatted resource path. Most REST helpers format a relative path and pass it
 * through getLatestApiUrl to getApiUrl, which adds the product and version prefix. The qbank and
 * article helpers build web routes under android/<version> instead. Hosts and query strings are
 * fixed once, at class load.
 */
package api.urls;

import android.content.Context;

import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.ApiVersion;

import java.util.Locale;

public final class ApiUrls
{
    /**
     * Read once from a system property. Every builder appends the next segment directly, so the
     * value must end with a slash.
     */
    public final static String BASE_URL = System.getProperty("selvivo.base_url", "https://web.learning.example/");

    /** The book matcher's hosts: its book list (EP119), text recognition (EP121) and phrase finder (EP122). */
    public final static String BOOKS_BASE_URL = System.getProperty("selvivo.books_url", "https://app-api.example/");
    public final static String OCR_BASE_URL = System.getProperty("selvivo.ocr_url", "https://ocr-service.example/");
    public final static String NLP_BASE_URL = System.getProperty("selvivo.nlp_url", "https://search.app.example/");

    /**
     * The slots are the product id (or en) and the lowercased API version; the trailing slash lets
     * endpoints be appended as they are.
     */
    private final static String API_LOCALE_BASE_URL = "api/%s/%s/android/";

    private final static String API_ROUTE_LOCALE_BASE_URL = "api-r/%s/%s/android/";

    private final static String ASSIGNMENT_URL = "assignments/%d";
    private final static String ASSIGNMENT_PATH_URL = "assignments/%s";
    private static final String BOOKMARK_ITEM_URL = "bookmark/lists/%d";

    private final static String PATIENT_NOTES_URL = "my-patient-notes/%d";
    private final static String TRINITY_PROGRESS_URL = "progress/trinity/%s";

    private static final String SPACED_REPETITION_URL = "quiz/spaced-repetition/questions/%s/%d/status/%s.json";
    /**
     * This route sits after the fragment marker, so the platform query stays in the real query
     * string while this query belongs to the in-page route. The version value is appended in
     * WEBVIEW_ARTICLE_FORMAT.
     */
    private static final String WEBVIEW_ARTICLE = "#/article/%d?return=close-webview&client=android&version=";

    public static final String PLATFORM_QUERY = "platform=android&version=" + ApiVersion.getLatest().toString().toLowerCase();

    // Formatted with the base URL and the article id
    public static final String WEBVIEW_ARTICLE_FORMAT = "%s?" + PLATFORM_QUERY + WEBVIEW_ARTICLE + ApiVersion.getLatest().toString().toLowerCase();

    /**
     * Locale.US keeps the inserted code free of locale-specific formatting; messageFormat should
     * hold one %s slot.
     */
    public static String format(String messageFormat, String languageCode)
    {
        return String.format(Locale.US, messageFormat, languageCode);
    }

    /**
     * Throws IllegalArgumentException for a null version. The product segment comes from the
     * product_id string resource, so the context must have resources. Example: endpoint
     * assignments/7 with a version named V yields BASE_URL +
     * api/<product_id>/v/android/assignments/7.
     */
    public static String getApiUrl(final Context context, final ApiVersion version, final String apiEndpoint)
    {
        if (version == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        final String baseUrl = String.format(Locale.US, API_LOCALE_BASE_URL, context.getResources().getString(R.string.product_id), version.toString().toLowerCase());

        return String.format(Locale.US, "%s%s%s", BASE_URL, baseUrl, apiEndpoint);
    }

    public static String getLatestApiUrl(final Context context, final String apiEndpoint)
    {
        return getApiUrl(context, ApiVersion.getLatest(), apiEndpoint);
    }

    /**
     * Needs no Context: the product slot is the fixed code en, so the URL is the same for every
     * product.
     */
    public static String getEnglishApiUrl(final String apiEndpoint)
    {
        final ApiVersion version = ApiVersion.getLatest();
        if (version == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        final String baseUrl = String.format(Locale.US, API_LOCALE_BASE_URL, "en", version.toString().toLowerCase());

        return String.format(Locale.US, "%s%s%s", BASE_URL, baseUrl, apiEndpoint);
    }

    public static String getApiRouteUrl(final Context context, final ApiVersion version, final String apiEndpoint)
    {
        if (version == null) {
            throw new IllegalArgumentException("The API version can not be null");
        }

        final String baseUrl = String.format(Locale.US, API_ROUTE_LOCALE_BASE_URL, context.getResources().getString(R.string.product_id), version.toString().toLowerCase());

        return String.format(Locale.US, "%s%s%s", BASE_URL, baseUrl, apiEndpoint);
    }

    public static String getAssignmentUrl(final int assignmentId, final Context context)
    {
        final String assignmentApiUrl = String.format(Locale.US, ASSIGNMENT_URL, assignmentId);

        return getLatestApiUrl(context, assignmentApiUrl);
    }

    public static String getBookmarkListUrl(int bookmarkListId, Context context) {

        String bookmarkListApiUrl = String.format(Locale.US, BOOKMARK_ITEM_URL, bookmarkListId);

        return getLatestApiUrl(context, bookmarkListApiUrl);
    }

    /**
     * Goes through getEnglishApiUrl, so it needs no Context and ignores the product id.
     */
    public static String getPatientNotesUrl(int listId)
    {
        final String patientNotesUrl = String.format(Locale.US, PATIENT_NOTES_URL, listId);

        return getEnglishApiUrl(patientNotesUrl);
    }

    public static String getTrinityProgressUrl(final Context context, final String slug)
    {
        final String trinityUrl = String.format(Locale.US, TRINITY_PROGRESS_URL, slug);

        return getLatestApiUrl(context, trinityUrl);
    }

    /**
     * A null urlType, or a type not matched below, falls through to the configurator page for the
     * item's id. model must be non-null, because every branch reads its title or id.
     */
    public static String getQbankItemUrl(QbankItem model, QbankUrlType urlType) {
        if (urlType != null) {
            switch (urlType) {
                case CREATE_ATTEMPT_SLUG:
                    String slug = String.format("/qbank/configurator-test/%s/create-attempt?type=2", model.getTitle());
                    return getAndroidUrl(slug);
                case CREATE_TEST_ATTEMPT:
                    String attemptUrl = String.format("/qbank/configurator-test/%d/create-attempt", model.getId());
                    return getAndroidUrl(attemptUrl);
                case SHOW_PREVIOUS_TESTS:
                    return getUrlWithId("/qbank/previous-tests#/qbank/", model.getId());
                case START_TEST:
                case RESUME_TEST:
                    return getUrlWithId("/qb-test/shared#test/", model.getId());
                case RESUME_ASSIGNED_TEST:
                    return getUrlWithId("/qbank/attempt/resume/", model.getId());
                case REVIEW_TEST:
                    return getUrlWithId("/qb-test/review#test/", model.getId());
                case SHOW_RESULTS:
                    return getUrlWithId("/qb-test/result#id=", model.getId());
                default:
                    break;
            }
        }

        return getUrlWithId("/qbank/configurator#/qbank/", model.getId());
    }

    /**
     * The paths passed here begin with a slash that separates them from the version segment, so
     * /qbank/x becomes BASE_URL + android/v/qbank/x.
     */
    public static String getAndroidUrl(String url) {
        return String.format(Locale.US, "%sandroid/%s%s", BASE_URL, ApiVersion.getLatest().toString().toLowerCase(), url);
    }

    /**
     * The id is appended right after url, so url must end with its own separator, such as / or =.
     * Example: /qb-test/result#id= with 42 gives BASE_URL + android/v/qb-test/result#id=42. A null
     * id is written as the text null.
     */
    public static String getUrlWithId(String url, Integer id) {
        return String.format(Locale.US, "%sandroid/%s%s%d", BASE_URL, ApiVersion.getLatest().toString().toLowerCase(), url, id);
    }

    /**
     * Example: status S, id 5 and quizType T give
     * quiz/spaced-repetition/questions/S/5/status/T.json under the latest api prefix.
     */
    public static String getSpacedRepetitionStatusUrl(final Context context, final String status, final long id, final String quizType)
    {
        final String url = String.format(Locale.US, SPACED_REPETITION_URL, status, id, quizType);

        return getLatestApiUrl(context, url);
    }

    public static String getAssignmentPathUrl(int assignmentId, Context context) {
        final String assignmentPathApiUrl = String.format(Locale.US, ASSIGNMENT_PATH_URL, assignmentId);

        return getLatestApiUrl(context, assignmentPathApiUrl);
    }

    /**
     * The base URL fills the slot before the query and the id fills the fragment route. Example:
     * id 9 gives
     * BASE_URL?platform=android&version=v#/article/9?return=close-webview&client=android&version=v.
     */
    public static String getArticleWebviewUrl(int id) {
        return String.format(Locale.US, WEBVIEW_ARTICLE_FORMAT, BASE_URL, id);
    }
}
