/*
 * WebChromeClient for QbankWebFragment's web view: it logs page console output and serves pop-up
 * window requests with a child WebView whose link clicks leave the app.
 */
package app.privovan;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class QbankChromeClient extends WebChromeClient {
    final QbankWebFragment fragment;

    QbankChromeClient(QbankWebFragment qbankWebFragment) {
        fragment = qbankWebFragment;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("E", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        // Returning true marks the console message as handled.
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        // The child WebView is created with the fragment's activity and attached inside the
        // requesting view.
        WebView webView2 = new WebView(fragment.getActivity());
        webView.addView(webView2);
        ((WebView.WebViewTransport) message.obj).setWebView(webView2);
        // Handing the new view back through the transport message and sending it lets WebView load
        // the pop-up into it.
        message.sendToTarget();
        // Links from pop-up windows are opened in an external viewer
        webView2.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Component and selector are cleared so the target is resolved from action, data
                // and the browsable category alone.
                intent.setComponent(null);
                intent.setSelector(null);
                fragment.startActivity(intent);
                // Returning true stops the pop-up view from loading the URL itself.
                return true;
            }
        });
        // True tells WebView that a window was provided.
        return true;
    }
}
