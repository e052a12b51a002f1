/*
 * Steers QbankWebFragment's web view by URL: on each page start it may close the host activity,
 * applies the action bar rules from urlRules and sets the session's qbank-data-changed flag when
 * leaving for previous tests or assignments. Link loads for pricing or resend-mail addresses are
 * consumed and passed to the loading controller or ApiService instead. HTTP 401 responses are
 * forwarded to the loading controller.
 */
package app.privovan;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.HttpAuthHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.service.api.ApiService;

import java.util.Map;
import java.util.Set;

final class QbankWebViewClient extends WebViewClient {
    final QbankWebFragment fragment;

    QbankWebViewClient(QbankWebFragment qbankWebFragment) {
        fragment = qbankWebFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        QbankWebFragment qbankWebFragment = fragment;
        // Only a QOTDWebviewActivity host closes itself on the empty page; other hosts stay open.
        if (qbankWebFragment.getActivity() != null && (qbankWebFragment.getActivity() instanceof QOTDWebviewActivity) && url.contains("mobile/empty-page")) {
            qbankWebFragment.getActivity().finish();
        }
        int i = QbankWebFragment.DEFAULT_INDEX;
        qbankWebFragment.getClass();
        Log.i("E", "conceptPagesTrace not initialized! Most likely, we are running a whitelabel, so Firebase is never initialized.");
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Log.d("E", "Page started:" + url);
        // An exact match on the site root closes the host and skips every rule below, including
        // super.onPageStarted.
        boolean equals = url.equals("https://web.qbank.example/");
        QbankWebFragment qbankWebFragment = fragment;
        if (qbankWebFragment.getActivity() != null && equals) {
            qbankWebFragment.getActivity().finish();
            return;
        }
        // Every key contained in the URL applies its value to the action bar and calls super, so
        // super runs once per matching key.
        for (Map.Entry entry : (Set<Map.Entry>) QbankWebFragment.getUrlRules().entrySet()) {
            if (url.contains((CharSequence) entry.getKey())) {
                qbankWebFragment.setProgressShown(((Boolean) entry.getValue()).booleanValue());
                super.onPageStarted(webView, url, bitmap);
            }
        }
        // When qotdUrl or the assignments path is set, the action bar is hidden on every page
        // start, whatever the rules above chose.
        if ((!TextUtils.isEmpty(QbankWebFragment.getQotdUrl(qbankWebFragment)) || !TextUtils.isEmpty(QbankWebFragment.getAssignmentsUrl(qbankWebFragment))) && qbankWebFragment.getActivity() != null) {
            qbankWebFragment.getActionBarCompat().hide();
        }
        // Each branch that finishes the activity also marks the qbank data as changed, a flag the
        // next QbankWebFragment.onResume resets.
        if (!TextUtils.isEmpty(QbankWebFragment.getAssignmentsUrl(qbankWebFragment)) && url.contains("mobile/qbank/previous-tests#/qbank/") && qbankWebFragment.getActivity() != null) {
            qbankWebFragment.getActivity().finish();
            qbankWebFragment.session.setQbankDataChanged(true);
        }
        if (url.contains("qbank/previous-tests#/qbank/null") && qbankWebFragment.getActivity() != null) {
            qbankWebFragment.getActivity().finish();
            qbankWebFragment.session.setQbankDataChanged(true);
        }
        // Any URL containing /assignments closes the host, whatever mode the fragment is in.
        if (!TextUtils.isEmpty(url) && url.contains("/assignments") && qbankWebFragment.getActivity() != null) {
            qbankWebFragment.getActivity().finish();
            qbankWebFragment.session.setQbankDataChanged(true);
        }
        // Outside SHOW_PREVIOUS_TESTS mode, a null urlType included, a previous-tests page sends
        // the user back instead of staying.
        if (qbankWebFragment.getActivity() != null && url.contains("qbank/previous-tests#/qbank/") && (QbankWebFragment.getUrlType(qbankWebFragment) == null || !QbankWebFragment.getUrlType(qbankWebFragment).equals(QbankUrlType.SHOW_PREVIOUS_TESTS))) {
            qbankWebFragment.session.setQbankDataChanged(true);
            qbankWebFragment.getActivity().onBackPressed();
        }
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
    }

    @Override
    public final void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        httpAuthHandler.proceed("http_auth_user", "YOUR_HTTP_AUTH_PASSWORD");
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // A null response is ignored; only status 401 goes beyond logging.
        if (webResourceResponse != null) {
            Log.d("E", "onReceivedHttpError:" + webResourceResponse.getStatusCode() + " -- From url " + webResourceRequest.getUrl());
            if (webResourceResponse.getStatusCode() == 401) {
                fragment.loadingController.onLowMemory();
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        QbankWebFragment qbankWebFragment = fragment;
        qbankWebFragment.getClass();
        boolean z = true;
        // Returning true for pricing and resend-mail links keeps the web view from loading them;
        // any other URL falls back to the default handling.
        if (str.contains("pricing")) {
            qbankWebFragment.loadingController.onDestroy();
        } else {
            if (str.contains("resend/ack/mail")) {
                // Needs a current user from the injected app to read its username.
                ApiService.resendEmailAddress(qbankWebFragment.requireContext(), qbankWebFragment.app.getCurrentUser().getUsername());
            } else {
                z = false;
            }
        }
        return z ? true : super.shouldOverrideUrlLoading(webView, str);
    }
}
