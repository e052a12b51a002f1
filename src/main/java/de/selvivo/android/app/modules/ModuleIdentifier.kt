/*
 * Maps each screen to the fully qualified class name of its activity as a plain string. Because
 * nothing checks these strings at compile time, renaming or moving an activity without updating
 * its entry fails only at runtime, when the name is looked up.
 */
package de.selvivo.android.app.modules

/**
 * Screens that are started by class name; [getModuleName] gives that name.
 */
enum class ModuleIdentifier(private val moduleName: String) {
    /**
     * Entries point into both the app.presentation and the module packages. Each string must match
     * the activity's package and class name exactly as declared, including spelling.
     */
    SLIDER("de.selvivo.android.app.presentation.authentication.SliderActivity"),
    VIDEO_SLIDER("de.selvivo.android.app.presentation.authentication.VideoSliderActivity"),
    HOME("de.selvivo.android.module.home.HomeMedActivity"),
    ONBOARDING("de.selvivo.android.module.onbording.MedicineTopicsActivity"),
    COURSE("de.selvivo.android.module.medicalcourse.CourseActivity"),
    SUBSCRIPTION("de.selvivo.android.app.presentation.billing.SubscriptionActivity"),
    SUBSCRIBED_USER("de.selvivo.android.module.payment.SubscribedUserActivity"),
    CONFIRMATION("de.selvivo.android.module.authentication.MedicalConfirmAccountActivity"),
    UNLOCK_CONTENT("de.selvivo.android.module.search.UnlockContentActivity"),
    FREE_TRIAL_ON_DEMAND("de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity"),
    VIDEO_LECTURE("de.selvivo.android.app.presentation.videolecture.VideoLectureActivity"),
    SETTINGS("de.selvivo.android.module.settings.SettingsContainerActivity"),
    LOGOUT("de.selvivo.android.module.authentication.logout.LogoutActivity"),
    BOOK_PAGE("de.selvivo.android.module.bookmatcher.EnterBookPageActivity"),
    BOOKMARK_LIST("de.selvivo.android.module.bookmarks.BookmarkListActivity"),
    MULTIPLE_BOOKMARK_SELECTION("de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity"),
    SEARCH("de.selvivo.android.app.presentation.search.SearchActivity"),
    ;

    fun getModuleName(): String = moduleName
}
