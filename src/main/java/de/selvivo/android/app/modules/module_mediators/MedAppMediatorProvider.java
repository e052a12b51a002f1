package de.selvivo.android.app.modules.module_mediators;

import de.selvivo.android.SelvivoApplication;

import app.prefs.AnalyticsTracker;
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
import app.state.LogoutModule;
import app.state.ServiceBindState;
import app.state.ServiceStartState;
import app.state.ServiceUnbindState;
import app.state.SettingsModule;
import app.state.SingleHomeModule;
import app.state.ViewModelFactory;

import de.selvivo.android.app.core.repository.billing.BillingGateway;
import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource;
import de.selvivo.android.app.core.repository.user.UserService;

/**
 * Builds the same mediator as MediatorComponentImpl.injectMediator, but from injected providers
 * instead of factories. The field-to-type mapping in get must match that method.
 */
public final class MedAppMediatorProvider implements d7.b_2 {
    private final l9.a_2<SingleHomeModule> authMediator;
    private final l9.a_2<SelvivoApplication> applicationProvider;
    private final l9.a_2<ActivitySaveState> accountMediator;
    private final l9.a_2<ActivityDestroyState> learnMediator;
    private final l9.a_2<ActivityRestartState> courseMediator;
    private final l9.a_2<AnalyticsTracker> cacheMediator;
    private final l9.a_2<ActivityWebState> bookmarkMediator;
    private final l9.a_2<ActivityCreateState> searchMediator;
    private final l9.a_2<AppSharedPreferences> settingsMediator;
    private final l9.a_2<ActivityResumeState> notificationMediator;
    private final l9.a_2<ActivityStopState> sessionMediator;
    private final l9.a_2<LogoutModule> downloadMediator;
    private final l9.a_2<ServiceUnbindState> videoMediator;
    private final l9.a_2<ActivityPauseState> offlineMediator;
    private final l9.a_2<ActivityStartState> feedbackMediator;
    private final l9.a_2<ActivityLaunchState> examMediator;
    private final l9.a_2<ActivityRestoreState> syncMediator;
    private final l9.a_2<SettingsModule> profileMediator;
    private final l9.a_2<ViewModelFactory> analyticsMediator;
    private final l9.a_2<ServiceStartState> trackingMediator;
    private final l9.a_2<UserService> userRepositoryProvider;
    private final l9.a_2<BillingGateway> billingRepositoryProvider;
    private final l9.a_2<CourseInformationSource> courseInformationRepositoryProvider;
    private final l9.a_2<ServiceBindState> paymentMediator;

    /**
     * Parameter order differs from field declaration order; callers must pass providers in this
     * order. Every slot has a distinct type, so swapped arguments fail to compile. Only the
     * providers are stored here; none is queried until get.
     */
    public MedAppMediatorProvider(
            l9.a_2<SingleHomeModule> authMediator,
            l9.a_2<ActivitySaveState> accountMediator,
            l9.a_2<ActivityRestartState> courseMediator,
            l9.a_2<ActivityLaunchState> examMediator,
            l9.a_2<ActivityDestroyState> learnMediator,
            l9.a_2<SettingsModule> profileMediator,
            l9.a_2<ServiceUnbindState> videoMediator,
            l9.a_2<AppSharedPreferences> settingsMediator,
            l9.a_2<SelvivoApplication> applicationProvider,
            l9.a_2<ActivityStopState> sessionMediator,
            l9.a_2<ActivityResumeState> notificationMediator,
            l9.a_2<ActivityWebState> bookmarkMediator,
            l9.a_2<LogoutModule> downloadMediator,
            l9.a_2<ActivityCreateState> searchMediator,
            l9.a_2<ActivityRestoreState> syncMediator,
            l9.a_2<ActivityPauseState> offlineMediator,
            l9.a_2<ViewModelFactory> analyticsMediator,
            l9.a_2<AnalyticsTracker> cacheMediator,
            l9.a_2<ActivityStartState> feedbackMediator,
            l9.a_2<ServiceStartState> trackingMediator,
            l9.a_2<UserService> userRepositoryProvider,
            l9.a_2<BillingGateway> billingRepositoryProvider,
            l9.a_2<CourseInformationSource> courseInformationRepositoryProvider,
            l9.a_2<ServiceBindState> paymentMediator) {
        this.authMediator = authMediator;
        this.accountMediator = accountMediator;
        this.courseMediator = courseMediator;
        this.examMediator = examMediator;
        this.learnMediator = learnMediator;
        this.profileMediator = profileMediator;
        this.videoMediator = videoMediator;
        this.settingsMediator = settingsMediator;
        this.applicationProvider = applicationProvider;
        this.sessionMediator = sessionMediator;
        this.notificationMediator = notificationMediator;
        this.bookmarkMediator = bookmarkMediator;
        this.downloadMediator = downloadMediator;
        this.searchMediator = searchMediator;
        this.syncMediator = syncMediator;
        this.offlineMediator = offlineMediator;
        this.analyticsMediator = analyticsMediator;
        this.cacheMediator = cacheMediator;
        this.feedbackMediator = feedbackMediator;
        this.trackingMediator = trackingMediator;
        this.userRepositoryProvider = userRepositoryProvider;
        this.billingRepositoryProvider = billingRepositoryProvider;
        this.courseInformationRepositoryProvider = courseInformationRepositoryProvider;
        this.paymentMediator = paymentMediator;
    }

    @Override
    public final Object get() {
        MedAppMediator mediator = new MedWhiteLabelMediator();
        mediator.singleHomeModule = this.authMediator.get();
        mediator.onboardingModule = this.accountMediator.get();
        mediator.medicalCourseModule = this.courseMediator.get();
        mediator.subscriptionModule = this.examMediator.get();
        mediator.medicalLectureModule = this.learnMediator.get();
        mediator.settingsModule = this.profileMediator.get();
        mediator.subscribedUserModule = this.videoMediator.get();
        // Settings and the application are plain fields rather than modules, each filled from its
        // own provider.
        mediator.appSharedPreferences = this.settingsMediator.get();
        mediator.application = this.applicationProvider.get();
        mediator.confirmationModule = this.sessionMediator.get();
        mediator.unlockContentModule = this.notificationMediator.get();
        mediator.bookPageModule = this.bookmarkMediator.get();
        mediator.logoutModule = this.downloadMediator.get();
        mediator.bookmarkListModule = this.searchMediator.get();
        mediator.multipleSelectionBookmarkListModule = this.syncMediator.get();
        mediator.freeTrialOnDemandModule = this.offlineMediator.get();
        ViewModelFactory analytics = this.analyticsMediator.get();
        // The tracker is taken ready-made here. injectMediator instead builds it and sets its
        // analytics and user info itself.
        mediator.tracker = this.cacheMediator.get();
        mediator.videoSliderModule = this.feedbackMediator.get();
        mediator.searchModule = this.trackingMediator.get();
        mediator.userRepository = this.userRepositoryProvider.get();
        mediator.billingRepository = this.billingRepositoryProvider.get();
        mediator.courseInformationRepository = this.courseInformationRepositoryProvider.get();
        mediator.serviceBindModule = this.paymentMediator.get();
        return mediator;
    }
}
