/*
 * Inflates the activity_sso_login layout and keeps typed references to its root RelativeLayout, a
 * LinearLayout and a WebView, so callers do not need findViewById. inflate looks up each required
 * child in turn and throws a NullPointerException naming the first id it cannot find. getRoot and
 * getRootLayout return the same root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySsoLoginBinding implements ViewBinding {
    public final LinearLayout container;
    private final RelativeLayout rootView;
    public final WebView webView;

    private ActivitySsoLoginBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, WebView webView) {
        this.rootView = relativeLayout;
        this.container = linearLayout;
        this.webView = webView;
    }

    public static ActivitySsoLoginBinding inflate(LayoutInflater layoutInflater) {
        // A null parent gives the root no layout params from a container and does not attach it,
        // so the caller must add getRoot() to a window or parent.
        View root = layoutInflater.inflate(R.layout.activity_sso_login, null, false);
        // i tracks the id being checked so the throw below names the first missing view. For
        // example, it names the web view id when only the LinearLayout is found.
        int i = R.id.activity_sso_login_linear_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.activity_sso_login_linear_layout);
        if (linearLayout != null) {
            i = R.id.activity_sso_login_web_view;
            WebView webView = (WebView) ViewBindings.findChildViewById(root, R.id.activity_sso_login_web_view);
            if (webView != null) {
                return new ActivitySsoLoginBinding((RelativeLayout) root, linearLayout, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
