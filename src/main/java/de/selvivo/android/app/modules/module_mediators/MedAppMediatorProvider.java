/*
 * Assembles a mediator. The constructor only stores 24 providers, and get() creates a
 * MedWhiteLabelMediator and fills its fields from them before returning it. Nothing is resolved
 * until get() runs, so each call yields a new mediator and calls every provider's get() once, in
 * the order written. Field names do not match the mediator slots they fill, and the wiring follows
 * the types: examMediator, a Provider<ActivityLaunchState>, fills subscriptionModule.
 * MediatorComponentImpl.injectMediator fills the same slots in the same order, but it constructs
 * most values directly.
 */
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
import javax.inject.Provider;

public final class MedAppMediatorProvider implements inject.scope.ScopedSource {
    /**
     * Each field holds the provider for one mediator slot. Because a field's name and its slot's
     * name differ, read get() to see which slot a provider fills.
     */
    private final Provider<SingleHomeModule> authMediator;
    private final Provider<SelvivoApplication> applicationProvider;
    private final Provider<ActivitySaveState> accountMediator;
    private final Provider<ActivityDestroyState> learnMediator;
    private final Provider<ActivityRestartState> courseMediator;
    private final Provider<AnalyticsTracker> cacheMediator;
    private final Provider<ActivityWebState> bookmarkMediator;
    private final Provider<ActivityCreateState> searchMediator;
    private final Provider<AppSharedPreferences> settingsMediator;
    private final Provider<ActivityResumeState> notificationMediator;
    private final Provider<ActivityStopState> sessionMediator;
    private final Provider<LogoutModule> downloadMediator;
    private final Provider<ServiceUnbindState> videoMediator;
    private final Provider<ActivityPauseState> offlineMediator;
    private final Provider<ActivityStartState> feedbackMediator;
    private final Provider<ActivityLaunchState> examMediator;
    private final Provider<ActivityRestoreState> syncMediator;
    private final Provider<SettingsModule> profileMediator;
    private final Provider<ViewModelFactory> analyticsMediator;
    private final Provider<ServiceStartState> trackingMediator;
    /**
     * The three repository providers are typed by interface, so any UserService, BillingGateway or
     * CourseInformationSource implementation they yield fits the mediator's repository slots.
     */
    private final Provider<UserService> userRepositoryProvider;
    private final Provider<BillingGateway> billingRepositoryProvider;
    private final Provider<CourseInformationSource> courseInformationRepositoryProvider;
    private final Provider<ServiceBindState> paymentMediator;

    /**
     * Parameters are assigned by name, and their order here differs from the field declaration
     * order. Callers pass them positionally in this order, with applicationProvider ninth and
     * paymentMediator last. Every parameter has a distinct Provider type argument, so a swapped
     * pair fails to compile instead of miswiring. Nothing is null-checked: a null provider
     * surfaces as a NullPointerException only when get() runs.
     */
    public MedAppMediatorProvider(
            Provider<SingleHomeModule> authMediator,
            Provider<ActivitySaveState> accountMediator,
            Provider<ActivityRestartState> courseMediator,
            Provider<ActivityLaunchState> examMediator,
            Provider<ActivityDestroyState> learnMediator,
            Provider<SettingsModule> profileMediator,
            Provider<ServiceUnbindState> videoMediator,
            Provider<AppSharedPreferences> settingsMediator,
            Provider<SelvivoApplication> applicationProvider,
            Provider<ActivityStopState> sessionMediator,
            Provider<ActivityResumeState> notificationMediator,
            Provider<ActivityWebState> bookmarkMediator,
            Provider<LogoutModule> downloadMediator,
            Provider<ActivityCreateState> searchMediator,
            Provider<ActivityRestoreState> syncMediator,
            Provider<ActivityPauseState> offlineMediator,
            Provider<ViewModelFactory> analyticsMediator,
            Provider<AnalyticsTracker> cacheMediator,
            Provider<ActivityStartState> feedbackMediator,
            Provider<ServiceStartState> trackingMediator,
            Provider<UserService> userRepositoryProvider,
            Provider<BillingGateway> billingRepositoryProvider,
            Provider<CourseInformationSource> courseInformationRepositoryProvider,
            Provider<ServiceBindState> paymentMediator) {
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

    /**
     * Every slot is set on one local object before it is returned. If a provider throws partway
     * through, no mediator is returned at all.
     */
    @Override
    public final Object get() {
        // MedWhiteLabelMediator is stored in a MedAppMediator variable, so it must be a subtype
        // that exposes all of these fields.
        MedAppMediator mediator = new MedWhiteLabelMediator();
        mediator.singleHomeModule = this.authMediator.get();
        mediator.onboardingModule = this.accountMediator.get();
        mediator.medicalCourseModule = this.courseMediator.get();
        mediator.subscriptionModule = this.examMediator.get();
        mediator.medicalLectureModule = this.learnMediator.get();
        mediator.settingsModule = this.profileMediator.get();
        mediator.subscribedUserModule = this.videoMediator.get();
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
        mediator.tracker = this.cacheMediator.get();
        mediator.videoSliderModule = this.feedbackMediator.get();
        mediator.searchModule = this.trackingMediator.get();
        // These three slots receive whatever the repository providers return. Whether mediators
        // share them depends on those providers, because this class adds no caching.
        mediator.userRepository = this.userRepositoryProvider.get();
        mediator.billingRepository = this.billingRepositoryProvider.get();
        mediator.courseInformationRepository = this.courseInformationRepositoryProvider.get();
        mediator.serviceBindState = this.paymentMediator.get();
        return mediator;
    }
}
