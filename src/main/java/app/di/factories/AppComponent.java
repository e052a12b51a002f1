/*
 * Declares the injection entry points of the application component. Every method takes one object
 * that already exists and returns nothing, so its work can only land on the argument passed in.
 * Two call styles live side by side: named injectX methods, and overloads of inject picked by the
 * argument's compile-time type. Many classes are reachable through both. Callers build the target
 * themselves and must make the matching call before reading any injected member.
 */
package app.di.factories;

import app.home.AssignmentsFragment;
import app.home.DownloadsFragment;
// import app.home.FreeTrialFragment;
import app.home.HomeDashboardAdapter;
import home.HomeFragment;
// import home.HomeSectionFragment;
import app.home.SyncStatusFragment;

import de.selvivo.android.app.api.ApiClient;
// import de.selvivo.android.app.core.repository.learningpath.CatalogRepository;
import de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity;
import de.selvivo.android.app.presentation.authentication.SliderActivity;
import de.selvivo.android.app.presentation.authentication.VideoSliderActivity;
// import de.selvivo.android.app.presentation.billing.SubscriptionActivity;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity;
// import de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment;
// import de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity;
// import de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment;
import de.selvivo.android.app.presentation.search.SearchActivity;
// import de.selvivo.android.app.presentation.search.SearchResultsFragment;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;
import de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity;
import de.selvivo.android.app.presentation.videolecture.ReportMistakeActivity;
// import de.selvivo.android.app.presentation.videolecture.VideoLectureActivity;
// import de.selvivo.android.app.presentation.videolecture.VideoPlayerFragment;
// import de.selvivo.android.app.presentation.videolecture.VideoQualityBottomSheet;
import de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.module.authentication.AuthenticationViewModel;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LoginFragment;
// import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity;
// import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.logout.LogoutActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity;
// import de.selvivo.android.module.bookmarks.BookmarkListActivity;
// import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
// import de.selvivo.android.module.bookmatcher.BookListActivity;
// import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
// import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity;
// import de.selvivo.android.module.qbank.ExamPreparationActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
// import de.selvivo.android.module.search.UnlockContentActivity;
// import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.TranslationSafeWebView;

// import settings.AccountFragment;
// import settings.LanguageFragment;
import settings.SettingsFragment;
import settings.SupportFragment;

public interface AppComponent {
    /**
     * No inject overload below takes app.privovan.QbankFragment, so unless it extends one of the
     * overloaded types, code in that class has to call this named method rather than inject(this).
     */
    void injectQbankFragment(app.privovan.QbankFragment qbankFragment);

    /**
     * inject(calvonix.CalvoNixFragment) further down takes this same type; a caller may use
     * either, and changing the parameter of one leaves the other as it was, so edits to the target
     * type must touch both.
     */
    void injectCalvoNixFragment(calvonix.CalvoNixFragment calvoNixFragment);

    /**
     * Duplicates the SSOLoginActivity overload below: the import resolves this parameter to
     * de.selvivo.android.module.authentication.SSOLoginActivity, the same class the fully
     * qualified overload names.
     */
    void injectSsoLoginActivity(SSOLoginActivity ssoLoginActivity);

    /**
     * Written fully qualified because SubscriptionFragment is not imported;
     * inject(SubscriptionFragment) lower in the file names the same billing class, while
     * SubscriptionActivity has only an inject overload.
     */
    void injectSubscriptionFragment(de.selvivo.android.app.presentation.billing.SubscriptionFragment subscriptionFragment);

//     void injectUnlockContentActivity(UnlockContentActivity unlockContentActivity);

    void injectSearchActivity(SearchActivity searchActivity);

    /**
     * ReportMistakeActivity and QuizSettingsActivity appear only as named methods, so inject(this)
     * from them finds no match unless they extend an overloaded type.
     */
    void injectReportMistakeActivity(ReportMistakeActivity reportMistakeActivity);

    /**
     * DownloadsFragment resolves through its import to app.home.DownloadsFragment, the same type
     * as inject(app.home.DownloadsFragment) below, so both names reach one class.
     */
    void injectDownloadsFragment(DownloadsFragment downloadsFragment);

    /**
     * Same parameter type as inject(app.home.CourseSummaryAdapter) below; CourseItemAdapter and
     * AssignmentAdapter likewise have one named method and one overload each.
     */
    void injectCourseSummaryAdapter(app.home.CourseSummaryAdapter courseSummaryAdapter);

    void injectQuizSettingsActivity(QuizSettingsActivity quizSettingsActivity);

    /**
     * Takes the same class as inject(app.privovan.QbankWebFragment); QbankFragment, by contrast,
     * has only its named method.
     */
    void injectQbankWebFragment(app.privovan.QbankWebFragment qbankWebFragment);

    /**
     * Takes the activity; the similarly named freetrial.FreeTrialOnDemandFragment is a separate
     * type with only an inject overload, so each object must be passed to the method matching its
     * own class.
     */
    void injectFreeTrialOnDemandActivity(FreeTrialOnDemandActivity freeTrialOnDemandActivity);

//     void injectBookmarkItemsFragment(app.bookmark.ui.BookmarkItemsFragment bookmarkItemsFragment);

    /**
     * ViewModels are handed in only after construction, so a ViewModel's injected fields are unset
     * in its constructor and initializers. Inject before the first use that reads them.
     */
//     void injectScormViewModel(de.selvivo.android.app.presentation.learningpath.scorm.ScormViewModel scormViewModel);

    /**
     * Repositories are filled the same way as screens. Code that creates a CatalogRepository must
     * call this before the repository touches any injected field.
     */
//     void injectCatalogRepository(CatalogRepository catalogRepository);

    void injectHomeDashboardAdapter(HomeDashboardAdapter homeDashboardAdapter);

//     void injectHomeNotesFragment(de.selvivo.android.app.presentation.home.notes.HomeNotesFragment homeNotesFragment);

    void injectStructureTabsFragment(de.selvivo.android.module.structure.StructureTabsFragment structureTabsFragment);

    /**
     * Matches the CurriculumPickerFragment overload below; EmbeddedCurriculumPickerFragment and
     * PickerActivity in the same structure package have overloads only.
     */
    void injectCurriculumPickerFragment(de.selvivo.android.module.structure.CurriculumPickerFragment curriculumPickerFragment);

    void injectCourseItemAdapter(app.home.CourseItemAdapter courseItemAdapter);

    /**
     * QbankStartDialogFragment, QbankItemsAdapter, QotdResultsAdapter, CatalogFragment and
     * CategoryItemsFragment from app.privovan have no inject overload, only named methods like
     * this one.
     */
    void injectQbankStartDialogFragment(app.privovan.QbankStartDialogFragment qbankStartDialogFragment);

//     void injectQuizExamViewModel(exam.QuizExamViewModel quizExamViewModel);

    void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity);

//     void injectConceptPageFragment(de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment conceptPageFragment);

//     void injectSettingsContainerActivity(SettingsContainerActivity settingsContainerActivity);

    void injectTranslationSafeWebView(TranslationSafeWebView translationSafeWebView);

//     void injectConceptPagesAdapter(de.selvivo.android.app.presentation.conceptpages.ConceptPagesAdapter conceptPagesAdapter);

    void injectCatalogFragment(app.privovan.CatalogFragment catalogFragment);

//     void injectMultipleBookmarkSelectionListActivity(MultipleBookmarkSelectionListActivity multipleBookmarkSelectionListActivity);

    void injectSpacedRepetitionFragment(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment spacedRepetitionFragment);

    /**
     * BookmarkListsFragment here and BookmarksListFragment two methods down are different classes
     * in app.bookmark.ui whose names differ only in where the s falls; pick the method by the
     * exact type.
     */
    void injectBookmarkListsFragment(app.bookmark.ui.BookmarkListsFragment bookmarkListsFragment);

    /**
     * This BookmarksFragment lives in ui.fragment, a package separate from app.bookmark.ui, as
     * does BookmatcherResultsFragment further down.
     */
    void injectBookmarksFragment(ui.fragment.BookmarksFragment bookmarksFragment);

    void injectBookmarksListFragment(app.bookmark.ui.BookmarksListFragment bookmarksListFragment);

//     void injectCourseNavigationItemAdapter(course.CourseNavigationItemAdapter courseNavigationItemAdapter);

//     void injectNotesFragment(de.selvivo.android.app.presentation.videolecture.notes.NotesFragment notesFragment);

    void injectScanSearchResultsActivity(ScanSearchResultsActivity scanSearchResultsActivity);

//     void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);

//     void injectFreeTrialFragment(FreeTrialFragment freeTrialFragment);

    void injectSearchViewModel(de.selvivo.android.app.presentation.search.SearchSharedViewModel searchViewModel);

    /**
     * QuizQuestionFragment and QuizOverviewFragment from app.quiz are named-only; the
     * quizoverview.QuizOverviewFragment overload below takes a different class with the same
     * simple name.
     */
    void injectQuizQuestionFragment(app.quiz.QuizQuestionFragment quizQuestionFragment);

    /**
     * ScopedStructureFragment and StructureTabsFragment each also have an inject overload taking
     * the same type, like the other structure-package fragments.
     */
    void injectScopedStructureFragment(de.selvivo.android.module.structure.ScopedStructureFragment scopedStructureFragment);

//     void injectLectureAdapter(app.ui.assignments.LectureAdapter lectureAdapter);

//     void injectNoteListFragment(notes.NoteListFragment noteListFragment);

//     void injectCourseInformationFragment(de.selvivo.android.app.presentation.courseinformation.CourseInformationFragment courseInformationFragment);

//     void injectQuizResultsFragment(de.selvivo.android.module.lecture.quiz.QuizResultsFragment quizResultsFragment);

    void injectAccountConfirmFragment(de.selvivo.android.module.authentication.AccountConfirmFragment accountConfirmFragment);

    /**
     * AutoLoginActivity and LoginActivity have named methods only, whereas ForgotPasswordActivity
     * and SSOLoginActivity have both forms.
     */
    void injectAutoLoginActivity(AutoLoginActivity autoLoginActivity);

    /**
     * ProgressAdapter and LearningPathAdapter share the app.adapter package and are both
     * named-only.
     */
    void injectProgressAdapter(app.adapter.ProgressAdapter progressAdapter);

    /**
     * The imported WebViewActivity is the settings-package class, the same one
     * inject(de.selvivo.android.module.settings.WebViewActivity) takes.
     */
    void injectWebViewActivity(WebViewActivity webViewActivity);

//     void injectAccountFragment(AccountFragment accountFragment);

    /**
     * This dialog follows the fragment rule: every recreated instance needs its own call.
     */
//     void injectRestorePurchasesDialog(de.selvivo.android.app.presentation.billing.RestorePurchasesDialog restorePurchasesDialog);

    void injectCatalogListFragment(de.selvivo.android.module.structure.CatalogListFragment catalogListFragment);

//     void injectBookmarkListsAdapter(bookmarks.BookmarkListsAdapter bookmarkListsAdapter);

    void injectFilteredContentAdapter(app.ui.assignments.FilteredContentAdapter filteredContentAdapter);

//     void injectBookPageSearchResultsActivity(BookPageSearchResultsActivity bookPageSearchResultsActivity);

    void injectCategoryItemsFragment(app.privovan.CategoryItemsFragment categoryItemsFragment);

    /**
     * SubscribedUserActivity in the payment module has only this named method; no overload names
     * any payment-module class.
     */
    void injectSubscribedUserActivity(SubscribedUserActivity subscribedUserActivity);

//     void injectProgressOverviewFragment(progress.ProgressOverviewFragment progressOverviewFragment);

    void injectQbankItemsAdapter(app.privovan.QbankItemsAdapter qbankItemsAdapter);

//     void injectLanguageFragment(LanguageFragment languageFragment);

    void injectConceptPageWebViewActivity(ConceptPageWebViewActivity conceptPageWebViewActivity);

//     void injectBookmarkListActivity(BookmarkListActivity bookmarkListActivity);

    void injectQotdResultsAdapter(app.privovan.QotdResultsAdapter qotdResultsAdapter);

//     void injectDownloadListAdapter(app.ui.adapters.DownloadListAdapter downloadListAdapter);

    void injectCourseActivity(CourseActivity courseActivity);

//     void injectHomeSectionFragment(HomeSectionFragment homeSectionFragment);

    void injectDownloadManagerReceiver(DownloadManagerReceiver downloadManagerReceiver);

    /**
     * Takes de.selvivo.android.module.lecture.quiz.QuizFragment; inject(QuizFragment) below takes
     * the videolecture class of the same simple name, so which one a call reaches depends on the
     * import in the calling file.
     */
    void injectQuizFragment(de.selvivo.android.module.lecture.quiz.QuizFragment quizFragment);

    void injectBookmarksAdapter(bookmarks.BookmarksAdapter bookmarksAdapter);

    /**
     * BookAdapter is named-only, while the bookmatcher activities EnterBookPageActivity,
     * BookListActivity, BookPageSearchResultsActivity and ScanLimitReachedTransparentActivity have
     * overloads; ScanPageActivity and ScanSearchResultsActivity are named-only.
     */
    void injectBookAdapter(de.selvivo.android.module.bookmatcher.BookAdapter bookAdapter);

//     void injectAssignmentListFragment(assignments.AssignmentListFragment assignmentListFragment);

    void injectSearchResultsAdapter(de.selvivo.android.app.presentation.search.SearchResultsAdapter searchResultsAdapter);

    /**
     * SettingsFragment and SupportFragment come from the top-level settings package through
     * imports and have no overloads.
     */
    void injectSettingsFragment(SettingsFragment settingsFragment);

    /**
     * Same class as the QOTDWebviewActivity overload further down.
     */
    void injectQotdWebviewActivity(QOTDWebviewActivity qotdWebviewActivity);

    /**
     * Resolves through the import to the videolecture LectureViewModel, the same type the
     * LectureViewModel overload further down takes.
     */
    void injectLectureViewModel(LectureViewModel lectureViewModel);

    /**
     * LogoutViewModel and AuthenticationViewModel are reachable only by name; NotesViewModel,
     * FinalExamViewModel, ScormViewModel and CourseTrinityViewModel only by overload.
     */
    void injectLogoutViewModel(de.selvivo.android.module.authentication.logout.LogoutViewModel logoutViewModel);

    /**
     * Same type as inject(app.home.AssignmentAdapter); AssignmentListAdapter in app.ui.assignments
     * is another class with its own overload.
     */
    void injectAssignmentAdapter(app.home.AssignmentAdapter assignmentAdapter);

    void injectLoginFragment(LoginFragment loginFragment);

    void injectLearningPathAdapter(app.adapter.LearningPathAdapter learningPathAdapter);

    /**
     * Matches the CategoryListFragment overload; CategoryItemsFragment in app.privovan is a
     * different class with a named method only.
     */
    void injectCategoryListFragment(de.selvivo.android.module.structure.CategoryListFragment categoryListFragment);

//     void injectMaterialsFragment(de.selvivo.android.app.presentation.videolecture.materials.MaterialsFragment materialsFragment);

//     void injectLectureFooterFragment(de.selvivo.android.app.presentation.videolecture.LectureFooterFragment lectureFooterFragment);

//     void injectOnboardingFragment(onboarding.OnboardingFragment onboardingFragment);

//     void injectPatientNotesActivity(PatientNotesActivity patientNotesActivity);

//     void injectDiscussionFragment(de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment discussionFragment);

    void injectFinalExamOverviewFragment(de.selvivo.android.module.lecture.quiz.FinalExamOverviewFragment finalExamOverviewFragment);

//     void injectExamPreparationFragment(app.privovan.ExamPreparationFragment examPreparationFragment);

//     void injectPatientNoteDataFragment(PatientNoteDataFragment patientNoteDataFragment);

    void injectSyncStatusFragment(SyncStatusFragment syncStatusFragment);

    /**
     * BookmarkDetailFragment sits beside BookmarkListsFragment and BookmarksListFragment in
     * app.bookmark.ui and, like them, has no overload.
     */
    void injectBookmarkDetailFragment(app.bookmark.ui.BookmarkDetailFragment bookmarkDetailFragment);

    void injectQuizOverviewFragment(app.quiz.QuizOverviewFragment quizOverviewFragment);

//     void injectHomeMainFragment(main.HomeMainFragment homeMainFragment);

    void injectLogoutActivity(LogoutActivity logoutActivity);

//     void injectCourseDetailFragment(coursedetail.CourseDetailFragment courseDetailFragment);

//     void injectConceptSubPageFragment(de.selvivo.android.app.presentation.conceptpages.ConceptSubPageFragment conceptSubPageFragment);

//     void injectCourseModulesFragment(coursedetail.CourseModulesFragment courseModulesFragment);

//     void injectAssignmentListAdapter(app.ui.assignments.AssignmentListAdapter assignmentListAdapter);

    void injectFinalExamFragment(de.selvivo.android.module.lecture.quiz.FinalExamFragment finalExamFragment);

    /**
     * Both this and the ResendVerificationFragment overload take the same authentication fragment.
     */
    void injectResendVerificationFragment(de.selvivo.android.module.authentication.ResendVerificationFragment resendVerificationFragment);

//     void injectCalvoNixSelectionAdapter(lists.CalvoNixSelectionAdapter calvoNixSelectionAdapter);

//     void injectBookListActivity(BookListActivity bookListActivity);

    void injectBookmatcherResultsFragment(ui.fragment.BookmatcherResultsFragment bookmatcherResultsFragment);

    /**
     * ApiService is a service rather than a screen yet is injected the same way, through this
     * method or the overload taking the same class; ApiClient has only injectApiClient.
     */
    void injectApiService(ApiService apiService);

    /**
     * The imported NotesSettingsActivity is the same class that inject(NotesSettingsActivity)
     * names further down.
     */
    void injectNotesSettingsActivity(NotesSettingsActivity notesSettingsActivity);

//     void injectCheckmarkItemsDropdownAdapter(lists.CheckmarkItemsDropdownAdapter checkmarkItemsDropdownAdapter);

//     void injectLecturePageFragment(de.selvivo.android.app.presentation.videolecture.LecturePageFragment lecturePageFragment);

    void injectSearchFragment(de.selvivo.android.app.presentation.search.SearchFragment searchFragment);

    /**
     * The parameter type is AuthBaseActivity, so an instance of any subclass of it compiles here,
     * whatever the method name suggests.
     */
    void injectEmailLoginActivity(de.selvivo.android.module.authentication.AuthBaseActivity emailLoginActivity);

//     void injectExamPreparationCategoriesAdapter(qbank.ExamPreparationCategoriesAdapter examPreparationCategoriesAdapter);

    void injectConnectionChangeReceiver(ConnectionChangeReceiver connectionChangeReceiver);

    /**
     * RequestedOrientationActivity, TranslationSafeWebView and the two receivers are named-only,
     * with no inject overload for any view or receiver class.
     */
    void injectRequestedOrientationActivity(RequestedOrientationActivity requestedOrientationActivity);

    void injectContentListFragment(de.selvivo.android.module.structure.ContentListFragment contentListFragment);

//     void injectScanLimitReachedTransparentActivity(ScanLimitReachedTransparentActivity scanLimitReachedTransparentActivity);

    void injectVerifyEmailFragment(de.selvivo.android.module.authentication.VerifyEmailFragment verifyEmailFragment);

//     void injectCourseTrinityViewModel(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel courseTrinityViewModel);

//     void injectVerifyEmailOptionsActivity(VerifyEmailOptionsActivity verifyEmailOptionsActivity);

    void injectEnterBookPageActivity(EnterBookPageActivity enterBookPageActivity);

    /**
     * Same class as the CourseTrinityFragment overload; its CourseTrinityViewModel has only an
     * overload.
     */
    void injectCourseTrinityFragment(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment courseTrinityFragment);

    void injectAuthenticationViewModel(AuthenticationViewModel authenticationViewModel);

//     void injectPlanListFragment(purchase.PlanListFragment planListFragment);

    void injectSpacedRepetitionQuestionFragment(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment spacedRepetitionQuestionFragment);

//     void injectBookmarkListFragment(lists.BookmarkListFragment bookmarkListFragment);

    void injectLectureQuizFragment(app.presentation.comments.LectureQuizFragment lectureQuizFragment);

    void injectScanPageActivity(ScanPageActivity scanPageActivity);

//     void injectWebContentFragment(web.WebContentFragment webContentFragment);

    void injectMedicineTopicsActivity(MedicineTopicsActivity medicineTopicsActivity);

    void injectLoginActivity(LoginActivity loginActivity);

//     void injectMedicineTopicsFragment(topics.MedicineTopicsFragment medicineTopicsFragment);

    void injectSearchResultAdapter(de.selvivo.android.app.presentation.search.SearchResultAdapter searchResultAdapter);

    /**
     * Same class as the VideoSliderActivity overload; SliderActivity in the same package is
     * named-only.
     */
    void injectVideoSliderActivity(VideoSliderActivity videoSliderActivity);

    /**
     * Bottom sheets are fragments, so the per-instance rule applies after recreation.
     */
//     void injectClosedCaptionsBottomSheet(de.selvivo.android.app.presentation.videolecture.ClosedCaptionsBottomSheet closedCaptionsBottomSheet);

    void injectRefreshableFragment(app.ui.RefreshableFragment refreshableFragment);

//     void injectVideoQualityBottomSheet(VideoQualityBottomSheet videoQualityBottomSheet);

//     void injectMedicalConfirmAccountActivity(MedicalConfirmAccountActivity medicalConfirmAccountActivity);

//     void injectTranscriptFragment(de.selvivo.android.app.presentation.videolecture.transcript.TranscriptFragment transcriptFragment);

    void injectSliderActivity(SliderActivity sliderActivity);

    /**
     * Same class as inject(app.privovan.CurriculumListFragment) below.
     */
    void injectCurriculumListFragment(app.privovan.CurriculumListFragment curriculumListFragment);

//     void injectBookSearchFragment(de.selvivo.android.module.bookmatcher.BookSearchFragment bookSearchFragment);

//     void injectProgressFragment(home.ProgressFragment progressFragment);

    void injectCommentAdapter(app.presentation.comments.CommentAdapter commentAdapter);

    /**
     * Resolves to de.selvivo.android.module.lecture.quiz.QuizActivity through the import, the same
     * class the overload below takes.
     */
    void injectQuizActivity(QuizActivity quizActivity);

//     void injectPlanAdapter(purchase.PlanAdapter planAdapter);

//     void injectLectureListAdapter(course.LectureListAdapter lectureListAdapter);

//     void injectArticlesFragment(de.selvivo.android.app.presentation.videolecture.articles.ArticlesFragment articlesFragment);

    void injectHomeFragment(HomeFragment homeFragment);

//     void injectCourseModuleAdapter(coursedetail.CourseModuleAdapter courseModuleAdapter);

    void injectHomeMedActivity(HomeMedActivity homeMedActivity);

//     void injectVideoLectureActivity(VideoLectureActivity videoLectureActivity);

//     void injectLearningObjectivesFragment(de.selvivo.android.app.presentation.videolecture.learningobjectives.LearningObjectivesFragment learningObjectivesFragment);

//     void injectDownloadedLecturesFragment(downloads.DownloadedLecturesFragment downloadedLecturesFragment);

//     void injectNoteListAdapter(notes.NoteListAdapter noteListAdapter);

    void injectAssignmentsFragment(AssignmentsFragment assignmentsFragment);

//     void injectCourseAuthorsAdapter(de.selvivo.android.app.presentation.courseinformation.CourseAuthorsAdapter courseAuthorsAdapter);

    void injectApiClient(ApiClient apiClient);

//     void injectInjectedFragment(app.home.InjectedFragment injectedFragment);

//     void injectLobbyFragment(de.selvivo.android.app.presentation.lobby.LobbyFragment lobbyFragment);

    void injectSupportFragment(SupportFragment supportFragment);

//     void injectExamPreparationActivity(ExamPreparationActivity examPreparationActivity);

//     void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);

//     void injectPatientNotesFragment(PatientNotesFragment patientNotesFragment);

    void injectPaymentOnHoldActivity(PaymentOnHoldActivity paymentOnHoldActivity);

//     void injectQuizAnswerAdapter(de.selvivo.android.module.lecture.quiz.QuizAnswerAdapter quizAnswerAdapter);

    void injectDueDateFragment(app.presentation.duedate.DueDateFragment dueDateFragment);

//     void injectQbankOverviewFragment(qbank.QbankOverviewFragment qbankOverviewFragment);

    /**
     * The same injection in the form most classes call it: inject(this), overloaded on the
     * target's type.
     */
    void inject(apiresponses.AuthRetryPolicy target);

    /**
     * Three request classes, each with its own overload; a new request type needs a declaration of
     * its own unless it extends one of these.
     */
    void inject(apiresponses.CookieJsonArrayRequest target);

    void inject(apiresponses.CookieJsonObjectRequest target);

    void inject(apiresponses.CookieStringRequest target);

    /**
     * Overloads are chosen at compile time from the argument's declared type. Inside a class,
     * inject(this) picks the most specific declaration that type matches, and a type matching two
     * unrelated declarations fails to compile as ambiguous.
     */
    void inject(app.home.AssignmentAdapter target);

    void inject(app.home.CourseItemAdapter target);

    void inject(app.home.RecommendedLectureAdapter target);

    void inject(app.home.CourseSummaryAdapter target);

    void inject(app.home.DownloadsFragment target);

    void inject(app.home.HomeDashboardAdapter target);

    /**
     * app.home.HomeFragment and home.HomeFragment are distinct classes with separate overloads;
     * the imported HomeFragment used by injectHomeFragment is the one in the home package.
     */
    void inject(app.home.HomeFragment target);

    void inject(app.home.HomeTabFragment target);

    void inject(app.home.SyncStatusFragment target);

    /**
     * InjectedFragment and HomeTabFragment in app.home have overloads only.
     */
    void inject(app.home.InjectedFragment target);

    /**
     * CommentAdapter and LectureQuizFragment in app.presentation.comments each have a named method
     * too, taking the same classes.
     */
    void inject(app.presentation.comments.CommentAdapter target);

    void inject(app.presentation.comments.LectureQuizFragment target);

    void inject(app.presentation.duedate.DueDateFragment target);

    void inject(app.privovan.CurriculumListFragment target);

    void inject(app.privovan.ExamPreparationFragment target);

    void inject(app.privovan.SelectedQbankFragment target);

    void inject(app.privovan.QbankWebFragment target);

    /**
     * RefreshableFragment also appears in injectRefreshableFragment; a fragment extending it
     * without an overload of its own lands here on inject(this).
     */
    void inject(app.ui.RefreshableFragment target);

    void inject(app.ui.adapters.ConceptPageAdapter target);

    /**
     * adapters.LectureAdapter here and app.ui.assignments.LectureAdapter below are different
     * classes; a file importing one by simple name reaches only that one's overload.
     */
    void inject(adapters.LectureAdapter target);

    void inject(app.ui.adapters.DownloadListAdapter target);

    void inject(app.ui.assignments.AssignmentListAdapter target);

    void inject(app.ui.assignments.LectureAdapter target);

    void inject(app.ui.assignments.LectureListAdapter target);

    /**
     * LectureListPresenter is not a view, so any object type can be a target as long as an
     * overload declares it.
     */
    void inject(app.ui.assignments.LectureListPresenter target);

    void inject(app.ui.catalog.CourseNavigationAdapter target);

    void inject(calvonix.CalvoNixFragment target);

    /**
     * PaymentOnHoldActivity and VideoSliderActivity both have named methods as well, resolved
     * through the imports at the top of the file.
     */
    void inject(de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity target);

    void inject(de.selvivo.android.app.presentation.authentication.VideoSliderActivity target);

    void inject(de.selvivo.android.app.presentation.billing.RestorePurchasesFragment target);

    void inject(de.selvivo.android.app.presentation.billing.SubscriptionFragment target);

    void inject(de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment target);

    /**
     * ConceptPageWebViewActivity is the one concept-pages class with a named method; the concept
     * page fragments and adapter here are overload-only.
     */
    void inject(de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity target);

    void inject(de.selvivo.android.app.presentation.conceptpages.ConceptPagesAdapter target);

    void inject(de.selvivo.android.app.presentation.conceptpages.ConceptSubPageFragment target);

    void inject(de.selvivo.android.app.presentation.courseinformation.CourseAuthorsAdapter target);

    void inject(de.selvivo.android.app.presentation.courseinformation.CourseInformationFragment target);

    /**
     * Two NotesFragment overloads exist, this one in home.notes and one in videolecture.notes;
     * they are different classes, selected by the argument's declared type.
     */
    void inject(de.selvivo.android.app.presentation.home.notes.NotesFragment target);

    void inject(de.selvivo.android.app.presentation.learningpath.scorm.ScormViewModel target);

    void inject(de.selvivo.android.app.presentation.lobby.LobbyFragment target);

    void inject(de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment target);

    void inject(de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity target);

    void inject(de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment target);

    /**
     * SearchResultAdapter has both forms; the similarly named SearchResultsAdapter is a distinct
     * class with only injectSearchResultsAdapter.
     */
    void inject(de.selvivo.android.app.presentation.search.SearchResultAdapter target);

    /**
     * An activity extending BaseActivity with no overload of its own resolves here, and one with a
     * more specific overload resolves to that one instead.
     */
    void inject(de.selvivo.android.app.presentation.videolecture.BaseActivity target);

    /**
     * ClosedCaptionsBottomSheet and VideoQualityBottomSheet are reachable only through these
     * overloads.
     */
    void inject(de.selvivo.android.app.presentation.videolecture.ClosedCaptionsBottomSheet target);

//     void inject(de.selvivo.android.app.presentation.videolecture.LectureFooterFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.LecturePageFragment target);

    void inject(de.selvivo.android.app.presentation.home.notes.NotesViewModel target);

    void inject(de.selvivo.android.app.presentation.videolecture.LectureViewModel target);

    void inject(de.selvivo.android.app.presentation.videolecture.QuizFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.VideoLectureActivity target);

    void inject(de.selvivo.android.app.presentation.videolecture.VideoQualityBottomSheet target);

    void inject(de.selvivo.android.app.presentation.videolecture.articles.ArticlesFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.learningobjectives.LearningObjectivesFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.materials.MaterialsFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.notes.NotesFragment target);

    void inject(NotesSettingsActivity target);

    void inject(de.selvivo.android.app.presentation.videolecture.quizoverview.QuizOverviewFragment target);

    void inject(de.selvivo.android.app.presentation.videolecture.transcript.TranscriptFragment target);

    void inject(de.selvivo.android.module.authentication.AccountConfirmFragment target);

    void inject(de.selvivo.android.module.authentication.ForgotPasswordActivity target);

    /**
     * MedicalConfirmAccountActivity and VerifyEmailOptionsActivity have overloads only, so code in
     * them uses inject(this) or a qualified inject call.
     */
    void inject(de.selvivo.android.module.authentication.MedicalConfirmAccountActivity target);

    void inject(de.selvivo.android.module.authentication.ResendVerificationFragment target);

    void inject(de.selvivo.android.module.authentication.SSOLoginActivity target);

    void inject(de.selvivo.android.module.authentication.VerifyEmailFragment target);

    void inject(de.selvivo.android.module.authentication.VerifyEmailOptionsActivity target);

    void inject(de.selvivo.android.module.bookmarks.BookmarkListActivity target);

    void inject(de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity target);

    void inject(de.selvivo.android.module.bookmatcher.BookListActivity target);

    void inject(de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity target);

    void inject(de.selvivo.android.module.bookmatcher.EnterBookPageActivity target);

    void inject(de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity target);

    void inject(de.selvivo.android.module.lecture.quiz.FinalExamFragment target);

    void inject(de.selvivo.android.module.lecture.quiz.FinalExamViewModel target);

    void inject(de.selvivo.android.module.lecture.quiz.QuizActivity target);

    void inject(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment target);

    void inject(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel target);

    /**
     * util.CourseDownloader and selvivo.sync.SelvivoSyncAdapter sit outside the UI packages yet
     * take their members through the same overload mechanism.
     */
    void inject(util.CourseDownloader target);

    void inject(de.selvivo.android.module.qbank.ExamPreparationActivity target);

    void inject(de.selvivo.android.module.qbank.QOTDWebviewActivity target);

    void inject(de.selvivo.android.module.search.UnlockContentActivity target);

    void inject(de.selvivo.android.module.settings.SettingsContainerActivity target);

    void inject(de.selvivo.android.module.settings.WebViewActivity target);

    void inject(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment target);

    void inject(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment target);

    void inject(de.selvivo.android.module.structure.CatalogListFragment target);

    void inject(de.selvivo.android.module.structure.CategoryListFragment target);

    void inject(de.selvivo.android.module.structure.ContentListFragment target);

    void inject(de.selvivo.android.module.structure.CurriculumPickerFragment target);

    /**
     * EmbeddedCurriculumPickerFragment is a separate class from CurriculumPickerFragment; if it
     * extends that class, inject(this) from it still resolves here as the more specific overload.
     */
    void inject(de.selvivo.android.module.structure.EmbeddedCurriculumPickerFragment target);

    void inject(de.selvivo.android.module.structure.PickerActivity target);

    void inject(de.selvivo.android.module.structure.ScopedStructureFragment target);

    void inject(de.selvivo.android.module.structure.StructureTabsFragment target);

    void inject(de.selvivo.android.service.api.ApiService target);

    void inject(freetrial.FreeTrialOnDemandFragment target);

    void inject(home.HomeFragment target);

    void inject(selvivo.sync.SelvivoSyncAdapter target);

    /**
     * SubscriptionActivity is overload-only, unlike SubscriptionFragment, which has both forms.
     */
    void inject(de.selvivo.android.app.presentation.billing.SubscriptionActivity target);

    /**
     * Same class as injectFinalExamOverviewFragment; FinalExamFragment likewise has both a named
     * method and an overload.
     */
    void inject(de.selvivo.android.module.lecture.quiz.FinalExamOverviewFragment target);
}
