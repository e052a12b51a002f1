/*
 * Main screen with a bottom navigation bar of five tabs: home, assignments, courses, question bank
 * and profile, each backed by one fragment. onCreate runs injection, sets up account-based
 * background sync for the logged-in user, builds the tab lists in the same order as the menu,
 * shows the start tab and triggers one-time deep links. The static tab positions are read by
 * BackPressedCallback, and the billing observers and dialog helpers work on the shared
 * billingViewModel and the billingErrorShown flag. EventBus delivery and the billing observers are
 * registered in onResume, and the bus is unregistered again in onPause.
 */
package de.selvivo.android.module.home;

import sync.SyncScheduler;

import app.home.AssignmentsFragment;
import app.home.CloseDialogListener;
import app.home.HomeFragment;
import app.home.HomeTabFragment;
import app.home.NotificationPermissionCallback;
import app.home.RecreateOnDismissListener;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.privovan.QbankFragment;
import app.notifications.PushNotificationApi;
import app.prefs.AnalyticsTracker;
import app.prefs.AppSharedPreferences;

import app.di.factories.RealmConfigurator;
import app.ui.BottomTabBaseActivity;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.billing.BillingViewModel;
import de.selvivo.android.app.presentation.videolecture.VideoLectureDialogClickListener;
import de.selvivo.android.config.sync.GenericAccountService;
import de.selvivo.android.model.LecturesTransaction;
import de.selvivo.android.model.User;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionActivity;
import de.selvivo.android.module.structure.StructureTabsFragment;
import de.selvivo.android.service.api.ApiService;

import events.QotdReceivedEvent;

import y8.ProductItem;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeMedActivity extends BottomTabBaseActivity {

    SelvivoApplication application;
    AppSharedPreferences preferences;
    HomeTabFragment homeFragment;
    QbankFragment qbankFragment;
    ActivityMediator analyticsTracker2;
    /**
     * titles, icons and fragments are parallel lists: index i holds the label, icon and fragment
     * of the menu item whose id is i. onCreate replaces all three with new lists.
     */
    List<String> titles;
    List<Integer> icons;
    List<Fragment> fragments;
    AnalyticsTracker eventTracker;
    PushNotificationApi settingsStore;
    UserRepository userRepository5;

    BillingViewModel billingViewModel;

    //Home tab is default selected tab
    public static int homeTabPosition = -1;
    /**
     * These positions stay -1 until onCreate assigns them; being static, BackPressedCallback reads
     * them without an instance.
     */
    public static int profileTabPosition = -1;
    public static int qbankTabPosition = -1;
    public static int structureTabPosition = -1;
    /**
     * Badge attached to the first bottom-navigation item; onResume shows it while today's question
     * of the day is unanswered.
     */
    private View bannerView;

    /**
     * Tab index from the "Extra_tab" intent extra, defaulting to 0. It must lie between 0 and 4
     * because it indexes fragments directly.
     */
    private int initialTab = 0;
    /**
     * Static, so once the billing recovery dialog sets it, later instances in the same process
     * also skip registering billing observers in onResume, until showPurchaseErrorDialog resets
     * it.
     */
    private static boolean billingErrorShown = false;
    /**
     * Set only when onCreate requests the QOTD text, so events that arrive without such a request
     * do not open the web view.
     */
    private boolean qotdPending = false;

    @Override
    protected final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((SelvivoApplication) getApplication()).getAppComponent().injectHomeMedActivity(this);
        initViewModel(BillingViewModel.class);

        String uid = preferences.getUserUid();

        initialTab = getIntent().getIntExtra("Extra_tab", 0);

        // Realm is configured for this user's uid before the user repository is asked for the
        // current user.
        RealmConfigurator.configure(uid);

        User currentUser = userRepository5.getCurrentUser();

        //configure WUP sync
        if (currentUser != null) {
            String username = currentUser.getUsername();

            //Will check if sync adapter has been set up - and then set it
            boolean isSetupComplete = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("setup_complete", false);

            Account account = GenericAccountService.getAccount(username);
            AccountManager accountManager = (AccountManager) getSystemService(ACCOUNT_SERVICE);
            boolean addAccountExplicitly = false;
            try {
                // Returns true only when the account was newly added; an existing account, or a
                // SecurityException caught below, leaves it false.
                addAccountExplicitly = accountManager.addAccountExplicitly(account, null, null);
            }
            catch (SecurityException e) {
                Log.e("SyncUtils", "", e);
            }
            // Create account if it doesn't exist
            if (addAccountExplicitly) {
                ContentResolver.setIsSyncable(account, "de.selvivo.android.wup.provider", 1);
                ContentResolver.setSyncAutomatically(account, "de.selvivo.android.wup.provider", true);
                //Recommend a schedule for automatic synchronization. The system attempts to
                // identify the ideal sync times based on usage scenarios
                long minSyncInterval = 3600L;
                // The interval is in seconds, so 3600 asks for syncs about once an hour.
                ContentResolver.addPeriodicSync(account, "de.selvivo.android.wup.provider", new Bundle(), minSyncInterval);
                addAccountExplicitly = true;
            }

            //if account was added or setup is not complete yet
            if (addAccountExplicitly || !isSetupComplete) {

                // Runs when the account is new or the setup_complete flag is not yet stored.
                // commit() writes the flag synchronously, so the next launch sees it.
                SyncScheduler.requestSync();
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit().putBoolean("setup_complete", true).commit();
            }

            //    To start syncing (or won't call SyncAdapter.onPerformSync() method)
            Account account1 = GenericAccountService.getAccount(currentUser.getUsername());

            // This part runs on every creation regardless of the flag. It registers the hourly
            // periodic sync and automatic sync for the same account again, and then requests a
            // sync.
            ContentResolver.addPeriodicSync(
                    account1,
                    "de.selvivo.android.wup.provider",
                    Bundle.EMPTY,
                    3600L
            );

            ContentResolver.setSyncAutomatically(account1, "de.selvivo.android.wup.provider", true);

            //    sync current user data
            SyncScheduler.requestSync();
        }

        icons = new ArrayList<>();
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // The order of the add calls fixes each tab's index: home 0, assignments 1, courses 2,
        // question bank 3, profile 4. These match the static positions assigned alongside.
        fragments.add(homeFragment);

        icons.add(R.drawable.ic_tab_home);
        titles.add(getString(R.string.tab_home));
        homeTabPosition = 0;

        fragments.add(new AssignmentsFragment());
        icons.add(R.drawable.ic_tab_assignments);
        titles.add(getString(R.string.tab_assignments));
        structureTabPosition = 2;

        // The courses tab opens on its first inner tab, scoped to the mission stored in
        // preferences.
        long scopeId = preferences.getSelectedMission();
        StructureTabsFragment structureTabsFragment = new StructureTabsFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("scopeId", scopeId);
        arguments.putInt("tab", 0);
        structureTabsFragment.setArguments(arguments);
        fragments.add(structureTabsFragment);
        icons.add(R.drawable.ic_tab_courses);
        titles.add(getString(R.string.tab_courses));
        qbankTabPosition = 3;

        fragments.add(qbankFragment);
        icons.add(R.drawable.ic_tab_qbank);
        titles.add(getString(R.string.tab_qbank));
        profileTabPosition = 4;

        fragments.add(new home.HomeFragment());
        icons.add(R.drawable.ic_tab_profile);
        titles.add(getString(R.string.tab_profile));

        if (fragments.size() == 1) {
            bottomNavigationView.setVisibility(View.GONE);
        }

        for (int i = 0; i < fragments.size(); i++) {
            // Each menu item's id is its list index, so selectTab and the back callback can use
            // item ids directly as fragment indices and compare them with the static positions.
            MenuItem item = bottomNavigationView.getMenu().add(Menu.NONE, i, Menu.NONE, titles.get(i));
            ((MenuItemImpl) item).setIcon(icons.get(i));
        }

        bottomNavigationView.setOnItemSelectedListener(
                new TabSelectedListener(this)
        );

        //Tab can be selected from intent extra
        bottomNavigationView.setSelectedItemId(initialTab);

        // initialTab indexes the fragment list directly, so a value outside 0 to 4 throws here.
        Fragment fragment = fragments.get(initialTab);
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment, null);
                fragmentTransaction.commit();
            }
        }

        // The badge is inflated and added into the first child of the menu view, found by walking
        // the navigation view's children by position.
        View bottomBar = bottomNavigationView.getChildAt(0);
        if (bottomBar != null) {
            View menuContainer = ((com.google.android.material.bottomnavigation.BottomNavigationMenuView) bottomBar).getChildAt(0);
            bannerView = LayoutInflater.from(this).inflate(R.layout.home_tab_badge, bottomNavigationView, false);
            ((com.google.android.material.bottomnavigation.BottomNavigationItemView) menuContainer).addView(bannerView);
        }

        User user = userRepository5.getCurrentUser();
        Log.d("HomeMedActivity", "Open SRR deeplink if needed");
        // The flag is cleared after the activity starts, so the deep link opens only once.
        if (preferences.shouldShowSrrDeeplink()) {
            Log.d("HomeMedActivity", "Open SRR deeplink is needed. Starting Spaced REP activity");
            startActivity(new Intent(this, SpacedRepetitionActivity.class));
            preferences.setShowSrrDeeplink(false);
        }

        Log.d("HomeMedActivity", "Open Qotd if needed");
        if (preferences.shouldShowQotdDeeplink()) {
            // The text arrives later as a QotdReceivedEvent, and qotdPending marks that this
            // activity asked for it.
            qotdPending = true;
            Log.d("HomeMedActivity", "Open Qotd needed, starting API service " + qotdPending);
            ApiService.getQotdText(this);
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33. registerForActivityResult
        // must be called before the activity is started, which is why it happens in onCreate.
        if (Build.VERSION.SDK_INT >= 33)  {
            //request push notification permission directly
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(this))
                    .launch(android.Manifest.permission.POST_NOTIFICATIONS);
        }

        redirectIfPaymentOnHold();

        OnBackPressedDispatcher backPressedDispatcher =
                getOnBackPressedDispatcher();
        // Enabled from construction, so once added it takes over back presses for this activity.
        OnBackPressedCallback onBackPressedCallback = new BackPressedCallback(this);
        backPressedDispatcher.getClass();
        backPressedDispatcher.addCallback(onBackPressedCallback);
    }

    /**
     * Left empty; the tabs are built in onCreate instead.
     */
    @Override
    public final void initBottomTabs() {
    }

    @Subscribe
    public void onQotdResultEvent(QotdReceivedEvent event) {
        Log.d("HomeMedActivity", "QOTD received: deeplink; " + event.toString() + " isDeeplink:" + qotdPending);

        // Opens the QOTD web view only when the event carries a question, the deep-link preference
        // is still set and this activity requested it. Both flags are then cleared, so it opens
        // once.
        if (event.getQotd() == null) {
            return;
        }
        if (!preferences.shouldShowQotdDeeplink() || !qotdPending) {
            return;
        }
        Log.d("HomeMedActivity", "Opening QOTD deeplink; start activity");
        eventTracker.logEvent(null, "qotd_open");

        String url = event.getQotd().getUrl();
        Intent intent = new Intent(this, QOTDWebviewActivity.class);
        intent.putExtra("extra_qotd_url", url);
        startActivity(intent);
        preferences.setShowQotdDeeplink(false);
        qotdPending = false;
    }

    @Override
    protected final void onResume() {
        super.onResume();

        // The badge stays visible until the current user has answered today's question, keyed by
        // uid and the date as yyyy-MM-dd. With no user, it keeps its previous state.
        if (application.getCurrentUser() != null) {
            if (!preferences.isQotdAnswered(application.getCurrentUser().getUId(), HomeFragment.formatDate("yyyy-MM-dd"))) {
                bannerView.setVisibility(View.VISIBLE);
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }

        // register to EventBus
        EventBus.getDefault().register(this);

        //receive billing events
        if (!billingErrorShown) {
            //Setup observers for billing setup and purchase resubscription
            billingViewModel.getBillingClientLifecycleObserver().getConnected().removeObservers(this);
            // Each resume first drops this activity's observers on the connection data and then
            // adds a fresh one, so repeated resumes never stack duplicates. The purchases data
            // below follows the same pattern.
            billingViewModel.getBillingClientLifecycleObserver().getConnected().observe(this, new BillingSetupObserver(this));

            billingViewModel.getBillingClientLifecycleObserver().getQueriedPurchases().removeObservers(this);
            billingViewModel.getBillingClientLifecycleObserver().getQueriedPurchases().observe(this, new ResubscribePurchasesObserver(this));
        }

    }

    @Override
    protected final void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    /*
     ************************************************************************************************************
     * BILLING HELPER METHODS - ERROR DIALOGS
     */
    public static void showPurchaseErrorDialog(HomeMedActivity a, ProgressDialog pd, ProductItem productItem) {

        // Clearing the flag lets the next onResume register billing observers again. The dialog
        // cannot be cancelled and closes only through its two buttons.
        billingErrorShown = false;
        pd.dismiss();

        new AlertDialog.Builder(a)
                .setTitle(R.string.app_error_report_title)
                .setMessage(R.string.app_error_report_message)
                .setCancelable(false)
                .setNegativeButton(R.string.action_not_now, new CloseDialogListener())
                .setPositiveButton(R.string.action_report_bug, new ReportBugClickListener(a))
                .show();
    }

    public static void selectTab(HomeMedActivity a, MenuItem item) {
        // Replaces the container only when a different tab is picked, using the item id directly
        // as the fragment index.
        if (a.bottomNavigationView.getSelectedItemId() != item.getItemId()) {
            Fragment fragment = a.fragments.get(item.getItemId());
            if (fragment != null) {
                FragmentManager fragmentManager = a.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, fragment, null);
                    fragmentTransaction.commit();
                }
            }
        }
    }

    public static void showBillingRecoveryDialog(HomeMedActivity a, ProgressDialog pd){
        //SHOW ERROR DIALOG
        billingErrorShown = true;//TODO MAYBE NEEDED ERROR TYPE TO CHECK FOR
        pd.dismiss();
        String errorTitle = a.getString(R.string.billing_error_title);
        String errorMsg = a.getString(R.string.billing_error_message);

        new AlertDialog.Builder(a)
                .setTitle(errorTitle)
                .setMessage(errorMsg)
                .setPositiveButton(R.string.action_okay, new VideoLectureDialogClickListener(1)).setOnDismissListener(new RecreateOnDismissListener(a))
                .show();
        // Removes every observer this activity holds on the product id data, including any
        // ProgressObserver added by ResubscribePurchasesObserver.
        a.billingViewModel.getProductIdLiveData().removeObservers(a);
    }
}
