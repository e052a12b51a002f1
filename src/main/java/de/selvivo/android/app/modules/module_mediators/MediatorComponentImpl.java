/*
 * Holds the object graph for mediators built from one AppModule. The constructor wraps the shared
 * services in memoized providers, so the API client, request queue, FirebaseAnalytics and the
 * user, billing and course-information repositories are each created once per component, on first
 * use, and then reused. injectMediator builds a MedWhiteLabelMediator by hand: each state object
 * is new, gets the application and its own GenericModule session, and goes into a mediator slot,
 * while the repositories come from the memoized providers. MediatorHolder's constructor builds
 * this component and calls injectMediator on it.
 */
package de.selvivo.android.app.modules.module_mediators;

import com.android.volley.RequestQueue;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DoubleCheck;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.api.ApiConfig;
import de.selvivo.android.app.core.repository.billing.BillingGateway;
import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource;
import de.selvivo.android.app.core.repository.user.UserService;

import app.di.factories.ApiClientFactory;
import app.di.factories.ApiClientOrIntentFactory;
import app.di.factories.ApplicationFactory;
import app.di.factories.AppModule;
import app.di.factories.BillingRepositoryFactory;
import app.di.factories.AppSharedPreferencesFactory;
import app.di.factories.ContextFactory;
import app.di.factories.CourseInformationRepositoryFactory;
import app.di.factories.FirebaseAnalyticsFactory;
import app.di.factories.IntentFactory;
import app.di.factories.RequestQueueFactory;
import app.di.factories.SharedPreferencesFactory;
import app.di.factories.UserRepositoryFactory;

import app.prefs.AnalyticsTracker;
import app.prefs.AnalyticsTrackerInjector;
import app.prefs.AppSharedPreferences;

import app.state.ActivityCreateState;
import app.state.ActivityDestroyState;
import app.state.ActivityLaunchState;
import app.state.ActivityPauseState;
import app.state.ActivityRestartState;
import app.state.ActivityRestoreState;
import app.state.ActivityResumeState;
import app.state.ActivitySaveState;
import app.state.ActivityStartState;
import app.state.ActivityStopState;
import app.state.ActivityWebState;
import app.state.GenericModule;
import app.state.LogoutModule;
import app.state.ServiceBindState;
import app.state.ServiceStartState;
import app.state.ServiceUnbindState;
import app.state.SettingsModule;
import app.state.SingleHomeModule;
import app.state.ViewModelFactory;
import javax.inject.Provider;

/**
 * Package-private: MediatorComponentBuilder.build returns it as a MediatorComponent, and
 * MediatorHolder casts it back to reach injectMediator.
 */
final class MediatorComponentImpl implements MediatorComponent {
    private Provider<ApiClient> apiClient;
    private Provider<ApiConfig> apiService;
    private Provider<BillingGateway> billingRepository;
    private Provider<CourseInformationSource> courseInformationRepository;
    /**
     * factory is not wrapped in DoubleCheck, so this component does not memoize what it provides.
     * It feeds both the user and the billing repository factories.
     */
    private AppSharedPreferencesFactory factory;
    private Provider<FirebaseAnalytics> firebaseAnalytics;
    /**
     * Kept for the static provide calls in the helpers and in injectMediator, which read it again
     * on each call.
     */
    private final AppModule module;
    private Provider<RequestQueue> requestQueue;
    private Provider<UserService> userRepository;

    /**
     * Order matters here: each field is assigned before any factory that takes it, because a field
     * read earlier would still be null. For example, apiService precedes apiClient, which precedes
     * userRepository and billingRepository, and requestQueue precedes billingRepository and
     * courseInformationRepository.
     */
    MediatorComponentImpl(AppModule appModule) {
        this.module = appModule;
        // DoubleCheck.provider makes the first get() create the instance and later calls return
        // that same instance, with locking around the first creation. Nothing is created in this
        // constructor.
        this.firebaseAnalytics = DoubleCheck.provider(new FirebaseAnalyticsFactory(appModule));
        this.apiService = DoubleCheck.provider(new ApiClientOrIntentFactory(appModule, 0));
        this.apiClient = DoubleCheck.provider(new ApiClientFactory(appModule, this.apiService));
        // These two factories exist only to build factory and are not kept as fields.
        SharedPreferencesFactory sharedPreferencesFactory = new SharedPreferencesFactory(appModule);
        ApplicationFactory applicationFactory = new ApplicationFactory(appModule);
        this.factory = new AppSharedPreferencesFactory(sharedPreferencesFactory, applicationFactory);
        this.userRepository = DoubleCheck.provider(new UserRepositoryFactory(appModule, this.apiClient, this.factory));
        this.requestQueue = DoubleCheck.provider(new RequestQueueFactory(appModule));
        this.billingRepository = DoubleCheck.provider(new BillingRepositoryFactory(appModule, this.requestQueue, this.apiClient, this.factory));
        // contextFactory goes only to the course-information factory.
        ContextFactory contextFactory = new ContextFactory(appModule);
        this.courseInformationRepository = DoubleCheck.provider(new CourseInformationRepositoryFactory(appModule, contextFactory, this.requestQueue, this.apiClient));
    }

    /**
     * Builds a new AppSharedPreferences on every call. The three calls in injectMediator (the
     * mediator slot, ActivityWebState's webSession and the tracker's user info) therefore yield
     * three distinct objects, not one shared instance.
     */
    private AppSharedPreferences createSettings() {
        AppSharedPreferences appSharedPreferences = new AppSharedPreferences(SharedPreferencesFactory.provideSharedPreferences(this.module));
        appSharedPreferences.application = ApplicationFactory.provideApplication(this.module);
        return appSharedPreferences;
    }

    /**
     * Returns a new GenericModule carrying the module's intent on each call. Each state object in
     * injectMediator gets its own, so no two slots share a session object.
     */
    private GenericModule createDataStore() {
        GenericModule genericModule = new GenericModule();
        genericModule.intent = IntentFactory.provideIntent(this.module);
        return genericModule;
    }

    /**
     * Each call builds a whole new mediator graph, except the repositories and the
     * FirebaseAnalytics instance, which come from memoized providers and are the same objects
     * across calls on this component. The holder's mediator is assigned only in the last step, so
     * if anything throws, the holder keeps its previous value.
     */
    public final void injectMediator(MediatorHolder mediatorHolder) {
        MedAppMediator medAppMediator = new MedWhiteLabelMediator();
        SingleHomeModule singleHomeModule = new SingleHomeModule();
        // Every state object below follows the same pattern: construct it, set application, set
        // session from createDataStore, then store it in its slot.
        singleHomeModule.application = ApplicationFactory.provideApplication(this.module);
        singleHomeModule.session = createDataStore();
        medAppMediator.singleHomeModule = singleHomeModule;
        ActivitySaveState activitySaveState = new ActivitySaveState();
        activitySaveState.application = ApplicationFactory.provideApplication(this.module);
        activitySaveState.session = createDataStore();
        medAppMediator.onboardingModule = activitySaveState;
        ActivityRestartState activityRestartState = new ActivityRestartState();
        activityRestartState.application = ApplicationFactory.provideApplication(this.module);
        activityRestartState.session = createDataStore();
        medAppMediator.medicalCourseModule = activityRestartState;
        ActivityLaunchState activityLaunchState = new ActivityLaunchState();
        activityLaunchState.application = ApplicationFactory.provideApplication(this.module);
        activityLaunchState.session = createDataStore();
        medAppMediator.subscriptionModule = activityLaunchState;
        ActivityDestroyState activityDestroyState = new ActivityDestroyState();
        activityDestroyState.application = ApplicationFactory.provideApplication(this.module);
        activityDestroyState.session = createDataStore();
        medAppMediator.medicalLectureModule = activityDestroyState;
        SettingsModule settingsModule = new SettingsModule();
        settingsModule.application = ApplicationFactory.provideApplication(this.module);
        settingsModule.session = createDataStore();
        medAppMediator.settingsModule = settingsModule;
        ServiceUnbindState serviceUnbindState = new ServiceUnbindState();
        serviceUnbindState.application = ApplicationFactory.provideApplication(this.module);
        serviceUnbindState.session = createDataStore();
        medAppMediator.subscribedUserModule = serviceUnbindState;
        // The mediator's preferences come from createSettings, not from the factory field that the
        // repositories use.
        medAppMediator.appSharedPreferences = createSettings();
        medAppMediator.application = ApplicationFactory.provideApplication(this.module);
        ActivityStopState activityStopState = new ActivityStopState();
        activityStopState.application = ApplicationFactory.provideApplication(this.module);
        activityStopState.session = createDataStore();
        medAppMediator.confirmationModule = activityStopState;
        ActivityResumeState activityResumeState = new ActivityResumeState();
        activityResumeState.application = ApplicationFactory.provideApplication(this.module);
        activityResumeState.session = createDataStore();
        medAppMediator.unlockContentModule = activityResumeState;
        // ActivityWebState is the only state that also receives preferences, as webSession,
        // besides its session.
        ActivityWebState activityWebState = new ActivityWebState();
        activityWebState.application = ApplicationFactory.provideApplication(this.module);
        activityWebState.webSession = createSettings();
        activityWebState.session = createDataStore();
        medAppMediator.bookPageModule = activityWebState;
        LogoutModule logoutModule = new LogoutModule();
        logoutModule.application = ApplicationFactory.provideApplication(this.module);
        logoutModule.session = createDataStore();
        medAppMediator.logoutModule = logoutModule;
        ActivityCreateState activityCreateState = new ActivityCreateState();
        activityCreateState.application = ApplicationFactory.provideApplication(this.module);
        activityCreateState.session = createDataStore();
        medAppMediator.bookmarkListModule = activityCreateState;
        ActivityRestoreState activityRestoreState = new ActivityRestoreState();
        activityRestoreState.application = ApplicationFactory.provideApplication(this.module);
        activityRestoreState.session = createDataStore();
        medAppMediator.multipleSelectionBookmarkListModule = activityRestoreState;
        ActivityPauseState activityPauseState = new ActivityPauseState();
        activityPauseState.application = ApplicationFactory.provideApplication(this.module);
        activityPauseState.session = createDataStore();
        medAppMediator.freeTrialOnDemandModule = activityPauseState;
        // Built but never handed to the mediator.
        new ViewModelFactory();
        ApplicationFactory.provideApplication(this.module);
        createDataStore();
        // The tracker pairs the component-wide FirebaseAnalytics with a fresh AppSharedPreferences
        // through the injector's static setters.
        AnalyticsTracker analyticsTracker = new AnalyticsTracker();
        AnalyticsTrackerInjector.setFirebaseAnalytics(analyticsTracker, this.firebaseAnalytics.get());
        AnalyticsTrackerInjector.setUserInfo(analyticsTracker, createSettings());
        medAppMediator.tracker = analyticsTracker;
        ActivityStartState activityStartState = new ActivityStartState();
        activityStartState.application = ApplicationFactory.provideApplication(this.module);
        activityStartState.session = createDataStore();
        medAppMediator.videoSliderModule = activityStartState;
        ServiceStartState serviceStartState = new ServiceStartState();
        serviceStartState.application = ApplicationFactory.provideApplication(this.module);
        serviceStartState.session = createDataStore();
        medAppMediator.searchModule = serviceStartState;
        // These three repositories are memoized, so every mediator built by this component shares
        // them.
        medAppMediator.userRepository = this.userRepository.get();
        medAppMediator.billingRepository = this.billingRepository.get();
        medAppMediator.courseInformationRepository = this.courseInformationRepository.get();
        ServiceBindState serviceBindState = new ServiceBindState();
        serviceBindState.application = ApplicationFactory.provideApplication(this.module);
        serviceBindState.session = createDataStore();
        medAppMediator.serviceBindState = serviceBindState;
        mediatorHolder.mediator = medAppMediator;
    }
}
