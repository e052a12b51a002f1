/*
 * Shows a web page whose URL, title and back icon arrive as intent extras, and reloads it on every
 * resume. A WebViewClient routes each link: pricing, qbank and close links go elsewhere, and the
 * rest are loaded by the client itself. The client shares the activity's fields and sets cookies
 * before each load. The hardware back key walks web history, while Up goes through
 * BackPressCallback and ends with a cancelled result.
 */
package de.selvivo.android.module.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import javax.inject.Inject;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.ui.RequestedOrientationActivity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.graphics.drawable.Drawable;

public class WebViewActivity extends RequestedOrientationActivity
{
	private static final String logTag;
	static
	{
		logTag = WebViewActivity.class.getSimpleName();
	}

	private WebView webView;
	private ProgressBar progressBar;

	/**
	 * Keys are substrings tested against https links in UrlClient; the map holds a single entry.
	 */
	private static final HashMap<String, Boolean> ignoredUrlFlags;
	static
	{
		ignoredUrlFlags = new HashMap<>();
		ignoredUrlFlags.put("resend/ack", false);
	}

	/**
	 * Filled by the app component in onCreate or by WebViewInjector; UrlClient uses it for pricing
	 * links.
	 */
	@Inject
	ActivityMediator navigationMediator;

	private String requestedUrl, webViewTitle;
	private int backNavigationIcon;
	/**
	 * Set only when the caller adds a topic_id extra, which createIntent does not; it hides the
	 * action bar.
	 */
	private String topicId;

	public static Intent createIntent(final Context context,
									  final String requestedUrl,
									  final String webViewTitle)
	{
		// Intents built here always carry the back icon, so the nonzero check in onCreate passes
		// for them.
		Intent intent = new Intent(context, WebViewActivity.class)
				.putExtra("requested_url", requestedUrl)
				.putExtra("webview_title", webViewTitle)
				.putExtra("back_navigation_icon", R.drawable.back_icon);
		return intent;
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		SelvivoApplication app = (SelvivoApplication) getApplicationContext();
		app.getAppComponent().inject(this);

		// The cast picks the Drawable overload; null restores the theme's default Up indicator,
		// which a nonzero back_navigation_icon then replaces.
		getSupportActionBar().setHomeAsUpIndicator((Drawable) null);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		requestedUrl = getIntent().getStringExtra("requested_url");
		webViewTitle = getIntent().getStringExtra("webview_title");
		backNavigationIcon = getIntent().getIntExtra("back_navigation_icon", 0);
		topicId = getIntent().getStringExtra("topic_id");

		if(topicId != null)
		{
			getSupportActionBar().hide();
		}

		String logMessage = "Requested URL" + requestedUrl;
		Log.d(logTag, logMessage);

		if(backNavigationIcon != 0)
		{
			getSupportActionBar().setHomeAsUpIndicator(backNavigationIcon);
		}

		getSupportActionBar().setTitle(webViewTitle);
		setSubtitleFromUrl(requestedUrl, webViewTitle);

		setContentView(R.layout.webview_activity);

		webView = findViewById(R.id.webView);

		webView.clearCache(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new UrlClient());

		progressBar = findViewById(R.id.progressBar);

		// Back presses sent to the dispatcher, including Up from onOptionsItemSelected, end in
		// BackPressCallback, which finishes with RESULT_CANCELED.
		getOnBackPressedDispatcher().addCallback(new BackPressCallback(this));
	}

	@Override
	protected final void onDestroy()
	{
		super.onDestroy();

		if (webView != null)
		{
			webView.clearCache(true);
			webView.clearHistory();
			webView.destroy();
		}
	}

	@Override
	public final boolean onKeyDown(final int keyCode, final KeyEvent event)
	{
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
		{
			// With a topic id set, web history is ignored and the key closes the screen without
			// setting a result.
			if(webView.canGoBack() && topicId == null)
				webView.goBack();
			else finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:

				// Up navigation is routed through the back-press dispatcher
				getOnBackPressedDispatcher().onBackPressed();

				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected final void onResume()
	{
		super.onResume();

		// Runs on every resume, so returning from another screen such as a qbank activity reloads
		// the requested page with empty history.
		if(requestedUrl != null)
		{
			webView.clearCache(true);
			webView.clearHistory();
			setCookiesForWebView(webView);
			webView.loadUrl(requestedUrl);
			webView.reload();
		}
	}

	private void setSubtitleFromUrl(final String requestedUrl, final String title)
	{
		if(title == null || title.isEmpty()) return;

		String subTitle = "";
		try
		{
			URL url = new URL(requestedUrl);
			subTitle = url.getProtocol() + "://" + url.getHost();
		}
		catch (MalformedURLException ignored) {}
		getSupportActionBar().setSubtitle(subTitle);
	}

	private final class UrlClient extends WebViewClient
	{
		/**
		 * Becomes 1 once a page has started and is never reset, so after the first start every
		 * finished page hides the progress bar.
		 */
		private int loadState;

		@Override
		public final boolean shouldOverrideUrlLoading(final WebView view, final String url)
		{
			setCookiesForWebView(view);
			setSubtitleFromUrl(url, webViewTitle);
			Log.d(logTag, "Load URL: " + url);

			if(url.contains("pricing"))
			{
				// Pricing links are not loaded; the mediator's onStop is called instead.
				navigationMediator.onStop();
				return true;
			}

			// Qbank pages are opened in their own activity
			if(url.contains("qbank"))
			{
				QbankUrlType screenType = QbankUrlType.RESUME_TEST;
				QbankItem qbankItem = new QbankItem();

				// The slug is the third path segment: a path /x/create-attempt/abc gives segments
				// [x, create-attempt, abc] and slug abc, so the URL needs at least three segments.
				if(url.contains("create-attempt"))
				{
					screenType = QbankUrlType.CREATE_ATTEMPT_SLUG;
					Uri uri = Uri.parse(url);
					List<String> pathSegments = uri.getPathSegments();
					String attemptSlug = pathSegments.get(2);
					Log.d(logTag, attemptSlug);
					qbankItem.setTitle(attemptSlug);
				}

				Intent qbankIntent = QOTDWebviewActivity.createIntent(
						WebViewActivity.this,
						qbankItem,
						screenType);

				startActivity(qbankIntent);
				return true;
			}
			//if we reach this implementation we want to close the activity/webview
			if(url.contains("close-webview"))
			{
				finish();
				return true;
			}
			//else we are loading the uri in the webview
			if (url.startsWith("https://"))
			{
				// When the whole URL matches the email pattern, a compose intent to a fixed
				// address string starts only if some app can handle it, and the URL is not loaded.
				if(Patterns.EMAIL_ADDRESS.matcher(url).matches())
				{
					Context bContext = getApplicationContext();
					String email = getResources().getString(R.string.false_email_testnetwork);
					String[] addresses = {email};

					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("mailto:"));
					intent.putExtra(Intent.EXTRA_EMAIL, addresses);

					if (bContext.getPackageManager().queryIntentActivities(intent, 0).size() > 0)
					{
						bContext.startActivity(intent);
					}
				}

				else
				{
					// Both branches load the URL; only the second shows the network toast on
					// ActivityNotFoundException. With the map's one entry, the URL is loaded once.
					for (Map.Entry<String, Boolean> entry : ignoredUrlFlags.entrySet())
					{
						if(url.contains(entry.getKey())){
							view.loadUrl(url);
						}
						else
						{
							try
							{
								view.loadUrl(url);
							}
							catch (ActivityNotFoundException noInternetAvailable)
							{
								Toast.makeText(getApplicationContext(), getString(R.string.toast_error_network_not_available), Toast.LENGTH_SHORT).show();
							}
						}
					}
				}

			}
			else
			{
				view.loadUrl(url);
			}

			return true;
		}

		@Override
		public final void onReceivedHttpAuthRequest(final WebView view,
													final HttpAuthHandler handler,
													final String host,
													final String realm)
		{
			// Every HTTP auth challenge, for any host and realm, is answered with this fixed
			// username and password.
			String username = "it_mobile";
			String password = "YOUR_HTTP_AUTH_PASSWORD";
			handler.proceed(username, password);
		}

		@Override
		public final void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			super.onPageStarted(view, url, favicon);
			loadState = 1;
		}

		@Override
		public final void onPageFinished(WebView view, String url)
		{
			if(loadState == 1) progressBar.setVisibility(View.GONE);
		}
	}
}
