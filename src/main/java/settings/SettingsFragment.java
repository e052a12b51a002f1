/*
 * Preference screen for the app settings. onCreate loads the preferences and then has the app
 * component inject the fields below. bindPreferences runs on each onResume, and also through
 * refreshPreferences. It fills summaries and switch states from settingsManager, attaches click
 * and change listeners, and removes entries that must not show. The listener classes get this
 * fragment and read its package-visible fields when the user acts. Three static helpers open legal
 * pages in WebViewActivity.
 */
package settings;

import de.selvivo.android.R;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.SwitchPreference;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;

import app.download.LectureDownloader;
import app.notifications.PushNotificationApi;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;
import app.rating.AppRatingHelper;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.billing.BillingGateway;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.module.settings.WebViewActivity;

public class SettingsFragment
extends BasePreferenceFragment {
    /**
     * These fields are filled by SettingsFragmentInjector's setters and stay null until injection
     * in onCreate. Listener classes in this package read settingsManager, application and
     * notificationManager directly.
     */
    SelvivoApplication application;
    LectureDownloader accountRepository;
    BillingGateway billingRepository;
    AnalyticsTracker sessionSettings;
    AppRatingHelper userMetrics;
    AnalyticsTracker analyticsTracker;
    AppSharedPreferences settingsManager;
    ActivityMediator moduleMediators;
    PushNotificationApi notificationManager;

    /**
     * Lets other classes in the package rerun the private bindPreferences, for example after a
     * setting changes, without waiting for the next resume.
     */
    public static void refreshPreferences(SettingsFragment settingsFragment) {
        settingsFragment.bindPreferences();
    }

    /**
     * This method runs again on every resume, so each run builds new listener objects that replace
     * the earlier ones. Every value is read again from settingsManager, so changes made elsewhere
     * show up.
     */
    private void bindPreferences() {
        // The app_version, enabled_download_only_on_wifi and enabled_video_auto_play entries are
        // used without a null check, so they must exist or this method throws.
        Preference versionPreference = this.findPref("app_version");
        versionPreference.setSummary("27.2.1");
        Preference tokenPreference = this.findPref("firebase_token");
        // The token summary and click listener are set, but the entry is then removed from the
        // about category, so it does not show there.
        if (tokenPreference != null) {
            tokenPreference.setSummary(this.settingsManager.getFirebaseTokenOrDefault());
            PreferenceCategory aboutCategory = (PreferenceCategory)this.findPref("about");
            if (aboutCategory != null) {
                aboutCategory.removePreference(tokenPreference);
            }
            tokenPreference.setOnPreferenceClickListener(new FirebaseTokenClickListener(this));
        }
        ListPreference contentLanguagePreference = (ListPreference)this.findPref("switch_content_language");
        PreferenceCategory userCategory = (PreferenceCategory)this.findPref("user");
        // The content language entry is removed whenever both it and the user category are found.
        if (userCategory != null && contentLanguagePreference != null) {
            userCategory.removePreference(contentLanguagePreference);
        }
        Preference termsPreference = this.getPreferenceRoot().findPreference("button_terms_and_conditions");
        if (termsPreference != null) {
            termsPreference.setOnPreferenceClickListener(new TermsClickListener(this));
        }
        Preference privacyPreference = this.getPreferenceRoot().findPreference("button_data_privacy_policy");
        if (privacyPreference != null) {
            privacyPreference.setOnPreferenceClickListener(new DataPrivacyClickListener(this));
        }
        Preference imprintPreference = this.getPreferenceRoot().findPreference("button_data_imprint");
        if (imprintPreference != null) {
            imprintPreference.setOnPreferenceClickListener(new ImprintClickListener(this));
        }
        Preference legalTermsPreference = this.getPreferenceRoot().findPreference("button_legal_terms_and_conditions");
        if (legalTermsPreference != null) {
            legalTermsPreference.setOnPreferenceClickListener(new LegalTermsClickListener(this));
        }
        SwitchPreference wifiOnlyPreference = (SwitchPreference)this.findPref("enabled_download_only_on_wifi");
        // Attaching the listener before setChecked does no harm, because a programmatic setChecked
        // does not call the change listener; only user toggles reach it.
        wifiOnlyPreference.setOnPreferenceChangeListener(new DownloadOnWifiChangeListener(this, wifiOnlyPreference));
        wifiOnlyPreference.setChecked(this.settingsManager.isDownloadOnlyOnWifi());
        // Auto play only has its state set here; no change listener is attached in this method.
        SwitchPreference autoPlayPreference = (SwitchPreference)this.findPref("enabled_video_auto_play");
        autoPlayPreference.setChecked(this.settingsManager.isVideoAutoPlayEnabled());
        ListPreference qualityPreference = (ListPreference)this.findPref("switch_video_download_quality");
        String quality = this.settingsManager.getVideoDownloadQuality();
        if (qualityPreference != null) {
            // Setting the value first lets getEntry() return the matching label for the summary; a
            // stored quality that is not among the entry values gives a null entry and an empty
            // summary.
            qualityPreference.setValue(quality);
            qualityPreference.setSummary(qualityPreference.getEntry());
            qualityPreference.setOnPreferenceChangeListener(new VideoQualityChangeListener(this, qualityPreference));
        }
        SwitchPreference welcomeCardPreference = (SwitchPreference)this.findPref("enabled_welcome_card");
        AppSharedPreferences preferences = this.settingsManager;
        // requireUserUid() runs even if the switch is missing. The switch shows the inverse of the
        // stored flag: if the card was already shown, the switch is unchecked.
        boolean welcomeCardShown = preferences.isWelcomeCardShown(preferences.requireUserUid());
        if (welcomeCardPreference != null) {
            welcomeCardPreference.setChecked(!welcomeCardShown);
            welcomeCardPreference.setOnPreferenceChangeListener(new WelcomeCardChangeListener(this, welcomeCardPreference));
        }
        PreferenceCategory settingsCategory = (PreferenceCategory)this.findPref("settings");
        // Although its state and listener are set, the welcome card switch is then removed from
        // the settings category.
        if (settingsCategory != null && welcomeCardPreference != null) {
            settingsCategory.removePreference(welcomeCardPreference);
        }
        ListPreference languagePreference = (ListPreference)this.findPref("switch_language");
        String language = this.settingsManager.getSelectedDeviceLanguage();
        if (languagePreference != null) {
            languagePreference.setValue(language);
            languagePreference.setSummary(languagePreference.getEntry());
            languagePreference.setOnPreferenceChangeListener(new LanguageChangeListener(this, languagePreference));
            // The language entry is hidden when the language_entries array has at most one item,
            // for example a single language, because there is nothing to choose. The user category
            // is looked up again here.
            if (this.getResources().getStringArray(R.array.language_entries).length <= 1 && (userCategory = (PreferenceCategory)this.findPref("user")) != null) {
                userCategory.removePreference(languagePreference);
            }
        }
        Preference feedbackPreference = this.getPreferenceRoot().findPreference("button_feedback");
        if (feedbackPreference != null) {
            feedbackPreference.setOnPreferenceClickListener(new FeedbackClickListener(this));
        }
        Preference reportBugPreference = this.getPreferenceRoot().findPreference("button_report_bug");
        if (reportBugPreference != null) {
            reportBugPreference.setOnPreferenceClickListener(new ReportBugClickListener(this));
        }
        Preference feedbackForumPreference = this.getPreferenceRoot().findPreference("button_feedback_forum");
        if (feedbackForumPreference != null) {
            feedbackForumPreference.setOnPreferenceClickListener(new FeedbackForumClickListener(this));
        }
        Preference ratePreference = this.getPreferenceRoot().findPreference("button_rate");
        if (ratePreference != null) {
            ratePreference.setOnPreferenceClickListener(new RateClickListener(this));
        }
        PreferenceCategory supportCategory = (PreferenceCategory)this.findPref("support");
        // The feedback forum entry gets a listener but is then removed from the support category.
        if (supportCategory != null && feedbackForumPreference != null) {
            supportCategory.removePreference(feedbackForumPreference);
        }
        Preference logoutPreference = this.getPreferenceRoot().findPreference("user_logout");
        if (logoutPreference != null) {
            logoutPreference.setOnPreferenceClickListener(new LogoutClickListener(this, logoutPreference));
        }
        Preference killSessionPreference = this.getPreferenceRoot().findPreference("kill_session");
        PreferenceCategory sessionUserCategory = (PreferenceCategory)this.findPref("user");
        // The kill_session entry is always removed from the user category when both are found.
        if (sessionUserCategory != null && killSessionPreference != null) {
            sessionUserCategory.removePreference(killSessionPreference);
        }
        this.getPreferenceRoot().findPreference("button_deep_link_google_play");
        Preference restorePreference = this.getPreferenceRoot().findPreference("button_restore_purchases");
        if (restorePreference != null) {
            PreferenceCategory subscriptionsCategory = (PreferenceCategory)this.findPref("subscriptions");
            // With a free trial the restore purchases entry is removed. Otherwise it is added to
            // the subscriptions category and gets its click listener. No listener is attached when
            // the category is missing.
            if (this.settingsManager.hasFreeTrial()) {
                if (subscriptionsCategory != null) {
                    subscriptionsCategory.removePreference(restorePreference);
                }
            } else if (subscriptionsCategory != null) {
                subscriptionsCategory.addPreference(restorePreference);
                restorePreference.setOnPreferenceClickListener(new RestorePurchasesClickListener(this));
            }
        }
        Preference loggedInPreference = this.findPref("user_logged_in_as");
        if (loggedInPreference != null) {
            loggedInPreference.setEnabled(false);
            // The username is shown read-only, or an empty summary when there is no current user.
            loggedInPreference.setSummary(this.application.getCurrentUser() != null ? this.application.getCurrentUser().getUsername() : "");
        }
        SwitchPreference qotdPreference = (SwitchPreference)this.findPref("enabled_qotd_notifications");
        if (qotdPreference != null) {
            qotdPreference.setOnPreferenceChangeListener(new QotdNotificationChangeListener(this));
            // This and the next two switches call getCurrentUser().getUId() without a null check,
            // so they need a signed-in user whenever the entry exists.
            qotdPreference.setChecked(this.settingsManager.isQotdNotificationsEnabled(this.application.getCurrentUser().getUId()));
        }
        SwitchPreference srrPushPreference = (SwitchPreference)this.findPref("enabled_srr_push_notifications");
        if (srrPushPreference != null) {
            srrPushPreference.setOnPreferenceChangeListener(new SrrPushChangeListener(this));
            srrPushPreference.setChecked(this.settingsManager.isSrrPushNotificationsEnabled(this.application.getCurrentUser().getUId()));
        }
        SwitchPreference srrEmailPreference = (SwitchPreference)this.findPref("enabled_srr_email_notifications");
        if (srrEmailPreference != null) {
            srrEmailPreference.setOnPreferenceChangeListener(new EmailNotificationListener(this));
            srrEmailPreference.setChecked(this.settingsManager.isSrrEmailNotificationsEnabled(this.application.getCurrentUser().getUId()));
            // The switch first shows the locally stored value. It then passes a
            // SwitchPreferenceUpdater to getEmailNotifications, which sets the switch to whatever
            // Boolean it is given, so the notification API's value can replace the local one.
            this.notificationManager.getEmailNotifications(new SwitchPreferenceUpdater(srrEmailPreference));
        }
        SwitchPreference trackingPreference = (SwitchPreference)this.findPref("enabled_tracking");
        if (trackingPreference != null) {
            // The tracking listener gets the qotd switch, which may be null, so it can update that
            // switch when tracking changes.
            trackingPreference.setOnPreferenceChangeListener(new TrackingChangeListener(this, qotdPreference));
            boolean trackingEnabled = this.settingsManager.isTrackingEnabled();
            trackingPreference.setChecked(trackingEnabled);
            // When tracking is off, the qotd switch is greyed out. This method never calls
            // setEnabled(true), so it does not re-enable the switch when tracking is on.
            if (!trackingEnabled && qotdPreference != null) {
                qotdPreference.setEnabled(false);
            }
        }
        SwitchPreference crashUserIdPreference = (SwitchPreference)this.findPref("enabled_crash_reporting_user_id");
        if (crashUserIdPreference != null) {
            crashUserIdPreference.setOnPreferenceChangeListener(new CrashUserIdChangeListener(this));
            boolean crashUserIdEnabled = this.settingsManager.isCrashReportsUserIdEnabled();
            // Logs the stored crash reporting user ID flag under the tag http before showing it on
            // the switch.
            Log.d("http", "isCrashReportsUserIdEnabled:" + crashUserIdEnabled);
            crashUserIdPreference.setChecked(crashUserIdEnabled);
        }
    }

    public static void openDataPrivacyPolicy(SettingsFragment settingsFragment) {
        // The URL is a fixed base plus a path from a string resource, such as
        // R.string.legal_privacy_path; the imprint and terms helpers differ only in their
        // resource.
        settingsFragment.openWebPage("https://legal.example/" + settingsFragment.getString(R.string.legal_privacy_path));
    }

    public static void openImprint(SettingsFragment settingsFragment) {
        settingsFragment.openWebPage("https://legal.example/" + settingsFragment.getString(R.string.legal_imprint_path));
    }

    public static void openTermsAndConditions(SettingsFragment settingsFragment) {
        settingsFragment.openWebPage("https://legal.example/" + settingsFragment.getString(R.string.legal_terms_path));
    }

    private void openWebPage(String url) {
        // Opens WebViewActivity with the URL and a title taken from
        // R.string.delete_download_title.
        this.startActivity(WebViewActivity.createIntent(this.getActivity(), url, this.getString(R.string.delete_download_title)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Preferences are loaded before injection, so the injected fields are still null here.
        // bindPreferences first runs in onResume, after injection has set settingsManager and
        // application.
        this.initPreferences();
        ((SelvivoApplication)this.requireActivity().getApplication()).getAppComponent().injectSettingsFragment(this);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Hides five menu items without inflating a menu or calling super, so each ID must already
        // be in the menu; findItem returns null for a missing ID, and the call on it then throws.
        menu.findItem(R.id.action_settings_hidden_d).setVisible(false);
        menu.findItem(R.id.action_settings_hidden_c).setVisible(false);
        menu.findItem(R.id.icon).setVisible(false);
        menu.findItem(R.id.action_settings_hidden_a).setVisible(false);
        menu.findItem(R.id.action_settings_hidden_b).setVisible(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("http", "onResume PREF");
        this.bindPreferences();
    }

    // Read by the listener classes so that this class is initialized first.
    public static final int placeholder;

    static {
        placeholder = 0;
    }
}
