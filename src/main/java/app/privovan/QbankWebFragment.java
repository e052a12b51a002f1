/*
 * Hosts a web view that shows qbank pages: onCreateView reads the page choice from the arguments,
 * configures the web view and loads one address, chosen as qbank item, then assignments path, then
 * qotdUrl. QbankChromeClient and QbankWebViewClient react to page events through the package-level
 * accessors and setProgressShown, which hides the action bar for pages marked in urlRules. An
 * offline placeholder is toggled by connection events received on EventBus between onResume and
 * onPause, and reconnecting reloads the current page. Leaving the screen clears the web view cache
 * and history.
 */
package app.privovan;

import app.ui.binding.OfflinePlaceholderBinding;
import app.ui.binding.TaggedViewBinding;
import app.ui.RefreshableFragment;
import app.prefs.AppSharedPreferences;
import events.ResendEmailEvent;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.app.presentation.search.SearchDialogClickListener;
import de.selvivo.android.app.presentation.search.SearchRunnable;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.authentication.AuthSecondaryClickListener;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.TranslationSafeWebView;
import api.urls.ApiUrls;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import androidx.viewbinding.ViewBindings;

public class QbankWebFragment extends RefreshableFragment {
    public static final int DEFAULT_INDEX = 0;
    // URL fragments mapped to whether the action bar is hidden while such a page is shown
    private static final HashMap<String, Boolean> urlRules = new HashMap<>();
    SelvivoApplication app;

    private String assignmentsUrl;
    private TaggedViewBinding binding;
    /**
     * Controller that QbankWebViewClient calls on a 401 response and on pricing links.
     */
    ActivityMediator loadingController;
    private QbankItem qbankItem;
    private String qotdUrl;
    /**
     * Preferences holding the qbank-data-changed flag that QbankWebViewClient sets and onResume
     * resets.
     */
    AppSharedPreferences session;
    /**
     * Last value passed to setProgressShown, kept so restoreProgress can apply it again.
     */
    private boolean showingProgress = false;
    /**
     * Page kind from the arguments; picks the title and decides in QbankWebViewClient whether
     * previous-tests pages trigger back navigation.
     */
    private QbankUrlType urlType;

    /**
     * Re-applies the stored action bar state through setProgressShown.
     */
    public static void restoreProgress(QbankWebFragment qbankWebFragment) {
        qbankWebFragment.setProgressShown(qbankWebFragment.showingProgress);
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionEvent connectionEvent) {
        // Reconnecting hides the placeholder and reloads the current page; disconnecting only
        // shows the placeholder and leaves the page as loaded.
        if (connectionEvent.getConnected()) {
            ((OfflinePlaceholderBinding) binding.payload).getRootLayout().setVisibility(View.GONE);
            onRefresh();
        } else {
            ((OfflinePlaceholderBinding) binding.payload).getRootLayout().setVisibility(View.VISIBLE);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_qbank_web, viewGroup, false);
        // i names the view that was not found: it starts as the header view and switches to the
        // web view when only that one is missing, so the exception names the right ID.
        int i = R.id.header_view;
        View payloadView = ViewBindings.findChildViewById(inflate, R.id.header_view);
        if (payloadView != null) {
            OfflinePlaceholderBinding bind = OfflinePlaceholderBinding.bind(payloadView);
            TranslationSafeWebView translationSafeWebView = (TranslationSafeWebView) ViewBindings.findChildViewById(inflate, R.id.translation_safe_web_view);
            if (translationSafeWebView != null) {

                // payload is the placeholder binding and parent is the web view; the code below
                // reaches both through casts.
                binding = new TaggedViewBinding((RelativeLayout) inflate, bind, translationSafeWebView, 1);
                ((SelvivoApplication) getActivity().getApplication()).getAppComponent().inject(this);
                // getArguments() must be non-null here; any of the four entries may be absent and
                // then reads as null.
                qbankItem = (QbankItem) getArguments().getSerializable("extra_qbank");
                urlType = (QbankUrlType) getArguments().getSerializable("extra_qbank_type_url");
                qotdUrl = getArguments().getString("extra_qotd_url");
                assignmentsUrl = getArguments().getString("extra_qbank_assignments_url");
                ((OfflinePlaceholderBinding) binding.payload).getRootLayout().setOnClickListener(new AuthSecondaryClickListener(this, 2));
                // A null urlType leaves the action bar title unchanged.
                QbankUrlType qbankUrlType = urlType;
                if (qbankUrlType != null) {
                    if (qbankUrlType == QbankUrlType.SHOW_PREVIOUS_TESTS) {
                        getActionBarCompat().setTitle(R.string.previous_tests_title);
                    } else {
                        getActionBarCompat().setTitle(R.string.qbank_title);
                    }
                }
                getActionBarCompat().setDisplayHomeAsUpEnabled(true);
                // Network state only sets the placeholder; the page load below runs either way.
                if (app.isNetworkAvailable()) {
                    ((OfflinePlaceholderBinding) binding.payload).getRootLayout().setVisibility(View.GONE);
                    Log.i("E", "conceptPagesTrace not initialized! Most likely, we are running a whitelabel, so Firebase is never initialized.");
                } else {
                    ((OfflinePlaceholderBinding) binding.payload).getRootLayout().setVisibility(View.VISIBLE);
                }
                ((TranslationSafeWebView) binding.parent).getSettings().setJavaScriptEnabled(true);
                ((TranslationSafeWebView) binding.parent).getSettings().setSupportMultipleWindows(true);
                ((TranslationSafeWebView) binding.parent).getSettings().setCacheMode(-1);
                ((TranslationSafeWebView) binding.parent).getSettings().setDomStorageEnabled(true);
                // Multiple-window support set above is what lets WebView call
                // QbankChromeClient.onCreateWindow, and cache mode -1 is WebSettings.LOAD_DEFAULT;
                // remote debugging of web contents is enabled only for debuggable builds.
                if ((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                ((TranslationSafeWebView) binding.parent).setWebChromeClient(new QbankChromeClient(this));
                ((TranslationSafeWebView) binding.parent).setWebViewClient(new QbankWebViewClient(this));
                // The host activity must be a RequestedOrientationActivity or this cast fails; it
                // supplies the cookies set before each load.
                RequestedOrientationActivity requestedOrientationActivity = (RequestedOrientationActivity) requireActivity();
                // At most one address is loaded, in this priority: qbank item, assignments path,
                // qotdUrl; with none set nothing is loaded and only a message is logged.
                if (qbankItem != null) {
                    String qbankItemUrl = ApiUrls.getQbankItemUrl(qbankItem, urlType);
                    requestedOrientationActivity.setCookiesForWebView((TranslationSafeWebView) binding.parent);
                    ((TranslationSafeWebView) binding.parent).loadUrl(qbankItemUrl);
                    Log.d("E", qbankItemUrl);
                } else if (assignmentsUrl != null) {
                    // The assignments argument is a path appended to a fixed mobile base address.
                    String assignmentsPageUrl = "https://web.qbank.example/mobile" + assignmentsUrl;
                    Log.d("E", assignmentsPageUrl);
                    requestedOrientationActivity.setCookiesForWebView((TranslationSafeWebView) binding.parent);
                    ((TranslationSafeWebView) binding.parent).loadUrl(assignmentsPageUrl);
                } else {
                    String message = "All urls empty, error occured.";
                    if (qotdUrl != null) {
                        requestedOrientationActivity.setCookiesForWebView((TranslationSafeWebView) binding.parent);
                        ((TranslationSafeWebView) binding.parent).loadUrl(qotdUrl);
                        message = qotdUrl + "";
                    }
                    Log.d("E", message);
                }
                return binding.getLayout();
            }
            i = R.id.translation_safe_web_view;
        }
        // Reached only when a required view is missing.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with register in onResume; the cache is then cleared together with its disk files
        // and the back history is dropped, so a later visit starts fresh.
        EventBus.getDefault().unregister(this);
        ((TranslationSafeWebView) binding.parent).clearCache(true);
        ((TranslationSafeWebView) binding.parent).clearHistory();
    }

    @Override
    public final void onRefresh() {
        // Reloads whatever page the web view shows now, which need not be the first address
        // loaded.
        super.onRefresh();
        Log.d("http", "reload:" + ((TranslationSafeWebView) binding.parent).getUrl());
        ((TranslationSafeWebView) binding.parent).reload();
    }

    @Subscribe
    public void onResendEmail(ResendEmailEvent resendEmailEvent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Needs a current user from app; the string resource is formatted with its username.
        builder.setMessage(String.format(getString(R.string.verification_email_sent_to), app.getCurrentUser().getUsername()));
        builder.setPositiveButton(R.string.action_okay, new SearchDialogClickListener(2));
        builder.show();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posts a SearchRunnable built with this fragment to run after 100 ms on the current
        // thread's looper.
        new Handler().postDelayed(new SearchRunnable(this, 1), 100L);
        EventBus.getDefault().register(this);
        // Clears the qbank-data-changed flag that QbankWebViewClient sets when it leaves a page.
        if (session.isQbankDataChanged()) {
            session.setQbankDataChanged(false);
        }
    }

    /**
     * True hides the action bar and false shows it; the value is stored even without an activity,
     * in which case the bar is left untouched.
     */
    public final void setProgressShown(boolean showingProgress) {
        this.showingProgress = showingProgress;
        if (getActivity() != null) {
            if (showingProgress) {
                getActionBarCompat().hide();
            } else {
                getActionBarCompat().show();
            }
        }
    }

    /**
     * Package-level accessors through which QbankWebViewClient reads these private fields.
     */
    static QbankUrlType getUrlType(QbankWebFragment qbankWebFragment) {
        return qbankWebFragment.urlType;
    }

    static String getQotdUrl(QbankWebFragment qbankWebFragment) {
        return qbankWebFragment.qotdUrl;
    }

    /**
     * Returns the shared map itself, so every caller sees the same rules.
     */
    static HashMap getUrlRules() {
        return urlRules;
    }

    static String getAssignmentsUrl(QbankWebFragment qbankWebFragment) {
        return qbankWebFragment.assignmentsUrl;
    }

    static {
        // Keys are matched by substring in QbankWebViewClient.onPageStarted, so one URL can match
        // several keys, e.g. a URL containing qbank/previous-tests#/qbank/ also contains
        // qbank/previous-tests.
        urlRules.put("qbank/configurator#/qbank/", Boolean.FALSE);
        urlRules.put("qbank/configurator-test/", Boolean.TRUE);
        urlRules.put("qbank/previous-tests#qbank/", Boolean.FALSE);
        urlRules.put("qbank/previous-tests#/qbank/", Boolean.FALSE);
        urlRules.put("qbank/previous-tests", Boolean.FALSE);
        urlRules.put("qbank/configurator", Boolean.FALSE);
        // TRUE entries hide the action bar: configurator-test, the qb-test pages and qb-reset;
        // configurator and previous-tests pages keep it shown.
        urlRules.put("qb-test#test/", Boolean.TRUE);
        urlRules.put("qb-test/shared#test/", Boolean.TRUE);
        urlRules.put("/qb-test/result#", Boolean.TRUE);
        urlRules.put("qb-test/null#test/", Boolean.TRUE);
        urlRules.put("qb-test/review#test/", Boolean.TRUE);
        urlRules.put("qb-test#test", Boolean.TRUE);
        urlRules.put("qb-reset/", Boolean.TRUE);
    }
}
