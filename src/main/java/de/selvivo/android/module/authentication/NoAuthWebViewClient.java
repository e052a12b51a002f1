/*
 * WebViewClient whose HTTP auth override neither proceeds nor cancels the handler, and does not
 * call the default implementation.
 */
package de.selvivo.android.module.authentication;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class NoAuthWebViewClient extends WebViewClient
{
    NoAuthWebViewClient(){}

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host, String realm)

    {
        // ignores http auth requests
    }
}
