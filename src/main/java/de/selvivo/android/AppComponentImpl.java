package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;

import com.android.volley.RequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.di.factories.ApiClientFactory;
import app.di.factories.ApiClientOrIntentFactory;
import app.di.factories.AppComponent;
import app.di.factories.AppModule;
import app.di.factories.AppSharedPreferencesFactory;
import app.di.factories.ApplicationFactory;
import app.di.factories.BillingLifecycleObserverFactory;
import app.di.factories.BillingRepositoryFactory;
import app.di.factories.ContextFactory;
import app.di.factories.CookieStoreOrServiceFactory;
import app.di.factories.SharedPreferencesFactory;
import app.image.ImageLoaderImpl;
import app.prefs.AnalyticsTracker;
import app.prefs.AnalyticsTrackerInjector;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.api.ApiConfig;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.core.repository.billing.BillingGateway;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.core.repository.user.UserRepositoryProvider;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.modules.module_mediators.MediatorHolder;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.module.authentication.AuthenticationViewModel;
import de.selvivo.billing.billing_lib.BillingClientLifecycleObserver;

import inject.scope.ScopedProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The app's component: builds the objects the factories in app.di.factories provide and sets them
 * on the classes that ask for them through an inject method of {@link AppComponent}. The
 * preferences, the API client, the cookie store, the billing observer and the mediator are one per
 * application; the repositories are built for each target.
 */
public final class AppComponentImpl implements AppComponent {
    private final AppModule module;

    private final Provider<SelvivoApplication> applicationProvider;

    private final Provider<AppSharedPreferences> preferencesProvider;

    private final Provider<ApiConfig> apiConfigProvider;

    private final Provider<ApiClient> apiClientProvider;

    private final Provider<SelvivoCookieStore> cookieStoreProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<BillingClientLifecycleObserver> billingObserverProvider;

    private final Provider<ActivityMediator> mediatorProvider;

    private final Provider<BillingGateway> billingRepositoryProvider;

    /** What {@link #injectMembers} sets, by the type of the field. */
    private final Map<Class<?>, Provider<?>> providers = new LinkedHashMap<>();

    AppComponentImpl(AppModule module) {
        this.module = module;
        ApplicationFactory applicationFactory = new ApplicationFactory(module);
        this.applicationProvider = applicationFactory;
        ContextFactory contextFactory = new ContextFactory(module);
        this.preferencesProvider = ScopedProvider.of(
            new AppSharedPreferencesFactory(new SharedPreferencesFactory(module), applicationFactory));
        this.apiConfigProvider = new ApiClientOrIntentFactory(module, 0);
        this.apiClientProvider = ScopedProvider.of(new ApiClientFactory(module, apiConfigProvider));
        this.cookieStoreProvider = ScopedProvider.of(new CookieStoreOrServiceFactory(module, contextFactory));
        this.billingObserverProvider = ScopedProvider.of(new BillingLifecycleObserverFactory(module, contextFactory));
        this.mediatorProvider = ScopedProvider.of(
            (inject.scope.ScopedSource) () -> new MediatorHolder(module.getApplication()).mediator);
        this.userRepositoryProvider =
            new UserRepositoryProvider(apiClientProvider, preferencesProvider, mediatorProvider);
        providers.put(SelvivoApplication.class, applicationProvider);
        providers.put(Context.class, contextFactory);
        providers.put(AppSharedPreferences.class, preferencesProvider);
        providers.put(ApiClient.class, apiClientProvider);
        providers.put(SelvivoCookieStore.class, cookieStoreProvider);
        providers.put(UserRepository.class, userRepositoryProvider);
        providers.put(ImageLoaderImpl.class, ScopedProvider.of((inject.scope.ScopedSource) ImageLoaderImpl::new));
        providers.put(BillingClientLifecycleObserver.class, billingObserverProvider);
        providers.put(ActivityMediator.class, mediatorProvider);
        providers.put(ConnectivityManager.class, module::getConnectivityManager);
        providers.put(DownloadManager.class, module::getDownloadManager);
        providers.put(FirebaseAnalytics.class, module::getAnalytics);
        Provider<RequestQueue> requestQueueProvider = ScopedProvider.of((inject.scope.ScopedSource) module::provideRequestQueue);
        this.billingRepositoryProvider =
            new BillingRepositoryFactory(module, requestQueueProvider, apiClientProvider, preferencesProvider);
        providers.put(RequestQueue.class, requestQueueProvider);
        providers.put(AnalyticsTracker.class, ScopedProvider.of((inject.scope.ScopedSource) this::createAnalyticsTracker));
        providers.put(MessageHelper.class, MessageHelper::new);
        providers.put(AuthenticationViewModel.class, this::createAuthenticationViewModel);
        providers.put(BillingViewModel.class, this::createBillingViewModel);
    }

    public void injectApplication(SelvivoApplication application) {
        application.preferences = preferencesProvider.get();
        application.connectivityManager = (ConnectivityManager) module.getConnectivityManager();
        application.billingObserver = billingObserverProvider.get();
    }

    @Override
    public void injectApiClient(ApiClient apiClient) {
        apiClient.cookieStore = cookieStoreProvider.get();
    }

    @Override
    public void injectAuthenticationViewModel(AuthenticationViewModel authenticationViewModel) {
        authenticationViewModel.userRepository = userRepositoryProvider.get();
    }

    @Override
    public void injectQbankFragment(app.privovan.QbankFragment qbankFragment) {
        injectMembers(qbankFragment);
    }

    @Override
    public void injectSsoLoginActivity(de.selvivo.android.module.authentication.SSOLoginActivity ssoLoginActivity) {
        injectMembers(ssoLoginActivity);
    }

    @Override
    public void injectDownloadsFragment(app.home.DownloadsFragment downloadsFragment) {
        injectMembers(downloadsFragment);
    }

    @Override
    public void injectQbankWebFragment(app.privovan.QbankWebFragment qbankWebFragment) {
        injectMembers(qbankWebFragment);
    }

    @Override
    public void injectFreeTrialOnDemandActivity(de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity freeTrialOnDemandActivity) {
        injectMembers(freeTrialOnDemandActivity);
    }

    @Override
    public void injectHomeDashboardAdapter(app.home.HomeDashboardAdapter homeDashboardAdapter) {
        injectMembers(homeDashboardAdapter);
    }

    @Override
    public void injectStructureTabsFragment(de.selvivo.android.module.structure.StructureTabsFragment structureTabsFragment) {
        injectMembers(structureTabsFragment);
    }

    @Override
    public void injectCurriculumPickerFragment(de.selvivo.android.module.structure.CurriculumPickerFragment curriculumPickerFragment) {
        injectMembers(curriculumPickerFragment);
    }

    @Override
    public void injectForgotPasswordActivity(de.selvivo.android.module.authentication.ForgotPasswordActivity forgotPasswordActivity) {
        injectMembers(forgotPasswordActivity);
    }

    @Override
    public void injectTranslationSafeWebView(de.selvivo.android.ui.TranslationSafeWebView translationSafeWebView) {
        injectMembers(translationSafeWebView);
    }

    @Override
    public void injectSpacedRepetitionFragment(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment spacedRepetitionFragment) {
        injectMembers(spacedRepetitionFragment);
    }

    @Override
    public void injectQuizQuestionFragment(app.quiz.QuizQuestionFragment quizQuestionFragment) {
        injectMembers(quizQuestionFragment);
    }

    @Override
    public void injectAutoLoginActivity(de.selvivo.android.module.autologin.AutoLoginActivity autoLoginActivity) {
        injectMembers(autoLoginActivity);
    }

    @Override
    public void injectWebViewActivity(de.selvivo.android.module.settings.WebViewActivity webViewActivity) {
        injectMembers(webViewActivity);
    }

    @Override
    public void injectConceptPageWebViewActivity(de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity conceptPageWebViewActivity) {
        injectMembers(conceptPageWebViewActivity);
    }

    @Override
    public void injectBookmarksAdapter(bookmarks.BookmarksAdapter bookmarksAdapter) {
        injectMembers(bookmarksAdapter);
    }

    @Override
    public void injectSettingsFragment(settings.SettingsFragment settingsFragment) {
        injectMembers(settingsFragment);
    }

    @Override
    public void injectQotdWebviewActivity(de.selvivo.android.module.qbank.QOTDWebviewActivity qotdWebviewActivity) {
        injectMembers(qotdWebviewActivity);
    }

    @Override
    public void injectLearningPathAdapter(app.adapter.LearningPathAdapter learningPathAdapter) {
        injectMembers(learningPathAdapter);
    }

    @Override
    public void injectCategoryListFragment(de.selvivo.android.module.structure.CategoryListFragment categoryListFragment) {
        injectMembers(categoryListFragment);
    }

    @Override
    public void injectApiService(de.selvivo.android.service.api.ApiService apiService) {
        injectMembers(apiService);
    }

    @Override
    public void injectEmailLoginActivity(de.selvivo.android.module.authentication.AuthBaseActivity emailLoginActivity) {
        injectMembers(emailLoginActivity);
    }

    @Override
    public void injectConnectionChangeReceiver(de.selvivo.android.config.receivers.ConnectionChangeReceiver connectionChangeReceiver) {
        injectMembers(connectionChangeReceiver);
    }

    @Override
    public void injectRequestedOrientationActivity(de.selvivo.android.ui.RequestedOrientationActivity requestedOrientationActivity) {
        injectMembers(requestedOrientationActivity);
    }

    @Override
    public void injectSpacedRepetitionQuestionFragment(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment spacedRepetitionQuestionFragment) {
        injectMembers(spacedRepetitionQuestionFragment);
    }

    @Override
    public void injectLectureQuizFragment(app.presentation.comments.LectureQuizFragment lectureQuizFragment) {
        injectMembers(lectureQuizFragment);
    }

    @Override
    public void injectLoginActivity(de.selvivo.android.module.authentication.LoginActivity loginActivity) {
        injectMembers(loginActivity);
    }

    @Override
    public void injectVideoSliderActivity(de.selvivo.android.app.presentation.authentication.VideoSliderActivity videoSliderActivity) {
        injectMembers(videoSliderActivity);
    }

    @Override
    public void injectRefreshableFragment(app.ui.RefreshableFragment refreshableFragment) {
        injectMembers(refreshableFragment);
    }

    @Override
    public void injectSliderActivity(de.selvivo.android.app.presentation.authentication.SliderActivity sliderActivity) {
        injectMembers(sliderActivity);
    }

    @Override
    public void injectCommentAdapter(app.presentation.comments.CommentAdapter commentAdapter) {
        injectMembers(commentAdapter);
    }

    @Override
    public void injectQuizActivity(de.selvivo.android.module.lecture.quiz.QuizActivity quizActivity) {
        injectMembers(quizActivity);
    }

    @Override
    public void injectHomeFragment(home.HomeFragment homeFragment) {
        injectMembers(homeFragment);
    }

    @Override
    public void injectHomeMedActivity(de.selvivo.android.module.home.HomeMedActivity homeMedActivity) {
        injectMembers(homeMedActivity);
    }

    @Override
    public void injectSupportFragment(settings.SupportFragment supportFragment) {
        injectMembers(supportFragment);
    }

    @Override
    public void injectPaymentOnHoldActivity(de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity paymentOnHoldActivity) {
        injectMembers(paymentOnHoldActivity);
    }

    @Override
    public void injectDueDateFragment(app.presentation.duedate.DueDateFragment dueDateFragment) {
        injectMembers(dueDateFragment);
    }

    @Override
    public void injectBookmarksListFragment(app.bookmark.ui.BookmarksListFragment bookmarksListFragment) {
        injectMembers(bookmarksListFragment);
    }

    @Override
    public void inject(app.home.AssignmentAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.CourseItemAdapter2 target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.CourseSummaryAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.DownloadsFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.HomeFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.SyncStatusFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.lecture.quiz.FinalExamViewModel target) {
        injectMembers(target);
    }

    @Override
    public void inject(apiresponses.AuthRetryPolicy target) {
        injectMembers(target);
    }

    @Override
    public void inject(apiresponses.CookieJsonArrayRequest target) {
        injectMembers(target);
    }

    @Override
    public void inject(apiresponses.CookieJsonObjectRequest target) {
        injectMembers(target);
    }

    @Override
    public void inject(apiresponses.CookieStringRequest target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.HomeDashboardAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.home.HomeFragment2 target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.presentation.comments.CommentAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.presentation.comments.LectureQuizFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.presentation.duedate.DueDateFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.privovan.QbankFragment2 target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.privovan.QbankWebFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.ui.RefreshableFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.ui.catalog.CourseNavigationAdapter target) {
        injectMembers(target);
    }

    @Override
    public void injectBookmarkListsFragment(app.bookmark.ui.BookmarkListsFragment target) {
        injectMembers(target);
    }

    @Override
    public void injectBookmarksFragment(ui.fragment.BookmarksFragment target) {
        injectMembers(target);
    }

    @Override
    public void injectCategoryItemsFragment(app.privovan.CategoryItemsFragment target) {
        injectMembers(target);
    }

    @Override
    public void injectQbankItemsAdapter(app.privovan.QbankItemsAdapter target) {
        injectMembers(target);
    }

    @Override
    public void injectSearchResultsFragment(ui.fragment.SearchResultsFragment2 target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.ui.assignments.LectureAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.ui.assignments.LectureListAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.VerifyEmailOptionsActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.authentication.VideoSliderActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.ForgotPasswordActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.SSOLoginActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.lecture.quiz.QuizActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.qbank.QOTDWebviewActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.settings.WebViewActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CategoryListFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CurriculumPickerFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.StructureTabsFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.service.api.ApiService target) {
        injectMembers(target);
    }

    @Override
    public void inject(freetrial.FreeTrialOnDemandFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(home.HomeFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(selvivo.sync.SelvivoSyncAdapter target) {
        injectMembers(target);
    }

    /**
     * Sets the dependency fields of the target and of its own superclasses (those of the app, not
     * of Android or of a library) to the object provided for the field's type: the fields marked
     * @Inject, and the unset ones that the app's injector classes fill by hand. A field whose type
     * nothing here provides stays as it is.
     */
    private void injectMembers(Object target) {
        for (Class<?> type = target.getClass(); isOwnClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                field.setAccessible(true);
                if (!field.isAnnotationPresent(Inject.class) && currentValue(field, target) != null) {
                    continue;
                }
                Object value = provide(field.getType());
                if (value == null) {
                    continue;
                }
                try {
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Can not inject " + field, e);
                }
            }
        }
    }

    /**
     * The object for a field of the given type: the provider registered for that type or for a
     * subtype of it, or one registered for a supertype whose object has the type.
     */
    private Object provide(Class<?> type) {
        Provider<?> provider = providers.get(type);
        if (provider != null) {
            return provider.get();
        }
        for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
            if (type.isAssignableFrom(entry.getKey())) {
                return entry.getValue().get();
            }
        }
        for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
            if (entry.getKey().isAssignableFrom(type)) {
                Object value = entry.getValue().get();
                if (type.isInstance(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    private static boolean isOwnClass(Class<?> type) {
        if (type == null || type == Object.class) {
            return false;
        }
        String name = type.getName();
        return !name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java")
                && !name.startsWith("com.google.") && !name.startsWith("kotlin");
    }

    private static Object currentValue(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can not read " + field, e);
        }
    }

    private AnalyticsTracker createAnalyticsTracker() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        AnalyticsTrackerInjector.setFirebaseAnalytics(tracker, module.getAnalytics());
        AnalyticsTrackerInjector.setUserInfo(tracker, preferencesProvider.get());
        return tracker;
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.billing.RestorePurchasesFragment target) {
        injectMembers(target);
    }

    private BillingViewModel createBillingViewModel() {
        BillingViewModel viewModel = new BillingViewModel();
        viewModel.setApplication(applicationProvider.get());
        viewModel.setRepository(billingRepositoryProvider.get());
        viewModel.setBillingClientLifecycleObserver(billingObserverProvider.get());
        return viewModel;
    }

    private AuthenticationViewModel createAuthenticationViewModel() {
        AuthenticationViewModel viewModel = new AuthenticationViewModel();
        injectAuthenticationViewModel(viewModel);
        return viewModel;
    }

    @Override
    public void injectCalvoNixFragment(calvonix.CalvoNixFragment calvoNixFragment) {
        injectMembers(calvoNixFragment);
    }

    @Override
    public void injectSubscriptionFragment(de.selvivo.android.app.presentation.billing.SubscriptionFragment subscriptionFragment) {
        injectMembers(subscriptionFragment);
    }

    @Override
    public void injectReportMistakeActivity(de.selvivo.android.app.presentation.videolecture.ReportMistakeActivity reportMistakeActivity) {
        injectMembers(reportMistakeActivity);
    }

    @Override
    public void injectCourseSummaryAdapter(app.home.CourseSummaryAdapter courseSummaryAdapter) {
        injectMembers(courseSummaryAdapter);
    }

    @Override
    public void injectCourseItemAdapter(app.home.CourseItemAdapter courseItemAdapter) {
        injectMembers(courseItemAdapter);
    }

    @Override
    public void injectQbankStartDialogFragment(app.privovan.QbankStartDialogFragment qbankStartDialogFragment) {
        injectMembers(qbankStartDialogFragment);
    }

    @Override
    public void injectScopedStructureFragment(de.selvivo.android.module.structure.ScopedStructureFragment scopedStructureFragment) {
        injectMembers(scopedStructureFragment);
    }

    @Override
    public void injectAccountConfirmFragment(de.selvivo.android.module.authentication.AccountConfirmFragment accountConfirmFragment) {
        injectMembers(accountConfirmFragment);
    }

    @Override
    public void injectCatalogListFragment(de.selvivo.android.module.structure.CatalogListFragment catalogListFragment) {
        injectMembers(catalogListFragment);
    }

    @Override
    public void injectQotdResultsAdapter(app.privovan.QotdResultsAdapter qotdResultsAdapter) {
        injectMembers(qotdResultsAdapter);
    }

    @Override
    public void injectLectureViewModel(de.selvivo.android.app.presentation.videolecture.LectureViewModel lectureViewModel) {
        injectMembers(lectureViewModel);
    }

    @Override
    public void injectAssignmentAdapter(app.home.AssignmentAdapter assignmentAdapter) {
        injectMembers(assignmentAdapter);
    }

    @Override
    public void injectLoginFragment(de.selvivo.android.module.authentication.LoginFragment loginFragment) {
        injectMembers(loginFragment);
    }

    @Override
    public void injectFinalExamOverviewFragment(de.selvivo.android.module.lecture.quiz.FinalExamOverviewFragment finalExamOverviewFragment) {
        injectMembers(finalExamOverviewFragment);
    }

    @Override
    public void injectSyncStatusFragment(app.home.SyncStatusFragment syncStatusFragment) {
        injectMembers(syncStatusFragment);
    }

    @Override
    public void injectBookmarkDetailFragment(app.bookmark.ui.BookmarkDetailFragment bookmarkDetailFragment) {
        injectMembers(bookmarkDetailFragment);
    }

    @Override
    public void injectFinalExamFragment(de.selvivo.android.module.lecture.quiz.FinalExamFragment finalExamFragment) {
        injectMembers(finalExamFragment);
    }

    @Override
    public void injectResendVerificationFragment(de.selvivo.android.module.authentication.ResendVerificationFragment resendVerificationFragment) {
        injectMembers(resendVerificationFragment);
    }

    @Override
    public void injectContentListFragment(de.selvivo.android.module.structure.ContentListFragment contentListFragment) {
        injectMembers(contentListFragment);
    }

    @Override
    public void injectVerifyEmailFragment(de.selvivo.android.module.authentication.VerifyEmailFragment verifyEmailFragment) {
        injectMembers(verifyEmailFragment);
    }

    @Override
    public void injectEnterBookPageActivity(de.selvivo.android.module.bookmatcher.EnterBookPageActivity enterBookPageActivity) {
        injectMembers(enterBookPageActivity);
    }

    @Override
    public void injectCourseTrinityFragment(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment courseTrinityFragment) {
        injectMembers(courseTrinityFragment);
    }

    @Override
    public void injectSearchResultAdapter(de.selvivo.android.app.presentation.search.SearchResultAdapter searchResultAdapter) {
        injectMembers(searchResultAdapter);
    }

    @Override
    public void injectCurriculumListFragment(app.privovan.CurriculumListFragment curriculumListFragment) {
        injectMembers(curriculumListFragment);
    }

    @Override
    public void inject(app.home.CourseItemAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.privovan.CurriculumListFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(calvonix.CalvoNixFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.billing.SubscriptionFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.search.SearchResultAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.LectureViewModel target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.AccountConfirmFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.ResendVerificationFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.VerifyEmailFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.bookmatcher.EnterBookPageActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.lecture.quiz.FinalExamFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CatalogListFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.ContentListFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CurriculumPickerFragment2 target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.ScopedStructureFragment target) {
        injectMembers(target);
    }
}
