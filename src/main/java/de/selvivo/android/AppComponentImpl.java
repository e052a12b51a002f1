/*
 * Builds the app's object graph by hand and hands those objects to the screens, adapters, view
 * models and services that ask for them. The constructor fills three tables keyed by class:
 * providers for dependency fields, sources for extra objects passed only to injector helpers, and
 * screens for fragments built fresh on each request. Each inject method either calls an injector
 * helper once per dependency, fetching every argument through get, or falls back to injectMembers,
 * which walks the target's own classes and fills fields through provide. provide scans providers
 * in insertion order, so the order of registration decides which object a field typed by a
 * supertype or subtype receives.
 */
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
import app.di.factories.DownloadManagerFactory;
import app.di.factories.LectureRepositoryFactory;
import app.di.factories.ProgressFactory;
import app.di.factories.QueueBackedServiceFactory;
import app.di.factories.SearchRepositoryFactory;
import app.di.factories.ServiceFactory;
import app.di.factories.TranscriptPresenterFactory;
import app.download.DownloadQueueManager;
import app.download.DownloadQueueManagerFactory;
import app.download.LectureDownloader;
import app.download.QueuedLectureDownloader;
import app.download.LectureDownloaderFactory;
import app.download.QueuedLectureDownloaderFactory;
import app.home.HomeTabFragment;
import app.image.ImageLoaderImpl;
import app.network.ContentApi;
import app.notifications.PushNotificationApi;
import app.prefs.AnalyticsTracker;
import app.prefs.AnalyticsTrackerInjector;
import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;
import app.prefs.PresenterProvider;
import app.prefs.TabHelper;
import app.privovan.QbankFragment;
import app.rating.AppRatingHelper;

import cards.CardLauncher;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.api.ApiConfig;
import de.selvivo.android.app.api.SelvivoCookieStore;
import de.selvivo.android.app.core.repository.billing.BillingGateway;
import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource;
import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.search.SearchRepository;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.core.repository.user.UserRepositoryProvider;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;
import de.selvivo.android.app.modules.module_mediators.MediatorHolder;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageViewModel;
import de.selvivo.android.app.presentation.courseinformation.CourseInformationViewModel;
import de.selvivo.android.app.presentation.patientnotes.PatientNotesViewModel;
import de.selvivo.android.app.presentation.search.SearchSharedViewModel;
import de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel;
import de.selvivo.android.app.presentation.videolecture.LectureViewModel;
import de.selvivo.android.app.presentation.videolecture.discussion.DiscussionViewModel;
import de.selvivo.android.app.presentation.videolecture.quizoverview.QuizOverviewViewModel;
import de.selvivo.android.module.authentication.AuthenticationViewModel;
import de.selvivo.android.module.lecture.quiz.FinalExamViewModel;
import de.selvivo.android.module.authentication.VerifyEmailFragment;
import de.selvivo.android.module.lecture.quiz.QuizExamViewModel;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionViewModel;
import de.selvivo.billing.billing_lib.BillingClientLifecycleObserver;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import freetrial.FreeTrialOnDemandFragment;

import inject.scope.ScopedProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The app's component: builds the objects the factories in app.di.factories provide and sets them
 * on the classes that ask for them through an inject method of {@link AppComponent}. The
 * preferences, the API client, the cookie store, the billing observer and the mediator are one per
 * application; the repositories are built for each target.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Source of the platform services and of several objects that providers fetch from it again on
     * each call: connectivity, the download manager, analytics, the request queue and storage.
     */
    private final AppModule module;

    /**
     * Holds the same ApplicationFactory object that also feeds the preferences factory.
     */
    private final Provider<SelvivoApplication> applicationProvider;

    /**
     * The user repository, billing, push, downloader and queue providers all take this one
     * provider, so they all get their preferences through it.
     */
    private final Provider<AppSharedPreferences> preferencesProvider;

    private final Provider<ApiConfig> apiConfigProvider;

    /**
     * Built from apiConfigProvider, so that field must be assigned first. The user, billing,
     * course-information, quiz, lecture, courses and search factories all receive this provider.
     */
    private final Provider<ApiClient> apiClientProvider;

    private final Provider<SelvivoCookieStore> cookieStoreProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<BillingClientLifecycleObserver> billingObserverProvider;

    /**
     * Its lambda runs only when the provider asks it for a value, not during construction. The
     * sources table serves the same object under MedWhiteLabelMediator by casting it.
     */
    private final Provider<ActivityMediator> mediatorProvider;

    /**
     * Not wrapped in ScopedProvider. createBillingViewModel and the BillingGateway key both go
     * through this one factory object.
     */
    private final Provider<BillingGateway> billingRepositoryProvider;

    /**
     * Supplies the ContentApi that createConceptPageViewModel sets on each new concept-page view
     * model. It is not itself a key in providers.
     */
    private final Provider<ContentApi> conceptPageRepositoryProvider;

    /** What {@link #injectMembers} sets, by the type of the field. */
    private final Map<Class<?>, Provider<?>> providers = new LinkedHashMap<>();

    /**
     * What the app's injector classes are handed beyond {@link #providers}, by the type of their
     * parameter: the screens and view models a target gets as new objects, and the lists it fills.
     */
    private final Map<Class<?>, Provider<?>> sources = new LinkedHashMap<>();

    /**
     * The screens a target holds as a part of its own, by their exact type: each target gets a new
     * one, whether through its injector or through {@link #injectMembers}.
     */
    private final Map<Class<?>, Provider<?>> screens = new LinkedHashMap<>();

    /**
     * Statement order matters where a later provider takes an earlier one as an argument: the
     * config before the client, and the request queue before every Volley-backed factory. Lambdas
     * and method references to this are only stored, not called, so they may point at create
     * methods and at get before construction ends. Insertion order into providers also sets the
     * scan order that provide uses.
     */
    AppComponentImpl(AppModule module) {
        this.module = module;
        // One factory object serves both as applicationProvider and as the input to the
        // preferences factory.
        ApplicationFactory applicationFactory = new ApplicationFactory(module);
        this.applicationProvider = applicationFactory;
        // Registered under Context as well, so a Context field receives whatever this factory
        // returns. The cookie store and billing observer factories read it too.
        ContextFactory contextFactory = new ContextFactory(module);
        this.preferencesProvider = ScopedProvider.of(
            new AppSharedPreferencesFactory(new SharedPreferencesFactory(module), applicationFactory));
        // The result is kept as the config provider that the API client factory reads.
        this.apiConfigProvider = new ApiClientOrIntentFactory(module, 0);
        // Wrapped in ScopedProvider like the other one-per-application objects. It reads
        // apiConfigProvider, which was assigned on the line above.
        this.apiClientProvider = ScopedProvider.of(new ApiClientFactory(module, apiConfigProvider));
        // Shares contextFactory with the Context key.
        this.cookieStoreProvider = ScopedProvider.of(new CookieStoreOrServiceFactory(module, contextFactory));
        // Shares contextFactory too. injectApplication and createBillingViewModel both read this
        // provider.
        this.billingObserverProvider = ScopedProvider.of(new BillingLifecycleObserverFactory(module, contextFactory));
        // The cast gives the lambda ScopedSource as its target type, so that ScopedProvider.of can
        // take it. Each time the lambda runs, it reads the mediator field of a new MediatorHolder.
        this.mediatorProvider = ScopedProvider.of(
            (inject.scope.ScopedSource) () -> new MediatorHolder(module.getApplication()).mediator);
        // Takes the three providers themselves, not their objects, so nothing is built at this
        // point. It needs the mediator provider assigned just above.
        this.userRepositoryProvider =
            new UserRepositoryProvider(apiClientProvider, preferencesProvider, mediatorProvider);
        // The first key inserted. In provide's subtype scan, it is therefore tried before every
        // later key.
        providers.put(SelvivoApplication.class, applicationProvider);
        providers.put(Context.class, contextFactory);
        providers.put(AppSharedPreferences.class, preferencesProvider);
        providers.put(ApiClient.class, apiClientProvider);
        providers.put(SelvivoCookieStore.class, cookieStoreProvider);
        providers.put(UserRepository.class, userRepositoryProvider);
        // The cast to ScopedSource lets ScopedProvider.of accept the constructor reference. Quiz,
        // concept-page, course-item and spaced-repetition classes all ask for this key.
        providers.put(ImageLoaderImpl.class, ScopedProvider.of((inject.scope.ScopedSource) ImageLoaderImpl::new));
        providers.put(BillingClientLifecycleObserver.class, billingObserverProvider);
        providers.put(ActivityMediator.class, mediatorProvider);
        // These three entries are method references to the module: each get calls the module
        // again, and nothing here caches the result.
        providers.put(ConnectivityManager.class, module::getConnectivityManager);
        providers.put(DownloadManager.class, module::getDownloadManager);
        providers.put(FirebaseAnalytics.class, module::getAnalytics);
        // The Volley queue that every factory below takes. It is created before them because they
        // receive this provider as an argument.
        Provider<RequestQueue> requestQueueProvider = ScopedProvider.of((inject.scope.ScopedSource) module::provideRequestQueue);
        // Takes the request queue created just above. The field is final, so this assignment must
        // stay in the constructor.
        this.billingRepositoryProvider =
            new BillingRepositoryFactory(module, requestQueueProvider, apiClientProvider, preferencesProvider);
        // Also serves injectors that ask for a RequestQueue directly, such as the API service's.
        providers.put(RequestQueue.class, requestQueueProvider);
        // Wrapped in ScopedProvider and built on the request queue.
        this.conceptPageRepositoryProvider = ScopedProvider.of(new QueueBackedServiceFactory(module, requestQueueProvider));
        // Keyed by PieChartStyler but served by the module's provideStorage. The spaced-repetition
        // fragment and the quiz overview fragment receive it through get.
        providers.put(app.prefs.PieChartStyler.class, module::provideStorage);
        // Method references to this object's create methods. They run only when a provider is
        // asked, after construction.
        providers.put(ConceptPageViewModel.class, this::createConceptPageViewModel);
        providers.put(DiscussionViewModel.class, this::createDiscussionViewModel);
        // One repository provider shared by the course-information and curriculum-picker view
        // models, so both get their repository from the same factory.
        Provider<?> courseInformationRepositoryProvider = new app.di.factories.CourseInformationRepositoryFactory(
            module, contextFactory, requestQueueProvider, apiClientProvider);
        // Each get builds a new view model and sets its repository field directly before returning
        // it.
        providers.put(CourseInformationViewModel.class, () -> {
            CourseInformationViewModel viewModel = new CourseInformationViewModel();
            viewModel.repository = (CourseInformationSource) courseInformationRepositoryProvider.get();
            return viewModel;
        });
        // The curriculum pickers switch the user's topic through the same repository.
        providers.put(de.selvivo.android.module.structure.CurriculumPickerCourseViewModel.class, () -> {
            de.selvivo.android.module.structure.CurriculumPickerCourseViewModel viewModel =
                new de.selvivo.android.module.structure.CurriculumPickerCourseViewModel();
            viewModel.repository = (CourseInformationSource) courseInformationRepositoryProvider.get();
            return viewModel;
        });
        // Later also registered under PatientNotesDataSource, so the view model and that key share
        // one factory.
        Provider<?> patientNotesRepositoryProvider = new app.di.factories.PatientNotesRepositoryFactory(module, requestQueueProvider);
        // Builds a new view model on each call and gives it the patient-notes repository, the
        // application and the preferences through setters.
        providers.put(PatientNotesViewModel.class, () -> {
            PatientNotesViewModel viewModel = new PatientNotesViewModel();
            viewModel.setRepository((PatientNotesDataSource) patientNotesRepositoryProvider.get());
            viewModel.setApplication(applicationProvider.get());
            viewModel.setPreferences(preferencesProvider.get());
            return viewModel;
        });
        // No dependencies are set: each call returns a bare new view model.
        providers.put(QuizOverviewViewModel.class, QuizOverviewViewModel::new);
        // The lecture's pages read their lecture from Realm through view models that need nothing handed in.
        providers.put(de.selvivo.android.app.presentation.videolecture.learningobjectives.LearningObjectivesViewModel.class,
            de.selvivo.android.app.presentation.videolecture.learningobjectives.LearningObjectivesViewModel::new);
        providers.put(de.selvivo.android.app.presentation.videolecture.materials.MaterialsViewModel.class,
            de.selvivo.android.app.presentation.videolecture.materials.MaterialsViewModel::new);
        providers.put(de.selvivo.android.app.presentation.videolecture.notes.NotesViewModel.class,
            de.selvivo.android.app.presentation.videolecture.notes.NotesViewModel::new);
        providers.put(de.selvivo.android.app.presentation.videolecture.articles.ArticlesViewModel.class,
            de.selvivo.android.app.presentation.videolecture.articles.ArticlesViewModel::new);
        // The same provider object as the patient-notes view model's. The sync adapter reads it
        // through get.
        providers.put(PatientNotesDataSource.class, patientNotesRepositoryProvider);
        // Read again at call time by the quiz exam and spaced-repetition question view models, and
        // by the sync adapter.
        providers.put(de.selvivo.android.app.core.repository.quiz.QuizDataSource.class,
            new app.di.factories.QuizRepositoryFactory(module, requestQueueProvider, apiClientProvider));
        // The sync adapter receives this under its retrieval-practice setter.
        providers.put(app.notes.NotesDataSource.class, new app.di.factories.ApiRequestFactory(module, requestQueueProvider));
        // createAnalyticsTracker runs only when ScopedProvider asks its source. By then the
        // preferences provider it reads already exists.
        providers.put(AnalyticsTracker.class, ScopedProvider.of((inject.scope.ScopedSource) this::createAnalyticsTracker));
        // Each get builds a new MessageHelper.
        providers.put(MessageHelper.class, MessageHelper::new);
        providers.put(app.prefs.ZendeskFeedback.class, app.prefs.ZendeskFeedback::new);
        // createAuthenticationViewModel returns a new view model that has only its user repository
        // set.
        providers.put(AuthenticationViewModel.class, this::createAuthenticationViewModel);
        // Each call builds a new billing view model with the application, the billing repository
        // and the lifecycle observer set.
        providers.put(BillingViewModel.class, this::createBillingViewModel);
        // The same factory object that createBillingViewModel reads.
        providers.put(BillingGateway.class, billingRepositoryProvider);
        // ProgressFactory serves the PushNotificationApi key. The login, settings, home and
        // account-confirm screens receive it through get.
        providers.put(PushNotificationApi.class,
            ScopedProvider.of(new ProgressFactory(module, requestQueueProvider, preferencesProvider)));
        // The spaced-repetition figures (current, trend, correct answers) come through the
        // Volley client behind api.course.CourseDataSource.
        providers.put(api.course.CourseDataSource.class, new ServiceFactory(module, requestQueueProvider));
        // No class of the tree implements BookmarksCallbacks, and no search call reads it.
        providers.put(SearchRepository.class, new SearchRepositoryFactory(module, apiClientProvider, () -> null));
        // Shared by the downloader, the download queue, the LectureDataSource key and
        // createDiscussionViewModel. The queue and the downloader take the provider itself.
        Provider<LectureDataSource> lectureRepositoryProvider = new LectureRepositoryFactory(
            module, requestQueueProvider, new TranscriptPresenterFactory(module), apiClientProvider);
        // Not registered as a key; only the download queue factory reads it.
        Provider<QueuedLectureDownloader> downloaderProvider = new QueuedLectureDownloaderFactory(applicationProvider,
            new DownloadManagerFactory(module), preferencesProvider, userRepositoryProvider, lectureRepositoryProvider);
        // One download queue for the app: the downloads screen, the downloader and the receiver
        // work on the same queue.
        Provider<DownloadQueueManager> queueProvider = ScopedProvider.of((inject.scope.ScopedSource) new DownloadQueueManagerFactory(
            downloaderProvider, preferencesProvider, applicationProvider, mediatorProvider, lectureRepositoryProvider)::get);
        // Registered after the download objects that captured the local provider. Its place here
        // only affects provide's scans.
        providers.put(LectureDataSource.class, lectureRepositoryProvider);
        // The course screen's and the final exam's view models get theirs by the field's type.
        providers.put(de.selvivo.android.app.core.repository.courses.CourseDataSource.class,
            new app.di.factories.CoursesRepositoryFactory(module, apiClientProvider));
        // Each call builds a new transcript view model and fills it reflectively.
        providers.put(de.selvivo.android.app.presentation.videolecture.transcript.TranscriptViewModel.class,
            this::createTranscriptViewModel);
        // The requested-orientation activity, the download receiver and the download list adapter
        // are all handed this queue provider's object.
        providers.put(DownloadQueueManager.class, queueProvider);
        // PresenterProvider.getInstance() is evaluated once, at this point, and that object is
        // given to the factory. This factory and the queue share queueProvider.
        providers.put(LectureDownloader.class, new LectureDownloaderFactory(
            applicationProvider, preferencesProvider, PresenterProvider.getInstance(), queueProvider));
        // Served through sources only, so injector calls get it, but provide, which fills fields,
        // does not look in this table. The cast fails at get time if the mediator object is not a
        // MedWhiteLabelMediator.
        sources.put(MedWhiteLabelMediator.class, () -> (MedWhiteLabelMediator) mediatorProvider.get());
        // Each get returns a new empty list, so two list parameters of one inject method never
        // share a list.
        sources.put(ArrayList.class, ArrayList::new);
        sources.put(Vector.class, Vector::new);
        // The screens table matches exact types only. Every request builds a new fragment with its
        // no-argument constructor.
        screens.put(HomeTabFragment.class, HomeTabFragment::new);
        // app.home.HomeFragment is a separate class from home.HomeFragment, which is filled
        // reflectively instead.
        screens.put(app.home.HomeFragment.class, app.home.HomeFragment::new);
        screens.put(QbankFragment.class, QbankFragment::new);
        screens.put(FreeTrialOnDemandFragment.class, FreeTrialOnDemandFragment::new);
        // createLectureViewModel builds a new view model and fills its fields through
        // injectMembers.
        providers.put(LectureViewModel.class, this::createLectureViewModel);
        // Kept in sources, not providers. get finds it, but a field of this type filled by
        // injectMembers is resolved only through provide's table scans.
        sources.put(SpacedRepetitionViewModel.class, this::createSpacedRepetitionViewModel);
        // createFinalExamViewModel fills the new view model reflectively. ExamFragmentInjector
        // receives a new one on each injectFinalExamFragment call.
        providers.put(FinalExamViewModel.class, this::createFinalExamViewModel);
        // The quiz view models save answers and load exams through the quiz repository.
        providers.put(QuizExamViewModel.class, () -> {
            // The repository is fetched when the lambda runs, after construction, so the order of
            // registration does not matter here.
            QuizExamViewModel viewModel = new QuizExamViewModel();
            viewModel.setRepository(get(de.selvivo.android.app.core.repository.quiz.QuizDataSource.class));
            return viewModel;
        });
        // Each get builds a new TabHelper.
        providers.put(TabHelper.class, TabHelper::new);
        // Each call builds a new CardLauncher on the shared request queue. The API service
        // receives it through its database setter.
        sources.put(CardLauncher.class, () -> new CardLauncher(requestQueueProvider.get()));
        // createAppRatingHelper fills a new helper reflectively on each call.
        sources.put(AppRatingHelper.class, this::createAppRatingHelper);
        // VerifyEmailOptionsActivity requests this fragment. MedicalConfirmAccountActivity
        // requests the login and account-confirm fragments on the next two lines.
        screens.put(VerifyEmailFragment.class, VerifyEmailFragment::new);
        screens.put(de.selvivo.android.module.authentication.LoginFragment.class, de.selvivo.android.module.authentication.LoginFragment::new);
        screens.put(de.selvivo.android.module.authentication.AccountConfirmFragment.class, de.selvivo.android.module.authentication.AccountConfirmFragment::new);
        screens.put(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment.class, de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment::new);
        screens.put(ui.fragment.SearchEmptyFragment.class, ui.fragment.SearchEmptyFragment::new);
        screens.put(de.selvivo.android.app.presentation.billing.SubscriptionFragment.class, de.selvivo.android.app.presentation.billing.SubscriptionFragment::new);
        // Follows the quiz exam view model's pattern: a new view model per call, with its
        // repository set through get. Only injector calls reach this sources entry.
        sources.put(SpacedRepetitionQuestionViewModel.class, () -> {
            SpacedRepetitionQuestionViewModel viewModel = new SpacedRepetitionQuestionViewModel();
            viewModel.setRepository(get(de.selvivo.android.app.core.repository.quiz.QuizDataSource.class));
            return viewModel;
        });
    }

    /**
     * Sets the application's fields directly rather than through injectMembers. The connectivity
     * manager comes straight from the module, not from the providers table.
     */
    public void injectApplication(SelvivoApplication application) {
        application.preferences = preferencesProvider.get();
        application.connectivityManager = (ConnectivityManager) module.getConnectivityManager();
        application.billingObserver = billingObserverProvider.get();
    }

    public void injectService(de.selvivo.android.FirebasePushMessagingService service) {
        injectMembers(service);
    }

    @Override
    public void injectApiClient(ApiClient apiClient) {
        // Only the cookie store is set; injectMembers is not used on the client.
        apiClient.cookieStore = cookieStoreProvider.get();
    }

    @Override
    public void injectAuthenticationViewModel(AuthenticationViewModel authenticationViewModel) {
        // Only userRepository is set. createAuthenticationViewModel relies on this method for its
        // new view models.
        authenticationViewModel.userRepository = userRepositoryProvider.get();
    }

    @Override
    public void injectQbankFragment(app.privovan.QbankFragment qbankFragment) {
        // Each get is a separate lookup: the mediator argument comes from sources, and the others
        // come from providers.
        app.privovan.QbankFragmentInjector.setSession(qbankFragment, get(app.prefs.AppSharedPreferences.class));
        app.privovan.QbankFragmentInjector.setApplication(qbankFragment, get(de.selvivo.android.SelvivoApplication.class));
        app.privovan.QbankFragmentInjector.setModuleMediator(qbankFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.privovan.QbankFragmentInjector.setUserRepository(qbankFragment, get(de.selvivo.android.app.core.repository.user.UserRepository.class));
    }

    @Override
    public void injectSsoLoginActivity(de.selvivo.android.module.authentication.SSOLoginActivity ssoLoginActivity) {
        // The MessageHelper here is a new object created for this call.
        de.selvivo.android.module.authentication.SsoLoginActivityInjector.injectDialogs(ssoLoginActivity, get(app.prefs.MessageHelper.class));
        de.selvivo.android.module.authentication.SsoLoginActivityInjector.injectNavigator(ssoLoginActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.authentication.SsoLoginActivityInjector.injectPresenter(ssoLoginActivity, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectDownloadsFragment(app.home.DownloadsFragment downloadsFragment) {
        // The downloader object is built with the shared download-queue provider.
        app.home.DownloadsFragmentInjector.injectPresenter(downloadsFragment, get(app.download.LectureDownloader.class));
    }

    @Override
    public void injectQbankWebFragment(app.privovan.QbankWebFragment qbankWebFragment) {
        app.privovan.QbankWebFragmentInjector.setApplication(qbankWebFragment, get(de.selvivo.android.SelvivoApplication.class));
        app.privovan.QbankWebFragmentInjector.setLoadingController(qbankWebFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.privovan.QbankWebFragmentInjector.setSession(qbankWebFragment, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectFreeTrialOnDemandActivity(de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity freeTrialOnDemandActivity) {
        // get finds this type in screens, so each call hands the activity a new fragment.
        de.selvivo.android.module.freetrial.FreeTrialOnDemandActivityInjector.setCourseFragment(freeTrialOnDemandActivity, get(freetrial.FreeTrialOnDemandFragment.class));
    }

    @Override
    public void injectHomeDashboardAdapter(app.home.HomeDashboardAdapter homeDashboardAdapter) {
        // The ActivityMediator key here and the MedWhiteLabelMediator source elsewhere both come
        // from mediatorProvider.
        app.home.HomeSectionInjector.injectApplication(homeDashboardAdapter, get(de.selvivo.android.SelvivoApplication.class));
        app.home.HomeSectionInjector.injectMediator(homeDashboardAdapter, get(de.selvivo.android.app.modules.module_mediators.ActivityMediator.class));
        app.home.HomeSectionInjector.injectPreferences(homeDashboardAdapter, get(app.prefs.AppSharedPreferences.class));
        app.home.HomeSectionInjector.injectSettings(homeDashboardAdapter, get(app.prefs.AnalyticsTracker.class));
    }

    @Override
    public void injectStructureTabsFragment(de.selvivo.android.module.structure.StructureTabsFragment structureTabsFragment) {
        // Reflective; injectMembers decides which fields are filled.
        injectMembers(structureTabsFragment);
    }

    @Override
    public void injectCurriculumPickerFragment(de.selvivo.android.module.structure.CurriculumPickerFragment curriculumPickerFragment) {
        de.selvivo.android.module.structure.CurriculumPickerFragmentInjector.injectPreferences(curriculumPickerFragment, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.structure.CurriculumPickerFragmentInjector.injectApp(curriculumPickerFragment, get(de.selvivo.android.SelvivoApplication.class));
        // A new picker view model per call, with the course-information repository set.
        de.selvivo.android.module.structure.CurriculumPickerFragmentInjector.injectViewModel(curriculumPickerFragment, get(de.selvivo.android.module.structure.CurriculumPickerCourseViewModel.class));
    }

    @Override
    public void injectForgotPasswordActivity(de.selvivo.android.module.authentication.ForgotPasswordActivity forgotPasswordActivity) {
        de.selvivo.android.module.authentication.ForgotPasswordInjector.setSessionManager(forgotPasswordActivity, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectTranslationSafeWebView(de.selvivo.android.ui.TranslationSafeWebView translationSafeWebView) {
        de.selvivo.android.ui.TranslationSafeWebViewInjector.setUserSettings(translationSafeWebView, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectSpacedRepetitionFragment(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment spacedRepetitionFragment) {
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragmentInjector.injectApplication(spacedRepetitionFragment, get(de.selvivo.android.SelvivoApplication.class));
        // The PieChartStyler key, which is served by the module's provideStorage.
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragmentInjector.injectChart(spacedRepetitionFragment, get(app.prefs.PieChartStyler.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragmentInjector.injectModuleMediator(spacedRepetitionFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragmentInjector.injectPhaseRepository(spacedRepetitionFragment, get(app.prefs.AppSharedPreferences.class));
        // From sources: a new view model with its course data source and its application set.
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragmentInjector.injectViewModel(spacedRepetitionFragment, get(de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel.class));
    }

    @Override
    public void injectQuizQuestionFragment(app.quiz.QuizQuestionFragment quizQuestionFragment) {
        // QuizExamViewModel is built new on every call, so each fragment gets its own.
        app.quiz.QuizFragmentInjector.setViewModel(quizQuestionFragment, get(de.selvivo.android.module.lecture.quiz.QuizExamViewModel.class));
        app.quiz.QuizFragmentInjector.setSessionTracker(quizQuestionFragment, get(app.prefs.AppSharedPreferences.class));
        app.quiz.QuizFragmentInjector.setApplication(quizQuestionFragment, get(de.selvivo.android.SelvivoApplication.class));
        app.quiz.QuizFragmentInjector.setTracker(quizQuestionFragment, get(app.prefs.AnalyticsTracker.class));
        app.quiz.QuizFragmentInjector.setImageLoader(quizQuestionFragment, get(app.image.ImageLoaderImpl.class));
        app.quiz.QuizFragmentInjector.setModuleMediator(quizQuestionFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectAutoLoginActivity(de.selvivo.android.module.autologin.AutoLoginActivity autoLoginActivity) {
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectPreferences(autoLoginActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectApplication(autoLoginActivity, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectNavigator(autoLoginActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectAnalytics(autoLoginActivity, get(app.prefs.AnalyticsTracker.class));
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectDialogs(autoLoginActivity, get(app.prefs.MessageHelper.class));
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectUserRepository(autoLoginActivity, get(de.selvivo.android.app.core.repository.user.UserRepository.class));
        // A new AuthenticationViewModel that has only its user repository set.
        de.selvivo.android.module.autologin.AutoLoginActivityInjector.injectViewModel(autoLoginActivity, get(de.selvivo.android.module.authentication.AuthenticationViewModel.class));
    }

    @Override
    public void injectWebViewActivity(de.selvivo.android.module.settings.WebViewActivity webViewActivity) {
        de.selvivo.android.module.settings.WebViewInjector.injectNavigationMediator(webViewActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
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
        settings.SettingsFragmentInjector.setApplication(settingsFragment, get(de.selvivo.android.SelvivoApplication.class));
        settings.SettingsFragmentInjector.setBillingRepository(settingsFragment, get(de.selvivo.android.app.core.repository.billing.BillingGateway.class));
        settings.SettingsFragmentInjector.setAnalyticsTracker(settingsFragment, get(app.prefs.AnalyticsTracker.class));
        settings.SettingsFragmentInjector.setModuleMediators(settingsFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        settings.SettingsFragmentInjector.setNotificationManager(settingsFragment, get(app.notifications.PushNotificationApi.class));
        // The LectureDownloader key's object, built with the shared download queue.
        settings.SettingsFragmentInjector.setAccountRepository(settingsFragment, get(app.download.LectureDownloader.class));
        settings.SettingsFragmentInjector.setUserMetrics(settingsFragment, get(app.rating.AppRatingHelper.class));
        settings.SettingsFragmentInjector.setSettingsManager(settingsFragment, get(app.prefs.AppSharedPreferences.class));
        settings.SettingsFragmentInjector.setSessionSettings(settingsFragment, get(app.prefs.AnalyticsTracker.class));
    }

    @Override
    public void injectQotdWebviewActivity(de.selvivo.android.module.qbank.QOTDWebviewActivity qotdWebviewActivity) {
        de.selvivo.android.module.qbank.QOTDWebviewActivityInjector.setApplication(qotdWebviewActivity, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.qbank.QOTDWebviewActivityInjector.setActivityMediator(qotdWebviewActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.qbank.QOTDWebviewActivityInjector.setQbankRepository(qotdWebviewActivity, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectLearningPathAdapter(app.adapter.LearningPathAdapter learningPathAdapter) {
        app.adapter.AdapterInjector.setMediator(learningPathAdapter, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.adapter.AdapterInjector.setPresenter(learningPathAdapter, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectCategoryListFragment(de.selvivo.android.module.structure.CategoryListFragment categoryListFragment) {
        de.selvivo.android.module.structure.CategoryListFragmentInjector.injectPreferences(categoryListFragment, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.structure.CategoryListFragmentInjector.injectApp(categoryListFragment, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void injectApiService(de.selvivo.android.service.api.ApiService apiService) {
        de.selvivo.android.service.api.ApiServiceInjector.setApplication(apiService, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.service.api.ApiServiceInjector.setCookieStore(apiService, get(de.selvivo.android.app.api.SelvivoCookieStore.class));
        de.selvivo.android.service.api.ApiServiceInjector.setUserSettings(apiService, get(app.prefs.AppSharedPreferences.class));
        // A new CardLauncher from sources on each call. The next setter receives the RequestQueue
        // key's object.
        de.selvivo.android.service.api.ApiServiceInjector.setDatabase(apiService, get(cards.CardLauncher.class));
        de.selvivo.android.service.api.ApiServiceInjector.setRequestQueue(apiService, get(com.android.volley.RequestQueue.class));
    }

    @Override
    public void injectEmailLoginActivity(de.selvivo.android.module.authentication.AuthBaseActivity emailLoginActivity) {
        // Eight separate lookups. The MessageHelper and the AuthenticationViewModel are new
        // objects for this call.
        de.selvivo.android.module.authentication.LoginActivityInjector.setSharedPreferences(emailLoginActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setApplication(emailLoginActivity, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setWhiteLabelMediator(emailLoginActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setPushNotificationApi(emailLoginActivity, get(app.notifications.PushNotificationApi.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setAnalyticsTracker(emailLoginActivity, get(app.prefs.AnalyticsTracker.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setMessageHelper(emailLoginActivity, get(app.prefs.MessageHelper.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setUserRepository(emailLoginActivity, get(de.selvivo.android.app.core.repository.user.UserRepository.class));
        de.selvivo.android.module.authentication.LoginActivityInjector.setViewModel(emailLoginActivity, get(de.selvivo.android.module.authentication.AuthenticationViewModel.class));
    }

    @Override
    public void injectConnectionChangeReceiver(de.selvivo.android.config.receivers.ConnectionChangeReceiver connectionChangeReceiver) {
        de.selvivo.android.config.receivers.ConnectionChangeReceiverInjector.injectApplication(connectionChangeReceiver, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.config.receivers.ConnectionChangeReceiverInjector.injectSyncService(connectionChangeReceiver, get(app.download.LectureDownloader.class));
    }

    @Override
    public void injectRequestedOrientationActivity(de.selvivo.android.ui.RequestedOrientationActivity requestedOrientationActivity) {
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setApplication(requestedOrientationActivity, get(de.selvivo.android.SelvivoApplication.class));
        // The DownloadQueueManager key, served by the same queue provider that the download
        // receiver and the download list adapter use.
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setNetworkStatus(requestedOrientationActivity, get(app.download.DownloadQueueManager.class));
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setCookieStore(requestedOrientationActivity, get(de.selvivo.android.app.api.SelvivoCookieStore.class));
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setModuleMediator(requestedOrientationActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setUserSettings(requestedOrientationActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setAnalyticsTracker(requestedOrientationActivity, get(app.prefs.AnalyticsTracker.class));
        de.selvivo.android.ui.RequestedOrientationActivityInjector.setUserRepository(requestedOrientationActivity, get(de.selvivo.android.app.core.repository.user.UserService.class));
    }

    @Override
    public void injectSpacedRepetitionQuestionFragment(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment spacedRepetitionQuestionFragment) {
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setApplication(spacedRepetitionQuestionFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setDataStore(spacedRepetitionQuestionFragment, get(app.image.ImageLoaderImpl.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setModuleMediator(spacedRepetitionQuestionFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setPreferenceStore(spacedRepetitionQuestionFragment, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setCourseTracker(spacedRepetitionQuestionFragment, get(app.rating.AppRatingHelper.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setRepository(spacedRepetitionQuestionFragment, get(app.prefs.AnalyticsTracker.class));
        de.selvivo.android.module.spaced_repetition.SpacedRepetitionInjector.setRepetitionSettings(spacedRepetitionQuestionFragment, get(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionViewModel.class));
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
        app.presentation.comments.CommentAdapterInjector.injectApplication(commentAdapter, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void injectQuizActivity(de.selvivo.android.module.lecture.quiz.QuizActivity quizActivity) {
        de.selvivo.android.module.lecture.quiz.QuizActivityInjector.setMediator(quizActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.lecture.quiz.QuizActivityInjector.setNavigator(quizActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.lecture.quiz.QuizActivityInjector.setProgressTracker(quizActivity, get(app.prefs.AnalyticsTracker.class));
    }

    @Override
    public void injectHomeFragment(home.HomeFragment homeFragment) {
        injectMembers(homeFragment);
    }

    @Override
    public void injectHomeMedActivity(de.selvivo.android.module.home.HomeMedActivity homeMedActivity) {
        de.selvivo.android.module.home.HomeMedActivityInjector.setPreferences(homeMedActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setApplication(homeMedActivity, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setBillingViewModel(homeMedActivity, get(de.selvivo.android.app.presentation.billing.BillingViewModel.class));
        // A new HomeTabFragment from screens on every call. The QbankFragment passed a few lines
        // below is also new.
        de.selvivo.android.module.home.HomeMedActivityInjector.setHomeFragment(homeMedActivity, get(app.home.HomeTabFragment.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setAnalyticsTracker(homeMedActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setSettingsStore(homeMedActivity, get(app.notifications.PushNotificationApi.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setQbankFragment(homeMedActivity, get(app.privovan.QbankFragment.class));
        // A new Vector, then two separate new ArrayLists, so the icon list and the title list
        // never alias.
        de.selvivo.android.module.home.HomeMedActivityInjector.setFragments(homeMedActivity, get(java.util.Vector.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setIcons(homeMedActivity, get(java.util.ArrayList.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setTitles(homeMedActivity, get(java.util.ArrayList.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setEventTracker(homeMedActivity, get(app.prefs.AnalyticsTracker.class));
        de.selvivo.android.module.home.HomeMedActivityInjector.setUserRepository(homeMedActivity, get(de.selvivo.android.app.core.repository.user.UserRepository.class));
    }

    @Override
    public void injectSupportFragment(settings.SupportFragment supportFragment) {
        settings.SupportFragmentInjector.setApplication(supportFragment, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void injectPaymentOnHoldActivity(de.selvivo.android.app.presentation.authentication.PaymentOnHoldActivity paymentOnHoldActivity) {
        injectMembers(paymentOnHoldActivity);
    }

    @Override
    public void injectDueDateFragment(app.presentation.duedate.DueDateFragment dueDateFragment) {
        app.presentation.duedate.DueDateFragmentInjector.injectApplication(dueDateFragment, get(de.selvivo.android.SelvivoApplication.class));
        app.presentation.duedate.DueDateFragmentInjector.injectSession(dueDateFragment, get(app.prefs.AppSharedPreferences.class));
        app.presentation.duedate.DueDateFragmentInjector.injectErrorHandler(dueDateFragment, get(app.prefs.MessageHelper.class));
    }

    @Override
    public void injectBookmarksListFragment(app.bookmark.ui.BookmarksListFragment bookmarksListFragment) {
        app.bookmark.ui.BookmarksListFragmentInjector.setMediator(bookmarksListFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectLogoutViewModel(de.selvivo.android.module.authentication.logout.LogoutViewModel logoutViewModel) {
        injectMembers(logoutViewModel);
    }

    /**
     * Reflective fill; unlike AssignmentAdapter, this adapter has no injector helper here.
     */
    @Override
    public void inject(app.ui.assignments.AssignmentListAdapter target) {
        injectMembers(target);
    }

    @Override
    public void injectFilteredContentAdapter(app.ui.assignments.FilteredContentAdapter filteredContentAdapter) {
        injectMembers(filteredContentAdapter);
    }

    @Override
    public void inject(app.home.AssignmentAdapter target) {
        // Delegates, so both entry points set the same fields.
        injectAssignmentAdapter(target);
    }

    @Override
    public void inject(app.home.RecommendedLectureAdapter target) {
        app.home.RecommendedLectureAdapterInjector.setImageLoader(target, get(app.image.ImageLoaderImpl.class));
        app.home.RecommendedLectureAdapterInjector.setMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void inject(app.home.CourseSummaryAdapter target) {
        injectMembers(target);
    }

    /**
     * Gives the same result as injectDownloadsFragment.
     */
    @Override
    public void inject(app.home.DownloadsFragment target) {
        injectDownloadsFragment(target);
    }

    @Override
    public void inject(app.home.HomeFragment target) {
        app.home.HomeFragmentInjector.injectApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        // A new LectureViewModel per call, filled by injectMembers. The spaced-repetition view
        // model passed two lines below comes from sources.
        app.home.HomeFragmentInjector.injectLectureViewModel(target, get(de.selvivo.android.app.presentation.videolecture.LectureViewModel.class));
        app.home.HomeFragmentInjector.injectMediator(target, get(de.selvivo.android.app.modules.module_mediators.ActivityMediator.class));
        app.home.HomeFragmentInjector.injectPreferences(target, get(app.prefs.AppSharedPreferences.class));
        app.home.HomeFragmentInjector.injectSpacedRepetitionViewModel(target, get(de.selvivo.android.app.presentation.spaced_repetition.SpacedRepetitionViewModel.class));
        // A new fragment from screens.
        app.home.HomeFragmentInjector.injectContentFragment(target, get(freetrial.FreeTrialOnDemandFragment.class));
    }

    @Override
    public void inject(app.home.SyncStatusFragment target) {
        injectSyncStatusFragment(target);
    }

    /**
     * Fills an existing exam view model in the same way that createFinalExamViewModel fills a new
     * one.
     */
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
        injectHomeDashboardAdapter(target);
    }

    @Override
    public void inject(app.home.HomeTabFragment target) {
        // app.home.HomeFragment is a screens entry, so the tab gets a new content fragment on each
        // call.
        app.home.HomeTabFragmentInjector.setContentFragment(target, get(app.home.HomeFragment.class));
        app.home.HomeTabFragmentInjector.setMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.home.HomeTabFragmentInjector.setPresenter(target, get(app.prefs.AppSharedPreferences.class));
        // A new SpacedRepetitionFragment from screens.
        app.home.HomeTabFragmentInjector.setQuizOverviewFragment(target, get(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment.class));
        app.home.HomeTabFragmentInjector.setTracker(target, get(app.prefs.AnalyticsTracker.class));
    }

    @Override
    public void inject(app.presentation.comments.CommentAdapter target) {
        injectCommentAdapter(target);
    }

    @Override
    public void inject(app.presentation.comments.LectureQuizFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.presentation.duedate.DueDateFragment target) {
        injectDueDateFragment(target);
    }

    @Override
    public void inject(app.privovan.SelectedQbankFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.privovan.QbankWebFragment target) {
        injectQbankWebFragment(target);
    }

    @Override
    public void inject(app.ui.RefreshableFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.ui.catalog.CourseNavigationAdapter target) {
        app.ui.catalog.NavigationAdapterInjector.injectSettings(target, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectBookmarkListsFragment(app.bookmark.ui.BookmarkListsFragment target) {
        app.bookmark.ui.BookmarkListsFragmentInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        app.bookmark.ui.BookmarkListsFragmentInjector.setPresenter(target, get(app.prefs.MessageHelper.class));
    }

    @Override
    public void injectBookmarksFragment(ui.fragment.BookmarksFragment target) {
        ui.fragment.BookmarksFragmentInjector.injectApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        ui.fragment.BookmarksFragmentInjector.injectMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectCategoryItemsFragment(app.privovan.CategoryItemsFragment target) {
        app.privovan.CategoryItemsFragmentInjector.setSession(target, get(app.prefs.AppSharedPreferences.class));
        app.privovan.CategoryItemsFragmentInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void injectQbankItemsAdapter(app.privovan.QbankItemsAdapter target) {
        app.privovan.QbankItemsAdapterInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        app.privovan.QbankItemsAdapterInjector.setSession(target, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectBookmatcherResultsFragment(ui.fragment.BookmatcherResultsFragment target) {
        ui.fragment.BookmatcherResultsFragmentInjector.injectMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void inject(app.ui.assignments.LectureAdapter target) {
        app.ui.assignments.LectureAdapterInjector.setApp(target, get(de.selvivo.android.SelvivoApplication.class));
        app.ui.assignments.LectureAdapterInjector.setMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.ui.assignments.LectureAdapterInjector.setPreferences(target, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void inject(app.ui.assignments.LectureListAdapter target) {
        app.ui.assignments.LectureListAdapterInjector.setApp(target, get(de.selvivo.android.SelvivoApplication.class));
        app.ui.assignments.LectureListAdapterInjector.setMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.ui.assignments.LectureListAdapterInjector.setPreferences(target, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void inject(app.ui.assignments.LectureListPresenter target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.VerifyEmailOptionsActivity target) {
        // A new VerifyEmailFragment from screens.
        de.selvivo.android.module.authentication.VerifyEmailOptionsInjector.injectVerifyEmailFragment(target, get(de.selvivo.android.module.authentication.VerifyEmailFragment.class));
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
        injectForgotPasswordActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.SSOLoginActivity target) {
        injectSsoLoginActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.lecture.quiz.QuizActivity target) {
        injectQuizActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.qbank.QOTDWebviewActivity target) {
        injectQotdWebviewActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.settings.WebViewActivity target) {
        injectWebViewActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.spaced_repetition.SpacedRepetitionFragment target) {
        injectSpacedRepetitionFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment target) {
        injectSpacedRepetitionQuestionFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CategoryListFragment target) {
        injectCategoryListFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CurriculumPickerFragment target) {
        injectCurriculumPickerFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.StructureTabsFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.service.api.ApiService target) {
        injectApiService(target);
    }

    @Override
    public void inject(freetrial.FreeTrialOnDemandFragment target) {
        freetrial.FreeTrialFieldInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        freetrial.FreeTrialFieldInjector.setMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        freetrial.FreeTrialFieldInjector.setUserRepository(target, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void inject(home.HomeFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(selvivo.sync.SelvivoSyncAdapter target) {
        // These three repositories come from their keys in providers. The patient-notes one shares
        // its factory with PatientNotesViewModel.
        selvivo.sync.SyncAdapterInjector.setRetrievalPracticeRepository(target, get(app.notes.NotesDataSource.class));
        selvivo.sync.SyncAdapterInjector.setQuizRepository(target, get(de.selvivo.android.app.core.repository.quiz.QuizDataSource.class));
        selvivo.sync.SyncAdapterInjector.setPatientNotesRepository(target, get(de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource.class));
    }

    /**
     * Sets the dependency fields of the target and of its own superclasses (those of the app, not
     * of Android or of a library) to the object provided for the field's type: the fields marked
     * @Inject, and the unset ones that the app's injector classes fill by hand. A field whose type
     * nothing here provides stays as it is.
     */
    private void injectMembers(Object target) {
        // Walks from the runtime class up through its superclasses and stops at the first
        // platform, library or JDK class, so inherited framework fields are never touched.
        // Subclass fields come first. A field of the same type in a superclass gets its own
        // provide call, so a provider that builds per call yields a second object.
        for (Class<?> type = target.getClass(); isOwnClass(type); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static and final fields are skipped. Primitives are skipped because no table key
                // can match them.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType().isPrimitive()) {
                    continue;
                }
                // Makes private fields readable and writable before currentValue and set touch
                // them.
                field.setAccessible(true);
                // A plain field that already holds a value is kept, while an @Inject field is
                // overwritten. For example, an AppSharedPreferences field that the target set
                // before injection stays unless it is marked @Inject, in which case the provider's
                // object replaces it.
                if (!field.isAnnotationPresent(Inject.class) && currentValue(field, target) != null) {
                    continue;
                }
                // provide never reads the sources table, so types registered only there reach
                // fields only through the table scans.
                Object value = provide(field.getType());
                // A type that nothing provides leaves the field unchanged instead of nulling it.
                if (value == null) {
                    continue;
                }
                try {
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    // setAccessible was already called, so this is reached only if access is still
                    // denied. It aborts the whole injection with an unchecked exception.
                    throw new IllegalStateException("Can not inject " + field, e);
                }
            }
        }
    }

    /**
     * The object for a field of the given type: a new screen of exactly that type, else the
     * provider registered for that type or for a subtype of it, or one registered for a supertype
     * whose object has the type.
     */
    private Object provide(Class<?> type) {
        // Screens are matched by exact class and take priority, so a field typed HomeTabFragment
        // gets a new fragment.
        Provider<?> screen = screens.get(type);
        if (screen != null) {
            return screen.get();
        }
        // Exact key next; Map.get on a Class key matches by identity.
        Provider<?> provider = providers.get(type);
        if (provider != null) {
            return provider.get();
        }
        // Subtype scan in insertion order: the first key assignable to the requested type wins.
        // For example, a field typed by an interface that the third and tenth keys both implement
        // gets the third key's object.
        for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
            if (type.isAssignableFrom(entry.getKey())) {
                return entry.getValue().get();
            }
        }
        // Supertype scan: calls the provider of each key that is a supertype of the request and
        // keeps the first object that really is an instance. A rejected call may still have built
        // an object.
        for (Map.Entry<Class<?>, Provider<?>> entry : providers.entrySet()) {
            if (entry.getKey().isAssignableFrom(type)) {
                Object value = entry.getValue().get();
                if (type.isInstance(value)) {
                    return value;
                }
            }
        }
        // No match: injectMembers leaves the field as it is, and get hands the injector null.
        return null;
    }

    /**
     * The object handed to an injector for a parameter of the given type: one from
     * {@link #sources}, else the one {@link #injectMembers} would set; null where nothing here
     * provides the type.
     */
    private <T> T get(Class<T> type) {
        // sources is consulted before the tables that provide searches, so a type registered in
        // both gets the sources object.
        Provider<?> source = sources.get(type);
        // Class.cast passes null through and throws ClassCastException if a provider returns
        // another type.
        return type.cast(source != null ? source.get() : provide(type));
    }

    /**
     * The view model in the fragment's own store, made by its provider here when the store holds none yet, so that
     * the fragment's obtainViewModel finds this one with what the provider gave it.
     */
    private <T extends ViewModel> T fragmentViewModel(androidx.fragment.app.Fragment owner, Class<T> type) {
        // The store belongs to the fragment, so injecting the same fragment again returns the view
        // model created the first time. The factory runs only when the store has none.
        return new ViewModelProvider(owner, new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(Class<V> modelClass) {
                // Creates through provide. For ConceptPageViewModel that is
                // createConceptPageViewModel, so the stored model carries its repository.
                return modelClass.cast(provide(modelClass));
            }
        }).get(type);
    }

    /**
     * Ends the walk at Object and at null, which is what getSuperclass returns above Object.
     */
    private static boolean isOwnClass(Class<?> type) {
        if (type == null || type == Object.class) {
            return false;
        }
        String name = type.getName();
        // These are prefix checks: "java" covers both the java. and javax. packages. A fragment
        // extending androidx's Fragment is walked through its app classes, and the walk stops at
        // the first androidx class.
        return !name.startsWith("android.") && !name.startsWith("androidx.") && !name.startsWith("java")
                && !name.startsWith("com.google.") && !name.startsWith("com.android.") && !name.startsWith("kotlin");
    }

    /**
     * Called only after setAccessible. An access failure becomes an unchecked exception that names
     * the field.
     */
    private static Object currentValue(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Can not read " + field, e);
        }
    }

    /**
     * Wired by hand: the Firebase analytics object comes from the module, and the user info comes
     * from the preferences provider.
     */
    private AnalyticsTracker createAnalyticsTracker() {
        AnalyticsTracker tracker = new AnalyticsTracker();
        AnalyticsTrackerInjector.setFirebaseAnalytics(tracker, module.getAnalytics());
        AnalyticsTrackerInjector.setUserInfo(tracker, preferencesProvider.get());
        return tracker;
    }

    /**
     * Reflective fill for the restore-purchases screen.
     */
    @Override
    public void inject(de.selvivo.android.app.presentation.billing.RestorePurchasesFragment target) {
        injectMembers(target);
    }

    private SpacedRepetitionViewModel createSpacedRepetitionViewModel() {
        SpacedRepetitionViewModel viewModel = new SpacedRepetitionViewModel();
        // Looks the key up in providers at call time. The key was registered in the constructor,
        // so the lookup finds it once construction is done.
        viewModel.repository = (api.course.CourseDataSource) providers.get(api.course.CourseDataSource.class).get();
        viewModel.application = applicationProvider.get();
        return viewModel;
    }

    private BillingViewModel createBillingViewModel() {
        BillingViewModel viewModel = new BillingViewModel();
        // Uses setters rather than field writes. The repository and the observer come from the
        // same providers as the BillingGateway and BillingClientLifecycleObserver keys.
        viewModel.setApplication(applicationProvider.get());
        viewModel.setRepository(billingRepositoryProvider.get());
        viewModel.setBillingClientLifecycleObserver(billingObserverProvider.get());
        return viewModel;
    }

    private LectureViewModel createLectureViewModel() {
        LectureViewModel viewModel = new LectureViewModel();
        // Delegates to injectLectureViewModel, so new and existing lecture view models are filled
        // the same way.
        injectLectureViewModel(viewModel);
        return viewModel;
    }

    private de.selvivo.android.app.presentation.videolecture.transcript.TranscriptViewModel createTranscriptViewModel() {
        de.selvivo.android.app.presentation.videolecture.transcript.TranscriptViewModel viewModel =
            new de.selvivo.android.app.presentation.videolecture.transcript.TranscriptViewModel();
        // Reflective fill for the new transcript view model.
        injectMembers(viewModel);
        return viewModel;
    }

    private FinalExamViewModel createFinalExamViewModel() {
        FinalExamViewModel viewModel = new FinalExamViewModel();
        // The new view model is filled reflectively before it is returned.
        injectMembers(viewModel);
        return viewModel;
    }

    private AppRatingHelper createAppRatingHelper() {
        AppRatingHelper helper = new AppRatingHelper();
        // The new helper is filled reflectively before it is returned.
        injectMembers(helper);
        return helper;
    }

    private AuthenticationViewModel createAuthenticationViewModel() {
        AuthenticationViewModel viewModel = new AuthenticationViewModel();
        // Shares its wiring with injectAuthenticationViewModel.
        injectAuthenticationViewModel(viewModel);
        return viewModel;
    }

    @Override
    public void injectAssignmentsFragment(app.home.AssignmentsFragment assignmentsFragment) {
        injectMembers(assignmentsFragment);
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
    public void injectQuizSettingsActivity(de.selvivo.android.app.presentation.videolecture.QuizSettingsActivity quizSettingsActivity) {
        injectMembers(quizSettingsActivity);
    }

    @Override
    public void injectCourseSummaryAdapter(app.home.CourseSummaryAdapter courseSummaryAdapter) {
        injectMembers(courseSummaryAdapter);
    }

    @Override
    public void injectCourseItemAdapter(app.home.CourseItemAdapter courseItemAdapter) {
        app.home.CourseItemAdapterInjector.setImageLoader(courseItemAdapter, get(app.image.ImageLoaderImpl.class));
        app.home.CourseItemAdapterInjector.setMediator(courseItemAdapter, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.home.CourseItemAdapterInjector.setPresenter(courseItemAdapter, get(app.prefs.AppSharedPreferences.class));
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
        de.selvivo.android.module.authentication.AccountConfirmFragmentInjector.injectNavigator(accountConfirmFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.authentication.AccountConfirmFragmentInjector.injectSessionManager(accountConfirmFragment, get(app.notifications.PushNotificationApi.class));
    }

    @Override
    public void injectCatalogListFragment(de.selvivo.android.module.structure.CatalogListFragment catalogListFragment) {
        de.selvivo.android.module.structure.CatalogListFragmentInjector.injectPreferences(catalogListFragment, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.structure.CatalogListFragmentInjector.injectApp(catalogListFragment, get(de.selvivo.android.SelvivoApplication.class));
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
        app.home.AssignmentAdapterInjector.setMediator(assignmentAdapter, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.home.AssignmentAdapterInjector.setUserSession(assignmentAdapter, get(app.prefs.AppSharedPreferences.class));
    }

    @Override
    public void injectLoginFragment(de.selvivo.android.module.authentication.LoginFragment loginFragment) {
        de.selvivo.android.module.authentication.LoginFragmentInjector.injectApplication(loginFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.authentication.LoginFragmentInjector.injectNavigator(loginFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.authentication.LoginFragmentInjector.injectSessionManager(loginFragment, get(app.notifications.PushNotificationApi.class));
    }

    @Override
    public void injectFinalExamOverviewFragment(de.selvivo.android.module.lecture.quiz.FinalExamOverviewFragment finalExamOverviewFragment) {
        injectMembers(finalExamOverviewFragment);
    }

    @Override
    public void injectSyncStatusFragment(app.home.SyncStatusFragment syncStatusFragment) {
        app.home.SyncStatusFragmentInjector.setMediator(syncStatusFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectBookmarkDetailFragment(app.bookmark.ui.BookmarkDetailFragment bookmarkDetailFragment) {
        app.bookmark.ui.BookmarkDetailFragmentInjector.setApplication(bookmarkDetailFragment, get(de.selvivo.android.SelvivoApplication.class));
        app.bookmark.ui.BookmarkDetailFragmentInjector.setMediator(bookmarkDetailFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        app.bookmark.ui.BookmarkDetailFragmentInjector.setTabHelper(bookmarkDetailFragment, get(app.prefs.TabHelper.class));
        // Two separate new lists, one for icons and one for titles.
        app.bookmark.ui.BookmarkDetailFragmentInjector.setTabIcons(bookmarkDetailFragment, get(java.util.ArrayList.class));
        app.bookmark.ui.BookmarkDetailFragmentInjector.setTabTitles(bookmarkDetailFragment, get(java.util.ArrayList.class));
        app.bookmark.ui.BookmarkDetailFragmentInjector.setPresenter(bookmarkDetailFragment, get(app.prefs.MessageHelper.class));
    }

    @Override
    public void injectFinalExamFragment(de.selvivo.android.module.lecture.quiz.FinalExamFragment finalExamFragment) {
        de.selvivo.android.module.lecture.quiz.ExamFragmentInjector.setApplication(finalExamFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.lecture.quiz.ExamFragmentInjector.setExamSession(finalExamFragment, get(de.selvivo.android.module.lecture.quiz.FinalExamViewModel.class));
    }

    @Override
    public void injectResendVerificationFragment(de.selvivo.android.module.authentication.ResendVerificationFragment resendVerificationFragment) {
        de.selvivo.android.module.authentication.ResendVerificationInjector.setApplication(resendVerificationFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.authentication.ResendVerificationInjector.setMediator(resendVerificationFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectContentListFragment(de.selvivo.android.module.structure.ContentListFragment contentListFragment) {
        injectMembers(contentListFragment);
    }

    @Override
    public void injectVerifyEmailFragment(de.selvivo.android.module.authentication.VerifyEmailFragment verifyEmailFragment) {
        de.selvivo.android.module.authentication.VerifyEmailFragmentInjector.injectApplication(verifyEmailFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.authentication.VerifyEmailFragmentInjector.injectNavigator(verifyEmailFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectEnterBookPageActivity(de.selvivo.android.module.bookmatcher.EnterBookPageActivity enterBookPageActivity) {
        de.selvivo.android.module.bookmatcher.EnterBookPageInjector.injectRepository(enterBookPageActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.bookmatcher.EnterBookPageInjector.injectApplication(enterBookPageActivity, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.bookmatcher.EnterBookPageInjector.injectMediator(enterBookPageActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectCourseActivity(de.selvivo.android.module.medicalcourse.CourseActivity courseActivity) {
        // Creates the fragment directly, not through screens, and nothing in this method injects
        // it.
        de.selvivo.android.module.medicalcourse.CourseActivityInjector.setCourseFragment(courseActivity, new de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment());
    }

    @Override
    public void injectCourseTrinityFragment(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment courseTrinityFragment) {
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setSession(courseTrinityFragment, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setApplication(courseTrinityFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setMediator(courseTrinityFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setNavigator(courseTrinityFragment, get(app.download.LectureDownloader.class));
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setPreferences(courseTrinityFragment, get(app.prefs.TabHelper.class));
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setRepository(courseTrinityFragment, get(app.prefs.AppSharedPreferences.class));
        // Two separate new lists, one for subjects and one for topics.
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setSubjects(courseTrinityFragment, get(java.util.ArrayList.class));
        de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityInjector.setTopics(courseTrinityFragment, get(java.util.ArrayList.class));
    }

    @Override
    public void injectSearchResultAdapter(de.selvivo.android.app.presentation.search.SearchResultAdapter searchResultAdapter) {
        injectMembers(searchResultAdapter);
    }

    @Override
    public void injectCurriculumListFragment(app.privovan.CurriculumListFragment curriculumListFragment) {
        app.privovan.CurriculumListFragmentInjector.setApplication(curriculumListFragment, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void inject(app.home.CourseItemAdapter target) {
        injectCourseItemAdapter(target);
    }

    @Override
    public void inject(app.privovan.CurriculumListFragment target) {
        injectCurriculumListFragment(target);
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
    public void inject(de.selvivo.android.app.presentation.videolecture.BaseActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.ClosedCaptionsBottomSheet target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.VideoQualityBottomSheet target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.articles.ArticlesFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.learningobjectives.LearningObjectivesFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.materials.MaterialsFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.quizoverview.QuizOverviewFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.transcript.TranscriptFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.AccountConfirmFragment target) {
        injectAccountConfirmFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.ResendVerificationFragment target) {
        injectResendVerificationFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.VerifyEmailFragment target) {
        injectVerifyEmailFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.bookmatcher.EnterBookPageActivity target) {
        injectEnterBookPageActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.lecture.quiz.FinalExamFragment target) {
        injectFinalExamFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityFragment target) {
        injectCourseTrinityFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.medicalcourse.coursetrinity.CourseTrinityViewModel target) {
        injectMembers(target);
    }

    @Override
    public void inject(util.CourseDownloader target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.CatalogListFragment target) {
        injectCatalogListFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.ContentListFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.EmbeddedCurriculumPickerFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.ScopedStructureFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.conceptpages.ConceptPageFragment target) {
        // Both concept fragments go through fragmentViewModel, so each fragment's own store holds
        // its view model.
        target.setViewModel(fragmentViewModel(target, ConceptPageViewModel.class));
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.conceptpages.ConceptPagesAdapter target) {
        // The shared ImageLoaderImpl key.
        target.setImageWrapper(get(ImageLoaderImpl.class));
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.conceptpages.ConceptSubPageFragment target) {
        target.setViewModel(fragmentViewModel(target, ConceptPageViewModel.class));
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.discussion.DiscussionFragment target) {
        // A new DiscussionViewModel on every call, not kept in the fragment's view model store.
        // The mediator comes straight from its provider.
        target.setViewModel(createDiscussionViewModel());
        target.setModuleMediator(mediatorProvider.get());
    }

    @Override
    public void inject(app.home.InjectedFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.privovan.ExamPreparationFragment target) {
        app.privovan.ExamPreparationFragmentInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void inject(adapters.LectureAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(app.ui.adapters.ConceptPageAdapter target) {
        app.ui.adapters.ConceptPageAdapterInjector.setImageLoader(target, get(app.image.ImageLoaderImpl.class));
    }

    @Override
    public void inject(app.ui.adapters.DownloadListAdapter target) {
        app.ui.adapters.DownloadListAdapterInjector.setAnalytics(target, get(app.prefs.AnalyticsTracker.class));
        app.ui.adapters.DownloadListAdapterInjector.setToaster(target, get(app.prefs.MessageHelper.class));
        app.ui.adapters.DownloadListAdapterInjector.setApp(target, get(de.selvivo.android.SelvivoApplication.class));
        app.ui.adapters.DownloadListAdapterInjector.setLectureRepository(target, get(de.selvivo.android.app.core.repository.lecture.LectureDataSource.class));
        // The shared download queue.
        app.ui.adapters.DownloadListAdapterInjector.setDownloadManager(target, get(app.download.DownloadQueueManager.class));
        app.ui.adapters.DownloadListAdapterInjector.setMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.billing.SubscriptionActivity target) {
        injectMembers(target);
    }

    @Override
    public void injectSubscribedUserActivity(de.selvivo.android.module.payment.SubscribedUserActivity subscribedUserActivity) {
        de.selvivo.android.module.payment.SubscribedUserInjector.setSubscriptionManager(subscribedUserActivity, get(app.prefs.AppSharedPreferences.class));
        // A new SubscriptionFragment from screens.
        de.selvivo.android.module.payment.SubscribedUserInjector.setFragment(subscribedUserActivity, get(de.selvivo.android.app.presentation.billing.SubscriptionFragment.class));
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.courseinformation.CourseAuthorsAdapter target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.courseinformation.CourseInformationFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.home.notes.NotesFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.home.notes.NotesViewModel target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.learningpath.scorm.ScormViewModel target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.lobby.LobbyFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.patientnotes.PatientNoteDataFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.patientnotes.PatientNotesActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.patientnotes.PatientNotesFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.LecturePageFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.QuizFragment target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.VideoLectureActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.notes.NotesFragment target) {
        injectMembers(target);
    }

    @Override
    public void injectNotesSettingsActivity(de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity notesSettingsActivity) {
        injectMembers(notesSettingsActivity);
    }

    @Override
    public void inject(de.selvivo.android.app.presentation.videolecture.notes.NotesSettingsActivity target) {
        injectNotesSettingsActivity(target);
    }

    @Override
    public void inject(de.selvivo.android.module.authentication.MedicalConfirmAccountActivity target) {
        // Two new fragments from screens on each call.
        de.selvivo.android.module.authentication.MedicalConfirmAccountInjector.setBinding(target, get(de.selvivo.android.module.authentication.LoginFragment.class));
        de.selvivo.android.module.authentication.MedicalConfirmAccountInjector.setHelper(target, get(de.selvivo.android.module.authentication.AccountConfirmFragment.class));
    }

    @Override
    public void inject(de.selvivo.android.module.bookmarks.BookmarkListActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.bookmatcher.BookListActivity target) {
        de.selvivo.android.module.bookmatcher.BookListInjector.injectApplication(target, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void inject(de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.lecture.quiz.FinalExamOverviewFragment target) {
        injectFinalExamOverviewFragment(target);
    }

    @Override
    public void inject(de.selvivo.android.module.qbank.ExamPreparationActivity target) {
        de.selvivo.android.module.qbank.ExamPreparationActivityInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.qbank.ExamPreparationActivityInjector.setActivityMediator(target, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void inject(de.selvivo.android.module.search.UnlockContentActivity target) {
        de.selvivo.android.module.search.UnlockContentActivityInjector.setUserRepository(target, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.search.UnlockContentActivityInjector.setApplication(target, get(de.selvivo.android.SelvivoApplication.class));
        // A new SearchEmptyFragment from screens.
        de.selvivo.android.module.search.UnlockContentActivityInjector.setCourseFragment(target, get(ui.fragment.SearchEmptyFragment.class));
    }

    @Override
    public void inject(de.selvivo.android.module.settings.SettingsContainerActivity target) {
        injectMembers(target);
    }

    @Override
    public void inject(de.selvivo.android.module.structure.PickerActivity target) {
        injectMembers(target);
    }

    @Override
    public void injectCatalogFragment(app.privovan.CatalogFragment catalogFragment) {
        app.privovan.CatalogFragmentInjector.setSession(catalogFragment, get(app.prefs.AppSharedPreferences.class));
        app.privovan.CatalogFragmentInjector.setApplication(catalogFragment, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void injectDownloadManagerReceiver(de.selvivo.android.config.receivers.DownloadManagerReceiver downloadManagerReceiver) {
        // The same download queue that the downloader and the orientation activity are handed.
        de.selvivo.android.config.receivers.DownloadManagerReceiverInjector.injectDownloadQueue(downloadManagerReceiver, get(app.download.DownloadQueueManager.class));
    }

    @Override
    public void injectLogoutActivity(de.selvivo.android.module.authentication.logout.LogoutActivity logoutActivity) {
        de.selvivo.android.module.authentication.logout.LogoutActivityInjector.injectApplication(logoutActivity, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.authentication.logout.LogoutActivityInjector.injectNavigator(logoutActivity, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectMedicineTopicsActivity(de.selvivo.android.module.onbording.MedicineTopicsActivity medicineTopicsActivity) {
        injectMembers(medicineTopicsActivity);
    }

    @Override
    public void injectProgressAdapter(app.adapter.ProgressAdapter progressAdapter) {
        injectMembers(progressAdapter);
    }

    @Override
    public void injectQuizOverviewFragment(app.quiz.QuizOverviewFragment quizOverviewFragment) {
        app.quiz.OverviewFragmentInjector.setApplication(quizOverviewFragment, get(de.selvivo.android.SelvivoApplication.class));
        app.quiz.OverviewFragmentInjector.setTracker(quizOverviewFragment, get(app.prefs.PieChartStyler.class));
        app.quiz.OverviewFragmentInjector.setModuleMediator(quizOverviewFragment, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
    }

    @Override
    public void injectScanPageActivity(de.selvivo.android.module.bookmatcher.ScanPageActivity scanPageActivity) {
        de.selvivo.android.module.bookmatcher.ScanPageInjector.injectRepository(scanPageActivity, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.bookmatcher.ScanPageInjector.injectApplication(scanPageActivity, get(de.selvivo.android.SelvivoApplication.class));
    }

    @Override
    public void injectScanSearchResultsActivity(de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity scanSearchResultsActivity) {
        injectMembers(scanSearchResultsActivity);
    }

    @Override
    public void injectSearchActivity(de.selvivo.android.app.presentation.search.SearchActivity searchActivity) {
        // Reflective fill first. The assignment below then replaces whatever injectMembers put in
        // viewModel with the instance kept in the activity's own store.
        injectMembers(searchActivity);
        // The screen's view model (the search field's suggestions); each tab has its own.
        searchActivity.viewModel = new ViewModelProvider(searchActivity).get(SearchSharedViewModel.class);
    }

    @Override
    public void injectSearchFragment(de.selvivo.android.app.presentation.search.SearchFragment searchFragment) {
        injectMembers(searchFragment);
    }

    @Override
    public void injectSearchViewModel(de.selvivo.android.app.presentation.search.SearchSharedViewModel searchViewModel) {
        injectMembers(searchViewModel);
    }

    @Override
    public void injectSearchResultsAdapter(de.selvivo.android.app.presentation.search.SearchResultsAdapter searchResultsAdapter) {
        injectMembers(searchResultsAdapter);
    }

    @Override
    public void injectBookAdapter(de.selvivo.android.module.bookmatcher.BookAdapter bookAdapter) {
        de.selvivo.android.module.bookmatcher.BookAdapterInjector.injectMediator(bookAdapter, get(de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator.class));
        de.selvivo.android.module.bookmatcher.BookAdapterInjector.injectRepository(bookAdapter, get(app.prefs.AppSharedPreferences.class));
        de.selvivo.android.module.bookmatcher.BookAdapterInjector.injectApplication(bookAdapter, get(de.selvivo.android.SelvivoApplication.class));
    }

    private ConceptPageViewModel createConceptPageViewModel() {
        ConceptPageViewModel viewModel = new ConceptPageViewModel();
        // The repository comes from the scoped ContentApi provider.
        viewModel.setRepository(conceptPageRepositoryProvider.get());
        return viewModel;
    }

    private DiscussionViewModel createDiscussionViewModel() {
        DiscussionViewModel viewModel = new DiscussionViewModel();
        // Looked up by type through get, which reaches the LectureDataSource key in providers. The
        // user data source comes straight from its provider.
        viewModel.lectureDataSource = get(LectureDataSource.class);
        viewModel.userDataSource = userRepositoryProvider.get();
        return viewModel;
    }

    @Override
    public void injectQuizFragment(de.selvivo.android.module.lecture.quiz.QuizFragment quizFragment) {
        de.selvivo.android.module.lecture.quiz.QuizFragmentInjector.setApplication(quizFragment, get(de.selvivo.android.SelvivoApplication.class));
        de.selvivo.android.module.lecture.quiz.QuizFragmentInjector.setRepository(quizFragment, get(app.image.ImageLoaderImpl.class));
        de.selvivo.android.module.lecture.quiz.QuizFragmentInjector.setViewModel(quizFragment, get(app.prefs.AnalyticsTracker.class));
        // A new QuizExamViewModel on each call.
        de.selvivo.android.module.lecture.quiz.QuizFragmentInjector.setExamViewModel(quizFragment, get(de.selvivo.android.module.lecture.quiz.QuizExamViewModel.class));
    }
}
