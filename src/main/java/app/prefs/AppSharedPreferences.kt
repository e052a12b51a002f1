/*
 * Wraps one SharedPreferences instance as the app's typed key-value store for sign-in data,
 * playback and download settings, per-user flags, counters and the rating-dialog schedule. Each
 * read passes a default, and that default decides what an absent key means. Writes go through
 * apply(), except setUserId called with commit true. Many keys are format templates from the
 * companion object filled with a user id, so the same setting is kept separately for each user.
 * Two private fields read the store once, at construction, so the rating-dialog check reflects the
 * state at that moment.
 */
package app.prefs

import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.dao.model.bookmatcher.BookModel
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class AppSharedPreferences(appPreferences: SharedPreferences) {
    private val preferences: SharedPreferences

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this block must stay
     * above firstSession and isRatingDialogDue, which read preferences while the object is being
     * built.
     */
    init {
        this.preferences = appPreferences
    }

    /**
     * Set by the caller after construction; initDeviceLanguage and getContentLanguage read
     * resources through it and fall back when it is still null.
     */
    @JvmField
    var application: SelvivoApplication? = null

    /**
     * Writes the same USER_UID key as setUserId, always through apply().
     */
    fun setUserUid(defValue: String) {
        saveString(USER_UID, defValue)
    }

    /**
     * Stores the id of the signed-in user, whose Realm file the app opens at the next start.
     * [commit] writes it at once instead of in the background.
     */
    fun setUserId(userId: String?, commit: Boolean) {
        val editor = this.preferences.edit().putString(USER_UID, userId)
        if (commit) editor.commit() else editor.apply()
    }

    /** The token of the current sign-in; blank once the user has signed out. */
    fun setSecurityToken(token: String?) {
        // For SharedPreferences, putting a null string removes the key, so setSecurityToken(null)
        // clears any stored token.
        saveString(SECURITY_TOKEN, token)
    }

    fun setLoggedIn(loggedIn: Boolean) {
        saveBoolean(IS_LOGGED_IN, loggedIn)
    }

    fun isLoggedIn(): Boolean {
        return getBoolean(IS_LOGGED_IN, false)
    }

    /**
     * The argument order is value then key, the reverse of saveString and saveBoolean, so call
     * sites pass the number first.
     */
    private fun saveInt(value: Int, key: String) {
        val preferences = this.preferences.edit()
        preferences.putInt(key, value)
        preferences.apply()
    }

    private fun saveString(key: String, value: String?) {
        val prefs = this.preferences.edit()
        prefs.putString(key, value)
        prefs.apply()
    }

    private fun saveBoolean(key: String, value: Boolean) {
        val prefs = this.preferences.edit()
        prefs.putBoolean(key, value)
        prefs.apply()
    }

    private fun getString(key: String, defValue: String?): String? {
        return this.preferences.getString(key, defValue)
    }

    private fun getBoolean(key: String, defValue: Boolean): Boolean {
        return this.preferences.getBoolean(key, defValue)
    }

    private fun getInt(key: String, defValue: Int): Int {
        return this.preferences.getInt(key, defValue)
    }

    fun getUserUid(): String? {
        return getString(USER_UID, "")
    }

    fun requireUserUid(): String {
        // The empty default means a missing uid returns the empty string, so the !! does not throw
        // when nothing is stored.
        return getString(USER_UID, "")!!
    }

    fun getUserUidAsInt(): Int {
        // Parses the stored uid as a decimal number; with no uid stored, the empty default makes
        // Integer.valueOf throw NumberFormatException, as does any uid that is not numeric.
        return getString(USER_UID, "")?.let { Integer.valueOf(it) }!!
    }

    fun setSsoLoginToken(token: String?) {
        // A null token is ignored and the previous token stays stored; unlike setSecurityToken,
        // this setter cannot clear the key.
        if (token != null) {
            saveString(SSO_LOGIN_TOKEN, token)
        }
    }

    fun setSubscriptionPurchase(id: String?) {
        // The key is built from the uid stored when this runs, for example uid 42 gives
        // purchases_subscription_for_user_42; a null id leaves any earlier value untouched.
        val key = String.format(Locale.US, USER_PURCHASES_SUBSCRIPTION, getUserUid())

        if (id != null) {
            saveString(key, id)
        }
    }

    var firebaseToken: String
        get() {
        // Returns the empty string when no token has been saved.
        return getString(FIREBASE_TOKEN, "")!!
    }
        set(token) {
        saveString(FIREBASE_TOKEN, token)
    }

    fun getFirebaseTokenOrDefault(): String {
        // Reads the same key as firebaseToken; only the fallback for an absent token differs, a
        // fixed placeholder text instead of the empty string.
        return getString(FIREBASE_TOKEN, "no token saved")!!
    }

    fun setNoteUdi(udi: String?) {
        if (udi != null) {
            saveString(NOTE_UDI, udi)
        }
    }

    fun getNoteUdi(): String? {
        return getString(NOTE_UDI, null)
    }

    fun getAccessLevel(): String? {
        return getString(ACCESS_LEVEL, "")
    }

    fun setAccessLevel(defValue: String) {
        saveString(ACCESS_LEVEL, defValue)
    }

    fun getSubtitlesLanguage(): String? {
        var subtitlesLanguage = getString(SUBTITLES_LANGUAGE, null)
        // A stored language wins even when subtitles are disabled. Only when none is stored and
        // the enabled flag, which defaults to true, is set does it fall back to the selected
        // device language, which may itself be null. Example: nothing stored and device language
        // de gives de.
        if (subtitlesLanguage == null && this.areSubtitlesEnabled()) {
            subtitlesLanguage = this.getSelectedDeviceLanguage()
        }
        return subtitlesLanguage
    }

    fun setSubtitlesLanguage(subtitlesLanguage: String?) {
        // Passing null turns subtitles off but leaves any earlier stored language in place, so
        // getSubtitlesLanguage still returns that language.
        this.setSubtitlesEnabled(subtitlesLanguage != null)

        if (subtitlesLanguage != null) {
            saveString(SUBTITLES_LANGUAGE, subtitlesLanguage)
        }
    }

    fun setSubtitlesEnabled(enabled: Boolean) {
        saveBoolean(SUBTITLES_ENABLED, enabled)
    }

    fun areSubtitlesEnabled(): Boolean {
        return getBoolean(SUBTITLES_ENABLED, true)
    }

    fun getUserImageUrl(): String {
        // The null default makes !! throw NullPointerException when no URL is stored, so the URL
        // must be set before this is read.
        return getString(USER_IMAGE_URL, null)!!
    }

    fun setUserImageUrl(imageUrl: String) {
        saveString(USER_IMAGE_URL, imageUrl)
    }

    fun getAdjustClickLabel(): String? {
        return getString(ADJUST_CLICK_LABEL_PARAM, "")
    }

    fun setAdjustClickLabel(clickLabel: String) {
        saveString(ADJUST_CLICK_LABEL_PARAM, clickLabel)
    }

    fun getAdjustName(): String? {
        return getString(ADJUST_NAME_PARAM, "")
    }

    fun setAdjustName(adjustName: String) {
        saveString(ADJUST_NAME_PARAM, adjustName)
    }

    fun setDefaultSpeedRate(defValue: String) {
        saveString(SPEED_RATE, defValue)
    }

    fun getSpeedRate(): String {
        // setDefaultSpeedRate and setSpeedRate write this same key; with nothing stored the rate
        // reads as the text 1.
        return getString(SPEED_RATE, "1")!!
    }

    fun setSpeedRate(index: String) {
        saveString(SPEED_RATE, index)
    }

    fun isVideoAutoPlayEnabled(): Boolean {
       return getBoolean(VIDEO_AUTO_PLAY_ENABLED, true)
    }

    fun getSubscriptionManager(): String? {
        return getString(SUBSCRIPTION_MANAGER, "braintree")
    }

    fun setSubscriptionManager(defValue: String) {
        saveString(SUBSCRIPTION_MANAGER, defValue)
    }

    fun getVideoQuality(): String {
        // Playback quality defaults to upper-case SD, while download quality below defaults to
        // lower-case sd; they are separate keys.
        return getString(VIDEO_QUALITY, "SD")!!
    }

    fun setVideoQuality(videoQuality: String?) {
        saveString(VIDEO_QUALITY, videoQuality)
    }

    fun getVideoDownloadQuality(): String? {
        return getString(VIDEO_DOWNLOAD_QUALITY, "sd")
    }

    fun setVideoDownloadQuality(videoQuality: String?) {
        // A null quality is ignored, so the previous choice stays.
        if (videoQuality != null) {
        saveString(VIDEO_DOWNLOAD_QUALITY, videoQuality)
        }
    }

    fun isDownloadOnlyOnWifi(): Boolean {
        return getBoolean(DOWNLOAD_ONLY_ON_WIFI, true)
    }

    /**
     * No method in this class sets the flag back to true; with nothing stored it reads as true.
     */
    fun disableDownloadOnlyOnWifi() {
        saveBoolean(DOWNLOAD_ONLY_ON_WIFI, false)
    }

    fun setCheckOffline(checkOffline: Boolean) {
        saveBoolean(CHECK_OFFLINE, checkOffline)
    }

    fun isCheckOffline(): Boolean {
        return getBoolean(CHECK_OFFLINE, false)
    }

    fun setProductsIds(productsIds: HashSet<String>?) {
        val preferences = this.preferences.edit()
        // For SharedPreferences, a null set removes the key.
        preferences.putStringSet(PRODUCTS_IDS, productsIds)
        preferences.apply()
    }

    fun setPrice(currentDynamicKey: String, defValue: String) {
        // The key is the given key in lower case plus _price, for example MONTHLY gives
        // monthly_price.
        saveString(currentDynamicKey.lowercase(Locale.getDefault()) + "_price", defValue)
    }

    fun setSelectedCatalog(catalog: Int) {
        saveInt(catalog, PARAM_SELECTED_CATALOG)
    }

    fun getSelectedCatalog(): Int {
        return getInt(PARAM_SELECTED_CATALOG, 0)
    }

    fun setSelectedCategory(category: Int) {
        saveInt(category, PARAM_SELECTED_CATEGORY)
    }

    fun getSelectedCategory(): Int {
        return getInt(PARAM_SELECTED_CATEGORY, 0)
    }

    fun setSelectedSpacedRepetitionTopicId(topicId: Int) {
        saveInt(topicId, PARAM_SELECTED_SPACED_REPETITION_TOPIC_ID)
    }

    fun getSelectedSpacedRepetitionTopicId(): Int {
        return getInt(PARAM_SELECTED_SPACED_REPETITION_TOPIC_ID, 0)
    }

    fun setSelectedMission(selectedMission: Int) {
        saveInt(selectedMission, PARAM_SELECTED_MISSION)
    }

    fun getSelectedMission(): Int {
        return getInt(PARAM_SELECTED_MISSION, 0)
    }

    fun setSelectedMissionMainTitle(defValue: String) {
        saveString(
            PARAM_SELECTED_MISSION_MAIN_TITLE,
            defValue,
        )
    }

    fun getSelectedMissionMainTitle(): String? {
        return getString(
            PARAM_SELECTED_MISSION_MAIN_TITLE,
            "",
        )
    }

    fun setSelectedMissionTitle(defValue: String) {
        saveString(PARAM_SELECTED_MISSION_TITLE, defValue)
    }

    fun getMissionTitle(): String? {
        return getString(PARAM_SELECTED_MISSION_TITLE, "")
    }

    fun setHasSuccessfulPayment(hasSuccessfulPayment: Boolean) {
        saveBoolean(HAS_SUCCESSFUL_PAYMENT, hasSuccessfulPayment)
    }

    fun hasSuccessfulPayment(): Boolean {
        return getBoolean(HAS_SUCCESSFUL_PAYMENT, false)
    }

    fun setFailedPaymentStatusCode(failedPaymentStatusCode: Int) {
        saveInt(failedPaymentStatusCode, FAILED_PAYMENT_STATUS_CODE)
    }

    fun getFailedPaymentStatusCode(): Int {
        // -1 stands for no recorded failure code.
        return getInt(FAILED_PAYMENT_STATUS_CODE, -1)
    }

    fun setFailedPaymentRetryCount(retryCount: Int) {
        saveInt(retryCount, FAILED_PAYMENT_RETRY_COUNT)
    }

    fun getFailedPaymentRetryCount(): Int {
        return getInt(FAILED_PAYMENT_RETRY_COUNT, 0)
    }

    fun setShouldReloadAssignments(shouldReloadAssignments: Boolean) {
        saveBoolean("shouldReloadAssignments", shouldReloadAssignments)
    }

    fun shouldReloadAssignments(): Boolean {
        return getBoolean("shouldReloadAssignments", false)
    }

    /**
     * Set when the qbank web view has changed the user's qbank data, so the qbank screen reloads it.
     */
    fun setQbankDataChanged(qbankDataChanged: Boolean) {
        saveBoolean("qbankDataChanged", qbankDataChanged)
    }

    fun isQbankDataChanged(): Boolean {
        return getBoolean("qbankDataChanged", false)
    }

    fun setSelectedDeviceLanguage(deviceLanguage: String?) {
        if (deviceLanguage != null) {
            saveString(DEVICE_LANGUAGE, deviceLanguage)
        }
    }

    fun getSelectedDeviceLanguage(): String? {
        return getString(DEVICE_LANGUAGE, null)
    }

    fun initDeviceLanguage() {
        // Selection runs only when no language is stored, so once one is saved, later device
        // locale changes do not alter it.
        if (getSelectedDeviceLanguage() == null) {
            val language = Locale.getDefault().language
            // If application is still null the array is null, the loop is skipped and the fallback
            // below stores en.
            val supportedLanguages = application?.resources?.getStringArray(R.array.supported_languages)

            if (supportedLanguages != null) {
                // Compares the locale's language code with each supported entry and stores it on a
                // match; for example device language fr with entries de and en finds no match.
                for (supportedLanguage in supportedLanguages) {
                    if (TextUtils.equals(supportedLanguage, language)) {
                        setSelectedDeviceLanguage(language)
                    }
                }
            }

            // fall back to the first available language, or English
            if (getSelectedDeviceLanguage() == null) {
                // Continuing that example, de is stored because it is the first entry; an empty
                // array stores en.
                setSelectedDeviceLanguage(
                    if (supportedLanguages != null && supportedLanguages.isNotEmpty()) supportedLanguages[0] else ENGLISH_LOCALE_STRING
                )
            }
        }
        Log.d("AppSharedPreferences", "language: " + getSelectedDeviceLanguage())
    }

    fun getContentLanguage(): String? {
        return getString(
            CONTENT_LANGUAGE, application?.getString(R.string.default_lecture_language)
        )
    }

    fun shouldShowContentLanguageAlert(): Boolean {
        return getBoolean(SHOULD_SHOW_CONTENT_LANGUAGE_ALERT, true)
    }

    fun resetContentLanguageAlert() {
        saveBoolean(SHOULD_SHOW_CONTENT_LANGUAGE_ALERT, false)
    }

    fun hasSubscription(username: String?): Boolean {
        // The key is the username, an underscore and has_subscription, for example
        // 42_has_subscription; String.format turns a null username into null_has_subscription.
        // hasSubscriptionForUser reads the same key.
        return getBoolean(String.format(SUBSCRIPTION, username, HAS_SUBSCRIPTION), false)
    }

    fun hasSubscriptionForUser(username: String?): Boolean {
        return getBoolean(String.format(SUBSCRIPTION, username, HAS_SUBSCRIPTION), false)
    }

    fun hasFreeTrial(): Boolean {
        // True when the current user's free-trial flag is set, for example key 42_has_free_trial,
        // or when that user has a subscription, so a subscribed user also counts as having a free
        // trial.
        return getBoolean(String.format(FREE_TRIAL, getUserUid(), HAS_FREE_TRIAL), false)
                || hasSubscriptionForUser(getUserUid())
    }

    fun isFreeTrialUser(username: String?): Boolean {
        return getBoolean(
            String.format(FREE_TRIAL_USER, username),
            false
        )
    }

    fun isWelcomeCardShown(userId: String?): Boolean {
        return getBoolean(String.format(SHOWN_WELCOME_CARD, userId), false)
    }

    fun setWelcomeCardShown(userId: String?, hasBeenShown: Boolean) {
        saveBoolean(String.format(SHOWN_WELCOME_CARD, userId), hasBeenShown)
    }

    fun setSubscribed(username: String, hasSubscription: Boolean) {
        saveBoolean(String.format(SUBSCRIPTION, username, HAS_SUBSCRIPTION), hasSubscription)
    }

    fun setHasFreeTrial(username: String, hasFreeTrial: Boolean) {
        saveBoolean(String.format(FREE_TRIAL, username, HAS_FREE_TRIAL), hasFreeTrial)
    }

    fun setFreeTrialUser(username: String?) {
        // Only ever stores true; no method in this class clears the flag.
        saveBoolean(String.format(FREE_TRIAL_USER, username), true)
    }

    fun getTrial(): String? {
        return getString(TRIAL, null)
    }

    fun setTrial(trial: String?) {
        saveString(TRIAL, trial)
    }

    fun setUserAutoLoggedIn(hasAutoLoggedIn: Boolean) {
        saveBoolean(IS_USER_AUTO_LOGGED_IN, hasAutoLoggedIn)
    }

    fun isTrackingEnabled(): Boolean {
        // The stored flag records opting out, so tracking counts as on whenever the key is absent.
        return !getBoolean(TRACKING_USER_OPT_OUT, false)
    }

    fun optOutOfTracking() {
        saveBoolean(TRACKING_USER_OPT_OUT, true)
    }

    fun optInToTracking() {
        saveBoolean(TRACKING_USER_OPT_OUT, false)
    }

    fun isCrashReportsUserIdEnabled(): Boolean {
        // The settings switch stores this key itself; with nothing stored it shows unchecked.
        return getBoolean(CRASH_REPORTS_USER_ID_ENABLED, false)
    }

    fun isCrashlyticsOptedOut(): Boolean {
        // The key holds the uid stored at call time, so the opt-out belongs to that user; another
        // uid reads its own key and defaults to not opted out.
        return getBoolean(String.format(FIREBASE_CRASHLYTICS_COLLECTION_OPT_OUT, requireUserUid()), false)
    }

    fun disableCrashlyticsCollection() {
        saveBoolean(String.format(FIREBASE_CRASHLYTICS_COLLECTION_OPT_OUT, requireUserUid()), true)
    }

    fun enableCrashlyticsCollection() {
        saveBoolean(String.format(FIREBASE_CRASHLYTICS_COLLECTION_OPT_OUT, requireUserUid()), false)
    }

    fun shouldShowSrrDeeplink(): Boolean {
        return getBoolean(SHOW_SRR_DEEPLINK, false)
    }

    fun shouldShowQotdDeeplink(): Boolean {
        return getBoolean(SHOW_QOTD_DEEPLINK, false)
    }

    fun setShowSrrDeeplink(show: Boolean) {
        saveBoolean(SHOW_SRR_DEEPLINK, show)
    }

    fun setShowQotdDeeplink(show: Boolean) {
        saveBoolean(SHOW_QOTD_DEEPLINK, show)
    }

    fun resetWatchedVideosCounter() {
        saveInt(0, WATCHED_VIDEOS_COUNTER)
    }

    fun incrementWatchedVideosCounter(): Int {
        // Read, increment, write: with 4 stored this saves and returns 5.
        // resetWatchedVideosCounter sets it back to 0.
        val watchedVideosCounter = getInt(WATCHED_VIDEOS_COUNTER, 0) + 1
        saveInt(watchedVideosCounter, WATCHED_VIDEOS_COUNTER)
        return watchedVideosCounter
    }

    fun resetAnsweredQuestionsCounter() {
        saveInt(0, QUIZ_ANSWERED_QUESTIONS)
    }

    fun incrementAnsweredQuestionsCounter(): Int {
        val answeredQuestions = getInt(QUIZ_ANSWERED_QUESTIONS, 0) + 1
        saveInt(answeredQuestions, QUIZ_ANSWERED_QUESTIONS)
        return answeredQuestions
    }

    fun getScannedPagesCounter(userId: String?): Int {
        // Must build exactly the key that incrementScannedPagesCounter writes, including the UTC
        // calendar, or the read would miss the day's counter.
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        return getInt(String.format("%s_user_%s_day_%s", SCANNED_PAGES_COUNTER, userId, "${date[Calendar.DAY_OF_MONTH]}_${date[Calendar.MONTH]}_${date[Calendar.YEAR]}"), 0)
    }

    fun incrementScannedPagesCounter(userId: String?) {
        val date = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

        // There is one key per user per UTC day, so the count starts again at zero each UTC day
        // and older keys stay stored. Calendar.MONTH is zero-based and the parts are joined
        // with underscores: DAY_OF_MONTH 5 and MONTH 2 (March) start the suffix with "5_2_",
        // followed by the year.
        val key = String.format("%s_user_%s_day_%s", SCANNED_PAGES_COUNTER, userId, "${date[Calendar.DAY_OF_MONTH]}_${date[Calendar.MONTH]}_${date[Calendar.YEAR]}")

        // Saves one more than the day's current count, starting from 0 when the day's key is
        // absent.
        saveInt(getInt(key, 0) + 1,key)
    }

    // Rating dialog logic

    //true if it is the first or second session the user is using the app
    private val firstSession: Boolean = getInt(FIRST_SESSION, 0) <= 1


    //True if more than 30 days have passed since the dialog was last shown
    private val isRatingDialogDue: Boolean = run {
            // Evaluated once, when the object is built, not on each read, so after
            // saveRatingDialogShowDate this instance keeps its old value. A missing show time
            // defaults to 0, the epoch, which makes the dialog due.
            val dialogTimeShown = preferences.getLong(RATING_DIALOG_SHOW_TIME, 0L)
            val dialogDateShown = Date(dialogTimeShown)
            val currentDate = Date()

            //time difference between the date when the dialog was last shown and the current time
            val timeDiffInMillis = currentDate.time - dialogDateShown.time

            //amount of days in the time difference above
            val diffInDays = TimeUnit.DAYS.convert(timeDiffInMillis, TimeUnit.MILLISECONDS)

            // TimeUnit.convert truncates, so 30 days and 23 hours give 30 and are not yet due; 31
            // full days are needed.
            diffInDays > 30
        }

    //It will show the dialog only if this session isn't the first or second session
    // and if it has less than 3 times the number of times shown yet
    val shouldShowRatingDialog: Boolean
        get() {
            var shouldShow = false
            // firstSession was read at construction: with the session counter at 0 or 1 the dialog
            // never shows. Example: counter 2, shown once, last shown 40 days ago gives true; once
            // the shown count reaches 3 it stays false.
            if (!this.firstSession) {
                val timesShown = getInt(THIRD_TIME_SHOWN_RATING, 0)
                Log.d("TEST TIME IS", "Number of times shown $timesShown")
                if (timesShown < 3 && isRatingDialogDue) {
                    shouldShow = true
                }
            }
            return shouldShow
        }

    fun saveRatingDialogShowDate(): Unit {
        // Stores milliseconds since the epoch, the unit isRatingDialogDue subtracts from the
        // current time.
        val time = Date().time
        val editor = preferences.edit()
        editor.putLong(RATING_DIALOG_SHOW_TIME, time)
        editor.apply()
    }

    fun shouldShowPreviousTests(): Boolean {
        val shouldShowPreviousTests = getBoolean(SHOW_PREVIOUS_TESTS, false)
        return shouldShowPreviousTests
    }

    fun resetPreviousTests() {
        saveBoolean(SHOW_PREVIOUS_TESTS, false)
    }

    fun readTestResultPageExtra() {
        val shouldReadTestResultPage = getBoolean(SHOW_TEST_RESULT_PAGE, false)
    }

    fun resetTestResultPage() {
        saveBoolean(SHOW_TEST_RESULT_PAGE, false)
    }

    fun incrementFirstSession() {
        //track the amount of sessions
        saveInt(getInt(FIRST_SESSION, 0) + 1, FIRST_SESSION)
    }

    fun incrementRatingShownCount() {
        //track the amount of times we've shown the rating dialog
        saveInt(getInt(THIRD_TIME_SHOWN_RATING, 0) + 1, THIRD_TIME_SHOWN_RATING)
    }

    fun getQotd(): String? {
        return getString(QOTD, null)
    }

    fun isQotdAnswered(userId: String?, qid: String?): Boolean {
        // The key combines the user id and qid, for example user_answered_qotd_42_date_7; only
        // true is ever written.
        return getBoolean(String.format(USER_ANSWERED_QOTD, userId, qid), false)
    }

    fun setQotdAnswered(userId: String?, qid: String?) {
        saveBoolean(String.format(USER_ANSWERED_QOTD, userId, qid), true)
    }

    fun setQotd(defValue: String) {
        saveString(QOTD, defValue)
    }

    fun isOfflineWarningDismissed(userUid: String): Boolean {
        val key = DISMISS_OFFLINE_WARNING_FOR_CURRENT_USER
        // The template has no separator before the uid, so uid 42 gives
        // offline_content_deletion_warning_dismissed_for_user42.
        return getBoolean(String.format(Locale.US, key, userUid), false)
    }

    fun dismissOfflineWarning(userUid: String) {
        val key = DISMISS_OFFLINE_WARNING_FOR_CURRENT_USER
        saveBoolean(String.format(Locale.US, key, userUid), true)
    }

    fun isHintEnabled(): Boolean {
        return getBoolean("hintEnabled", true)
    }

    fun disableHint() {
        saveBoolean("hintEnabled", false)
    }

    fun isLoginWarningDismissed(userUid: String): Boolean {
        val key = DISMISS_LOGIN_WARNING_FOR_CURRENT_USER
        return getBoolean(String.format(Locale.US, key, userUid), false)
    }

    fun setLoginWarningDismissed(userId: String?, dismissed: Boolean) {
        val key = DISMISS_LOGIN_WARNING_FOR_CURRENT_USER
        saveBoolean(String.format(Locale.US, key, userId), dismissed)
    }

    fun isCurriculumStored(): Boolean {
        val key = IS_STORED_CURRICULUM
        // Keyed by the current uid and defaults to true when nothing is stored for that uid.
        return getBoolean(String.format(Locale.US, key, getUserUid()), true)
    }

    fun setCurriculumStored(stored: Boolean) {
        val key = IS_STORED_CURRICULUM
        saveBoolean(String.format(Locale.US, key, getUserUid()), stored)
    }

    fun setQbankCurriculumId(id: Int, userId: String?) {
        // The user id is appended directly to the key; getQbankCurriculumId returns -1 when none
        // is stored.
        saveInt(id, String.format(QBANK_CURRICULUM_ID, userId))
    }

    fun setQbankCurriculumName(userId: String?, name: String?) {
        saveString(String.format(QBANK_CURRICULUM_NAME, userId), name)
    }

    fun getQbankCurriculumId(userId: String?): Int {
        return getInt(String.format(QBANK_CURRICULUM_ID, userId), -1)
    }

    fun getQbankCurriculumName(userID: String): String? {
        return getString(String.format(QBANK_CURRICULUM_NAME, userID), null)
    }

    fun isQotdNotificationsEnabled(userId: String?): Boolean {
        // Per-user notification toggles default to enabled when that user has no stored value.
        return getBoolean(String.format(QOTD_NOTIFICATIONS_ENABLED, userId), true)
    }

    fun setQotdNotificationsEnabled(userId: String?, enabled: Boolean) {
        saveBoolean(String.format(QOTD_NOTIFICATIONS_ENABLED, userId), enabled)
    }

    fun isSrrEmailNotificationsEnabled(userId: String?): Boolean {
        return getBoolean(String.format(SRR_EMAIL_NOTIFICATIONS_ENABLED, userId), true)
    }

    fun setSrrEmailNotificationsEnabled(userId: String?, enabled: Boolean) {
        saveBoolean(String.format(SRR_EMAIL_NOTIFICATIONS_ENABLED, userId), enabled)
    }

    fun isSrrPushNotificationsEnabled(userId: String?): Boolean {
        return getBoolean(String.format(SRR_PUSH_NOTIFICATIONS_ENABLED, userId), true)
    }

    fun setSrrPushNotificationsEnabled(userId: String?, enabled: Boolean) {
        saveBoolean(String.format(SRR_PUSH_NOTIFICATIONS_ENABLED, userId), enabled)
    }

    fun isQuizOn(userId: String): Boolean {
        // The key is the prefix plus the user id, for example is_quiz_on_for_42, and defaults to
        // on.
        return getBoolean(QUIZ_ON + userId, true)
    }

    fun setQuizOn(userId: String, quizOn: Boolean) {
        saveBoolean(QUIZ_ON + userId, quizOn)
    }

    fun isSummaryNoteOn(userId: String): Boolean {
        return getBoolean(SUMMARY_NOTE_ON + userId, true)
    }

    fun setSummaryNoteOn(userId: String, summaryNoteOn: Boolean) {
        saveBoolean(SUMMARY_NOTE_ON + userId, summaryNoteOn)
    }

    fun getDefaultBook(userId: String?): BookModel? {
        // Absent and cleared books both read as empty text, and the method returns null before
        // Gson is called.
        val defaultBookString = getString(String.format(DEFAULT_BOOK, userId), "")

        if (TextUtils.isEmpty(defaultBookString)) return null

        val gson = Gson()
        val defaultBook = gson.fromJson<BookModel>(
            defaultBookString,
            BookModel::class.java
        )
        return defaultBook
    }

    fun setDefaultBook(bookModel: BookModel?) {
        val gson = Gson()

        // Gson turns a null book into the text null, which getDefaultBook parses back to null. The
        // key uses the current uid, while getDefaultBook and clearDefaultBook take the user id as
        // an argument.
        val defaultBookString: String = gson.toJson(bookModel)

        saveString(String.format(DEFAULT_BOOK, getUserUid()), defaultBookString)
    }

    fun clearDefaultBook(key: String?) {
        // Writing the empty string instead of removing the key is enough, because getDefaultBook
        // treats empty text as no book.
        saveString(String.format(DEFAULT_BOOK, key), "")
    }

    companion object {
        // USER INFO
        const val ACCESS_LEVEL: String = "access_level"
        const val FIREBASE_TOKEN: String = "firebaseToken"
        const val NOTE_UDI: String = "noteudi"
        const val USER_UID: String = "user_uid"
        const val SECURITY_TOKEN: String = "security_token"
        const val IS_LOGGED_IN: String = "is_logged_in"
        const val SSO_LOGIN_TOKEN: String = "sso_login_token"
        const val USER_IMAGE_URL: String = "user_image_url"
        /**
         * Templates with %s are filled by String.format with a user id or other value, giving one
         * key for each value.
         */
        const val QBANK_CURRICULUM_ID: String = "qbank_curriculum_id%s"
        const val QBANK_CURRICULUM_NAME: String = "qbank_curriculum_name%s"
        const val TRIAL: String = "trial"
        const val WATCHED_VIDEOS_COUNTER: String = "watched_videos_counter"
        const val HAS_SUCCESSFUL_PAYMENT: String = "has_successful_payment"
        const val FAILED_PAYMENT_RETRY_COUNT: String = "failed_payment_retry_count"
        const val FAILED_PAYMENT_STATUS_CODE: String = "failed_payment_status_code"
        /**
         * SUBSCRIPTION and FREE_TRIAL share the same template; only the second argument,
         * has_subscription or has_free_trial, keeps their keys apart.
         */
        const val SUBSCRIPTION: String = "%s_%s"
        const val FREE_TRIAL: String = "%s_%s"
        const val HAS_FREE_TRIAL: String = "has_free_trial"
        const val HAS_SUBSCRIPTION: String = "has_subscription"
        const val USER_ANSWERED_QOTD: String = "user_answered_qotd_%s_date_%s"
        const val THIRD_TIME_SHOWN_RATING: String = "third_time_shown_rating"
        const val SHOW_PREVIOUS_TESTS: String = "extra_show_previous_tests"
        const val FREE_TRIAL_USER: String = "free_trial_user_%s"
        const val SUBSCRIPTION_MANAGER: String = "subscription_manager"
        const val SHOWN_WELCOME_CARD: String = "shown_welcome_card%s"
        const val IS_USER_AUTO_LOGGED_IN: String = "is_user_autologged_in"
        const val FIREBASE_CRASHLYTICS_COLLECTION_OPT_OUT: String =
            "firebase_crashlytics_collection_opt_out_%s"
        const val USER_PURCHASES_SUBSCRIPTION: String = "purchases_subscription_for_user_%s"


        // TRACKING
        const val ADJUST_CLICK_LABEL_PARAM: String = "param_adjust_click_label"
        const val ADJUST_NAME_PARAM: String = "param_adjust_name"
        const val QUIZ_ANSWERED_QUESTIONS: String = "answered_questions_counter"
        const val QUIZ_ON: String = "is_quiz_on_for_"
        const val SUMMARY_NOTE_ON: String = "is_summary_note_on_for_"

        // QOTD message
        const val QOTD: String = "qotd"
        const val QOTD_NOTIFICATIONS_ENABLED: String = "%s_qotd_notifications_enabled"

        // SRR
        const val PARAM_SELECTED_SPACED_REPETITION_TOPIC_ID: String = "param_selected_spaced_repetition_topic_id"
        const val SRR_EMAIL_NOTIFICATIONS_ENABLED: String = "%s_srr_email_notifications_enabled"
        const val SRR_PUSH_NOTIFICATIONS_ENABLED: String = "%s_srr_push_notifications_enabled"

        // MISSIONS
        const val PARAM_SELECTED_CATALOG: String = "param_selected_catalog"
        const val PARAM_SELECTED_CATEGORY: String = "param_selected_category"
        const val PARAM_SELECTED_MISSION: String = "param_selected_mission"
        const val PARAM_SELECTED_MISSION_TITLE: String = "param_selected_mission_title"
        const val PARAM_SELECTED_MISSION_MAIN_TITLE: String = "param_selected_mission_main_title"

        // APP SETTINGS
        const val CONTENT_LANGUAGE: String = "content_language"
        const val SHOULD_SHOW_CONTENT_LANGUAGE_ALERT: String = "should_show_content_language_alert"
        const val SUBTITLES_ENABLED: String = "subtitles_enabled"
        const val SUBTITLES_LANGUAGE: String = "subtitles_language"
        const val DEVICE_LANGUAGE: String = "selected_device_language"
        const val DOWNLOAD_ONLY_ON_WIFI: String = "enabled_download_only_on_wifi"
        const val CHECK_OFFLINE: String = "check_offline"
        const val TRACKING_USER_OPT_OUT: String = "tracking_user_opt_out"
        const val CRASH_REPORTS_USER_ID_ENABLED: String = "enabled_crash_reporting_user_id"
        const val SPEED_RATE: String = "speed_rate"
        const val VIDEO_AUTO_PLAY_ENABLED: String = "enabled_video_auto_play"
        const val VIDEO_QUALITY: String = "video_quality"
        const val VIDEO_DOWNLOAD_QUALITY: String = "video_download_quality"
        const val PRODUCTS_IDS: String = "products_ids"
        const val DEFAULT_BOOK: String = "default_book_user_%s"


        // OTHER
        const val IS_STORED_CURRICULUM: String = "is_stored_curriculum%s"
        const val RATING_DIALOG_SHOW_TIME: String = "rating_dialog_show_date"
        const val FIRST_SESSION: String = "first_session"
        const val DISMISS_LOGIN_WARNING_FOR_CURRENT_USER: String = "please_login_warning_dismissed_for_user_%s"
        const val DISMISS_OFFLINE_WARNING_FOR_CURRENT_USER: String = "offline_content_deletion_warning_dismissed_for_user%s"
        const val SHOW_TEST_RESULT_PAGE: String = "extra_show_test_result_page"
        const val SHOW_SRR_DEEPLINK: String = "show_srr_deeplink"
        const val SHOW_QOTD_DEEPLINK: String = "show_qotd_deeplink"
        /**
         * Base of the per-user, per-day keys built by getScannedPagesCounter and
         * incrementScannedPagesCounter.
         */
        const val SCANNED_PAGES_COUNTER: String = "scanned_pages_counter"

        // Translation
        private const val ENGLISH_LOCALE_STRING = "en"
    }
}
