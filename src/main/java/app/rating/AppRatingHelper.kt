/*
 * Decides when to ask for an app rating from three progress events: finishing the question bank,
 * answering questions and watching videos. The answer and video handlers bump stored counters and
 * try the prompt only at a threshold. Every path goes through one preference check, which on
 * success logs the prompt and records its date and count. Both injected fields must be set before
 * any handler runs.
 */
package app.rating

import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.prefs.AnalyticsTracker
import app.prefs.AppSharedPreferences
import javax.inject.Inject

class AppRatingHelper {
    @Inject
    lateinit var preferences: AppSharedPreferences
    @Inject
    lateinit var tracker: AnalyticsTracker

    private fun tryShowRatingDialog(watched2videos: Boolean, answered5questions: Boolean, finishedQbank: Boolean): Boolean {
        val userSubscribed = false

        Log.d("AppRatingHelper", "Conditions check for ratings: userSubscribed = $userSubscribed; watched2videos = $watched2videos" +
                "; answered5questions = $answered5questions; finishedQbank = $finishedQbank")

        if (preferences.shouldShowRatingDialog) {
            Log.d("AppRatingHelper", "Conditions check for preferences.shouldShowRatingDialog passed.")
            tracker.logRatingPrompt(watched2videos, answered5questions, finishedQbank, false)
            preferences.saveRatingDialogShowDate()
            preferences.incrementRatingShownCount()
            return true
        }
        return false
    }

    fun onQbankFinished(context: FragmentActivity) {
        tryShowRatingDialog(false, false, true)
    }

    fun onQuestionsAnswered(context: FragmentActivity) {
        // The fifth answer returns 5 and triggers a check, after which the counter restarts,
        // whether or not the prompt was allowed.
        val answeredFiveQuestions = preferences.incrementAnsweredQuestionsCounter() >= 5
        if (answeredFiveQuestions) {
            tryShowRatingDialog(false, answeredFiveQuestions, false)
            preferences.resetAnsweredQuestionsCounter()
        }
    }

    fun onVideoWatched(context: FragmentActivity?): Boolean {
        val watched2videos = preferences.incrementWatchedVideosCounter() >= 2
        Log.d("AppRatingHelper", "Conditions check for ratings watched2videos $watched2videos")
        if (watched2videos) {
            // The counter is cleared before the check, so a second video always restarts counting,
            // and the caller learns whether the prompt was approved.
            preferences.resetWatchedVideosCounter()
            return tryShowRatingDialog(true, false, false)
        }
        return false
    }
}
