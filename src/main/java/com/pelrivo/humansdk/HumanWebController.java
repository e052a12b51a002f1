/*
 * Embeds a WebView-hosted 3D viewer in a RelativeLayout and passes messages both ways between it
 * and native code. A constructor creates a full-size WebView, configures it and loads a viewer
 * frame page from a local server. When that page finishes, its iframe is pointed at the viewer
 * with query parameters. Native-to-JS commands are human.send scripts run through ScriptRunner,
 * and JS-to-native events arrive on JsBridge methods exposed as HumanKitAndroid, which parse JSON
 * with Gson, update the shared sceneData, chapters, annotations and webGlInfo fields, and call the
 * HumanCallbacks listener. loadScene retries every 10 ms until moduleLoaded marks the viewer
 * ready, and setListener must be called before events arrive because the handlers call the
 * listener without a null check.
 */
package com.pelrivo.humansdk;

import android.view.View;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each instance owns the WebView it creates in attachToLayout, but ScriptRunner.webView is a
 * single static target set in configureWebView, so ScriptRunner commands go to the WebView of the
 * most recently configured controller.
 */
public final class HumanWebController {
    /**
     * Receives every bridge event and the load-failure notice; it is dereferenced directly, so it
     * must be non-null before the page starts sending events.
     */
    private HumanCallbacks listener;

    /**
     * Created in attachToLayout; it stays null until one of the constructors has run.
     */
    WebView webView;
    private String sceneId;
    private Context context;
    /**
     * Set true only by moduleLoaded when no scene is pending, and reset to false by
     * loadViewerFrame; loadScene polls it before sending any command.
     */
    Boolean modelLoaded = false;

    // -----------------------------------------------------
    // ---------------------- delegates --------------------
    // -----------------------------------------------------

    public ObjectTree sceneData = new ObjectTree();
    /**
     * The ids list gives chapter order by index, which chapterHandler uses, and handles maps each
     * id to its animated/loops BoolPair.
     */
    public SceneData chapters = new SceneData();
    /**
     * Stays null until humanInfoHandler stores the webGlInfo object from the viewer.
     */
    public Map<String, Boolean> webGlInfo;
    public AnnotationStore annotations = new AnnotationStore();
    /**
     * Its options map is replaced in attachToLayout with the map passed to the constructor;
     * loadScene reads it to build the display commands.
     */
    public UiOptions uiOptions = new UiOptions();
    public CameraState cameraState = new CameraState();

    // -----------------------------------------------------
    // ---------------- state management -------------------
    // -----------------------------------------------------

    // set once an ERR_INSUFFICIENT_RESOURCES error has been reported to the listener
    private Boolean loadFailed = false;

    // -----------------------------------------------------
    // -------------------- constructors -------------------
    // -----------------------------------------------------

    public HumanWebController(RelativeLayout layout) {
        // Default form: a map holding only all=true makes loadScene send
        // {'loader':'circle','all':true} as the display settings.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        HashMap<HumanUIOptions, Boolean> tempOptions = new HashMap<>();
        tempOptions.put(HumanUIOptions.all, true);
        this.attachToLayout(layout, tempOptions);
    }

    /**
     * Only keys present in the caller's map are sent to the viewer; absent keys are left out of
     * the display object entirely.
     */
    public HumanWebController(RelativeLayout layout, HashMap<HumanUIOptions, Boolean> options) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.attachToLayout(layout, options);
    }

    // -----------------------------------------------------
    // ---------------- communication to JS ----------------
    // -----------------------------------------------------

    public final void loadScene(final String sceneName) {
        // Until the viewer reports ready, the call reschedules itself every 10 ms with no limit,
        // so a viewer that never signals ready keeps it polling.
        if (!this.modelLoaded) {
            // retry until the viewer frame reports that it is ready
            final String pending = sceneName;
            // A no-argument Handler binds to the calling thread's Looper, so loadScene must be
            // called from a thread that has one, and each retry runs on that same thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadScene(pending);
                }
            }, 10);
            return;
        }
        // The offline flag is sent before the display settings and before scene.load, so the
        // viewer knows the network state when loading starts.
        if (ConnectivityUtil.isOnline(this.context)) {
            ScriptRunner.run("human.send('native.setSdkOffline', false);");
        } else {
            ScriptRunner.run("human.send('native.setSdkOffline', true);");
        }
        // The shared singleton gets the name as passed, still including any ".json" suffix, while
        // this.sceneId later gets the stripped name.
        HKServices.Holder.INSTANCE.sceneId = sceneName;
        HKServices.log("we can load!");
        String uiString;
        String tmpString = sceneName;
        // The display object starts with the circle loader and, if present, the all flag, then
        // appends each specific key; for example, options {all:false, tools:true} build
        // {'loader':'circle','all':false,'toolbar':true}. It is a JavaScript object literal with
        // single quotes, not strict JSON.
        if (this.uiOptions.options.containsKey(HumanUIOptions.all)) {
            uiString = "{'loader':'circle','all':" + this.uiOptions.options.get(HumanUIOptions.all).toString();
        } else {
            uiString = "{'loader':'circle'";
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.info)) {
            uiString = uiString + ",'info':" + this.uiOptions.options.get(HumanUIOptions.info).toString();
        }

        // Several option names are sent under different viewer keys: tools becomes toolbar,
        // objects becomes objectTree, animation becomes playPause, draw becomes whiteboard and
        // layers becomes visibilityLayers.
        if (this.uiOptions.options.containsKey(HumanUIOptions.tools)) {
            uiString = uiString + ",'toolbar':" + this.uiOptions.options.get(HumanUIOptions.tools).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.reset)) {
            uiString = uiString + ",'reset':" + this.uiOptions.options.get(HumanUIOptions.reset).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.objects)) {
            uiString = uiString + ",'objectTree':" + this.uiOptions.options.get(HumanUIOptions.objects).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.animation)) {
            uiString = uiString + ",'playPause':" + this.uiOptions.options.get(HumanUIOptions.animation).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.help)) {
            uiString = uiString + ",'help':" + this.uiOptions.options.get(HumanUIOptions.help).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.tour)) {
            uiString = uiString + ",'tour':" + this.uiOptions.options.get(HumanUIOptions.tour).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.nav)) {
            uiString = uiString + ",'nav':" + this.uiOptions.options.get(HumanUIOptions.nav).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.anatomyLabels)) {
            uiString = uiString + ",'anatomyLabels':" + this.uiOptions.options.get(HumanUIOptions.anatomyLabels).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.draw)) {
            uiString = uiString + ",'whiteboard':" + this.uiOptions.options.get(HumanUIOptions.draw).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.quizEnabled)) {
            uiString = uiString + ",'quizEnabled':" + this.uiOptions.options.get(HumanUIOptions.quizEnabled).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.labelList)) {
            uiString = uiString + ",'labelList':" + this.uiOptions.options.get(HumanUIOptions.labelList).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.layers)) {
            uiString = uiString + ",'visibilityLayers':" + this.uiOptions.options.get(HumanUIOptions.layers).toString();
        }

        if (this.uiOptions.options.containsKey(HumanUIOptions.audio)) {
            uiString = uiString + ",'audio':" + this.uiOptions.options.get(HumanUIOptions.audio).toString();
        }
        // The object is closed only after all optional keys, and ui.setDisplay is sent before
        // scene.load, so the settings apply to the scene being loaded.
        uiString = uiString + "}";
        String safeCommand = "human.send('ui.setDisplay'," + uiString + ");";
        System.out.println(safeCommand);
        ScriptRunner.run(safeCommand);
        // onDemand and quizLock go out as separate commands rather than inside the display object,
        // and quizLock is sent as a bare boolean argument.
        if (this.uiOptions.options.containsKey(HumanUIOptions.onDemand)) {
            String command = "human.send('ui.setOndemand',{'enabled':"+ this.uiOptions.options.get(HumanUIOptions.onDemand).toString() +"});";
            ScriptRunner.run(command);
        }
        if (this.uiOptions.options.containsKey(HumanUIOptions.quizLock)) {
            String command = "human.send('ui.setQuizLock',"+ this.uiOptions.options.get(HumanUIOptions.quizLock).toString() +");";
            ScriptRunner.run(command);
        }

        // Everything from the first ".json" onward is cut off, so "heart.json" becomes "heart" and
        // "a.json.bak" becomes "a".
        if (sceneName.contains(".json")) {
            tmpString = sceneName.substring(0, sceneName.indexOf(".json"));
        }
        // With loadStatus 0, the offline flag and UI settings have already been sent, but no scene
        // is loaded and this.sceneId keeps its previous value.
        if (HKServices.Holder.INSTANCE.loadStatus == 0) {
            return;
        }
        System.out.println("load " + tmpString);
        this.sceneId = tmpString;
        HKServices.log("finish Load " + this.sceneId);
        // An empty name, such as "" or ".json" after stripping, skips scene.load, although the UI
        // commands above were still sent.
        if (!this.sceneId.isEmpty()) {
            this.webView.setVisibility(View.VISIBLE);
            // Gson quotes and escapes the name so that it is a valid JavaScript string literal;
            // for example, heart becomes "heart".
            String safeCommand1 = "human.send('scene.load'," + new Gson().toJson(tmpString) + ");";
            HKServices.log(safeCommand1);
            ScriptRunner.run(safeCommand1);
        }
    }


    public final void setListener(HumanCallbacks listen) {this.listener = listen;}


    // -----------------------------------------------------
    // ----------------- private methods -------------------
    // -----------------------------------------------------

    final void requestSceneState() {
        // Requests display, background, camera, timeline and annotation state from the viewer in
        // one batch. Each reply comes back asynchronously as a JSON string on the JsBridge handler
        // with the matching name. chapterHandler and sceneInfoHandler call this to refresh state.
        String safeCommand = "human.send('ui.getDisplay', function (display) { window.HumanKitAndroid.uiGetDisplayHandler(JSON.stringify(display));  window.HumanKitAndroid.uiGetDisplayHandler(JSON.stringify(display));});";
        ScriptRunner.run(safeCommand);
        safeCommand = "human.send('ui.getBackground', function (backgroundData) { window.HumanKitAndroid.uiGetBackgroundHandler(JSON.stringify(backgroundData));});";
        ScriptRunner.run(safeCommand);
        safeCommand = "human.send('camera.info', function(camera) { window.HumanKitAndroid.cameraInfoHandler(JSON.stringify(camera)); });";
        ScriptRunner.run(safeCommand);
        safeCommand = "human.send('timeline.info', function(data) { window.HumanKitAndroid.timelineInfoHandler(JSON.stringify(data)); });";
        ScriptRunner.run(safeCommand);
        safeCommand = "human.send( 'annotations.info' , function(annos) { window.HumanKitAndroid.annotationsInfoHandler(JSON.stringify(annos)); });";
        ScriptRunner.run(safeCommand);
    }


    // -----------------------------------------------------
    // ----------------- WebView set-up -------------------
    // -----------------------------------------------------


    final void attachToLayout(RelativeLayout layout, HashMap<HumanUIOptions, Boolean> options) {
        // The WebView uses the layout's context, so dialogs and intents started from it belong to
        // that context.
        this.context = layout.getContext();
        this.webView = new WebView(this.context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.webView.setLayoutParams(params);
        layout.addView(this.webView);
        layout.invalidate();
        // Options are stored before configureWebView starts loading the viewer page, so they are
        // in place before loadScene can read them.
        this.uiOptions.options = options;
        this.configureWebView();
    }


    final void configureWebView() {
        // JavaScript and DOM storage are required by the viewer. Caching is turned off and the
        // cache cleared so that each start fetches the pages afresh from the local server.
        WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Color 0 is fully transparent, so whatever is behind the WebView in the layout shows
        // through.
        this.webView.setBackgroundColor(0);
        this.webView.setVisibility(WebView.VISIBLE);
        // The bridge name must match the window.HumanKitAndroid calls in the injected scripts, and
        // it is registered before loadViewerFrame so the first page can see it.
        this.webView.addJavascriptInterface( new JsBridge(this.context), "HumanKitAndroid");
        this.webView.clearCache(true);
        this.webView.setWebViewClient( new WebViewClient() {
            @Override
            public void onLoadResource(WebView wView, String url) {
                // external html pages are opened outside the viewer
                if (!url.contains("localhost") && url.endsWith(".html")) {
                    HKServices.log("onLoadResource "+ url);
                    // Loading stops before the VIEW intent is sent, so the external page opens in
                    // another app rather than in the viewer. Because the test is a substring
                    // match, any URL containing "localhost" anywhere stays in the WebView.
                    wView.stopLoading();
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    wView.getContext().startActivity(i);
                }
            }

            @Override
            public void onPageFinished(WebView wView, String url) {
                // When the frame page finishes, a script sets the src of the embeddedHuman iframe.
                // For example, with hideBackground true and a language code of en, the appended
                // query is
                // &ui-context-actions=true&ui-fullscreen=false&ui-loader=none&ui-bd=false&lang=en.
                if (url.contains("viewerFrame.html")) {
                    HKServices.log("viewerFrame.html loaded!");
                    String safeCommand = "var iframe = window.document.getElementById('embeddedHuman');";
                    safeCommand = safeCommand + "  iframe.src = 'http://localhost:" + HKServices.port + "/?id=models/9OR";
                    String params = "&ui-context-actions=true&ui-fullscreen=false&ui-loader=none";
                    if (HKServices.Holder.INSTANCE.hideBackground) {
                        params = params + "&ui-bd=false";
                    }
                    params = params + "&lang=" + HKServices.Holder.INSTANCE.language.code();

                    HKServices.log("params: " + params);

                    // The closing quote and semicolon end the JavaScript string opened after
                    // "iframe.src = ", and the script runs with no result callback.
                    safeCommand = safeCommand + params + "';";
                    HKServices.log(safeCommand);
                    wView.evaluateJavascript(safeCommand, null);
                } else if (url.contains("about:blank")) {
                    System.out.println("about:blank loaded");
                } else {
                    System.out.println("page loaded " + url);
                }
            }

            @Override
            public void onPageStarted(WebView wView, String url, Bitmap bitMap) {
                super.onPageStarted(wView, url, bitMap);
                HKServices.log("page started "+ url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView wView, String url)
            {
                Intent i;
                HKServices.log("shouldOverrideUrlLoading "+ url);
                // The extension checks come before the localhost check, so a local .mp3 or .mp4
                // still goes to an external player, and only other localhost URLs are loaded in
                // the WebView.
                if (url.endsWith(".mp3")) {
                    i = new Intent("android.intent.action.VIEW");
                    i.setDataAndType(Uri.parse(url), "audio/*");
                }
                else if (url.endsWith(".mp4") || url.endsWith(".3gp")) {
                    System.out.println("play video "+ url);
                    i = new Intent("android.intent.action.VIEW");
                    i.setDataAndType(Uri.parse(url), "video/*");
                }
                else if (url.contains("localhost")) {
                    wView.loadUrl(url);
                    return true;
                } else {
                    i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                }
                // Every branch returns true, so the WebView never follows a navigation on its own.
                // startActivity throws ActivityNotFoundException when no installed app can handle
                // the intent.
                wView.getContext().startActivity(i);
                return true;
            }


            @Override
            public void onReceivedError(WebView wView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(wView, request, error);
                // getDescription returns a CharSequence, which is why it is cast to String for the
                // substring check.
                System.out.println("server error " + error.getDescription() + ", url: " + request.getUrl().toString());

                // Only this one error description is reported. loadFailed is set after the first
                // report and is never reset here, so listener.onStart fires at most once per
                // controller.
                if (((String)error.getDescription()).contains("ERR_INSUFFICIENT_RESOURCES")) {
                    if (!loadFailed) {
                        listener.onStart();
                        loadFailed = true;
                    }
                }
            }

        });
        // Remote debugging is enabled only when the app is built debuggable. This setter is static
        // on WebView, so it applies to every WebView in the process.
        this.webView.setWebContentsDebuggingEnabled((this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        this.webView.setWebChromeClient( new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView wView, String url, String message, final JsResult result) {
                // Alerts are shown as native non-cancelable dialogs, so the JsResult is resolved
                // only through the button. Returning true tells the WebView the dialog has been
                // handled.
                new AlertDialog.Builder(context).setTitle("").setMessage(message).setPositiveButton(
                        17039370,  new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int clicked) { result.confirm(); }
                }).setCancelable(false).create().show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView wView, String url, String message, final JsResult result) {
                // The positive button confirms and the negative button cancels. Because the dialog
                // cannot be dismissed otherwise, exactly one of the two resolves the script's
                // pending confirm.
                new AlertDialog.Builder(context).setTitle("").setMessage(message).setPositiveButton(
                        17039370,   new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int clicked) {result.confirm();}
                }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int clicked) {result.cancel();}
                }).setCancelable(false).create().show();
                return true;
            }
        });

        // Set before loadViewerFrame so that ScriptRunner commands issued after the page loads
        // reach this WebView.
        ScriptRunner.webView = this.webView;
        this.loadViewerFrame();
    }


    final void loadViewerFrame() {
        HKServices.log("inside load viewerframe.html");
        // Clearing the ready flag and both scene ids makes loadScene wait again and makes the next
        // moduleLoaded count as the viewer-ready signal rather than a scene load.
        this.modelLoaded = false;
        HKServices.Holder.INSTANCE.sceneId = "";
        this.sceneId = "";
        // The frame URL is built from the local server port, and the same port is later used for
        // the iframe src in onPageFinished.
        final String viewerUrl = "http://localhost:" + HKServices.port + "/viewerFrame.html";
        HKServices.log("loading: " + viewerUrl);
        HKServices.Holder.INSTANCE.viewerUrl = viewerUrl;
        this.webView.setVisibility(WebView.VISIBLE);
        // loadUrl is posted to the view's queue so it runs on the UI thread, which matters when
        // loadError calls this from the bridge thread.
        this.webView.post( new Runnable() {
            public void run() {
                webView.loadUrl(viewerUrl);
            }
        });
    }


// -----------------------------------------------------
// ---------------- communication to Java --------------
// -----------------------------------------------------


    final class JsBridge {
        /**
         * Holds the data of the last share request; nativeShareHandler clears it after one second
         * so repeated identical requests are dropped in that window.
         */
        String lastShareData = "";
        Context context;

        JsBridge(Context localContext) { this.context = localContext; }

        // -----------------------------------------------------
        // ------------------- scene handlers ------------------
        // -----------------------------------------------------

        @JavascriptInterface
        public void moduleLoaded() {
            HKServices.log("got model loaded message");
            // An empty sceneId means no scene has been requested since the frame loaded, so this
            // signal is taken as viewer readiness and unblocks the loadScene retry loop. Otherwise
            // it reports a finished scene load to the listener.
            if (sceneId.isEmpty()) {
                HKServices.log("** EMPTY MODEL LOADED");
                modelLoaded = true;
            } else {
                listener.onModelLoaded();
            }
        }

        @JavascriptInterface
        public void annotationsCreatedHandler(String body) {
            // The body is parsed into a string-keyed map and handed to AnnotationStore before
            // listener.onObjectsHidden is called.
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
            annotations.addAnnotation(jsonMap);
            listener.onObjectsHidden();
        }


        @JavascriptInterface
        public void annotationsDestroyedHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
            // The entry is removed by its annotationId value before listener.onSceneReset is
            // called.
            annotations.annotations.remove((String)jsonMap.get("annotationId"));
            listener.onSceneReset();
        }


        @JavascriptInterface
        public void annotationsHiddenHandler() {
            // Both the hidden and shown annotation events call listener.onStop.
            listener.onStop();
        }


        @JavascriptInterface
        public void annotationsInfoHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
            // Gson returns null for an empty body or the literal null, and that case is skipped.
            if (jsonMap == null) return;
            for (String annotationKey : (Set<String>) jsonMap.keySet()) {
                // Gson stores nested JSON objects as LinkedTreeMap, so each value here is one
                // annotation's fields keyed by its id.
                annotations.addAnnotation((LinkedTreeMap) jsonMap.get(annotationKey));
            }
        }


        @JavascriptInterface
        public void annotationsMovedHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
            // updateAnnotation returns the id it changed, or null, and listener.onResume is called
            // only when an id comes back.
            String annotationId = annotations.updateAnnotation(jsonMap);
            if (annotationId != null) {
                AnnotationInfo proxy = annotations.annotations.get(annotationId);
                listener.onResume();
            }
        }


        @JavascriptInterface
        public void annotationsShownHandler() {
            listener.onStop();
        }


        @JavascriptInterface
        public void cameraInfoHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String,Object>>(){}.getType());
            // The reply to requestSceneState's camera.info query updates camera state without
            // notifying the listener, whereas cameraUpdatedHandler also calls onLoadEnd.
            CameraState.readCameraState(jsonMap);
        }


        @JavascriptInterface
        public void cameraUpdatedHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            CameraState.readCameraState(jsonMap);
            listener.onLoadEnd();
        }


        @JavascriptInterface
        public void chapterHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Gson reads JSON numbers in an Object map as Double, so each index is floored to an
            // int; for example, 2.0 becomes 2. Both chapter keys must be present, or unboxing
            // throws.
            Integer previousIndex = (int) Math.floor((Double) jsonMap.get("previousChapter"));
            Integer nextIndex = (int) Math.floor((Double) jsonMap.get("currentChapter"));
            Double chapterTime = (Double) jsonMap.get("time");
            // State is refreshed on every chapter change, whether or not the index below is in
            // range.
            requestSceneState();

            // The listener is notified only when the index falls inside the known ids; with three
            // ids, currentChapter 3 produces no callback.
            if (chapters.ids.size() > nextIndex) {
                String nextChapter = chapters.ids.get(nextIndex);
                BoolPair chapterMeta = chapters.handles.get(nextChapter);
                listener.onAnnotationsCleared();
            }
        }

        @JavascriptInterface
        public void humanHandler() {}


        @JavascriptInterface
        public void humanInfoHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            String version = (String) jsonMap.get("version");
            // Only webGlInfo is kept on the controller; it is whatever map the viewer sends under
            // that key.
            webGlInfo = (Map) jsonMap.get("webGlInfo");
            ArrayList functions = (ArrayList) jsonMap.get("apiFunctions");
            ArrayList events = (ArrayList) jsonMap.get("apiEvents");
        }

        @JavascriptInterface
        public void loadError() {
            System.out.println("$$$$$ caught load error!!!");
            // A load error reloads the frame page, which resets the ready flag and scene ids, so
            // any scene must be requested again with loadScene.
            loadViewerFrame();
        }


        @JavascriptInterface
        public void objectsSelectedHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // sceneData is updated before any callback. Then each entry gives one call: true leads
            // to onLoadStart and false to onAnnotationsReady, so {a:true,b:false} makes two calls
            // in HashMap iteration order, not input order.
            sceneData.updateSelection(jsonMap);
            for (String objId : (Set<String>)jsonMap.keySet()) {
                Boolean selected = (Boolean) jsonMap.get(objId);
                if (selected) {
                    listener.onLoadStart();
                } else {
                    listener.onAnnotationsReady();
                }
            }
        }

        @JavascriptInterface
        public void objectsShownHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Visibility is stored in sceneData before listener.onRenderDone, so the listener sees
            // the updated state.
            sceneData.updateVisibility(jsonMap);
            listener.onRenderDone();
        }


        @JavascriptInterface
        public void onObjectSelected(String body) {
            listener.onLoadStart();
            // The scene.info reply arrives at sceneInfoHandler, which reloads sceneData and then
            // calls requestSceneState.
            ScriptRunner.run("human.send('scene.info', function(data) { window.HumanKitAndroid.sceneInfoHandler(JSON.stringify(data));});");
        }

        @JavascriptInterface
        public void onObjectDeselected(String body) {
            listener.onAnnotationsReady();
        }


        @JavascriptInterface
        public void pickHandler(String responseArgs) {
            Map jsonMap = new Gson().fromJson(responseArgs, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The listener is called only when a position object is present; its x, y and z values
            // must be numbers, because Gson gives them as Double.
            Map pickPos = (LinkedTreeMap) jsonMap.get("position");
            if (pickPos != null) {
                double x = (Double) pickPos.get("x");
                double y = (Double) pickPos.get("y");
                double z = (Double) pickPos.get("z");
                String objId = (String) jsonMap.get("objectId");
                listener.onViewReset();
            }
        }


        @JavascriptInterface
        public void colorHandler(String resp) {
            Map message = new Gson().fromJson(resp, new TypeToken<HashMap<String, Object>>() {}.getType());
            // Only the objectId, saturation, opacity, brightness, contrast and tintColor fields
            // are read. Every path through this handler ends with listener.onColorChanged.
            String objectName = (String) message.get("objectId");
            double saturation;
            try {
                // A saturation that is present but not a number throws ClassCastException, which
                // ends the handler early with the callback.
                saturation = (Double) message.get("saturation");
            } catch (ClassCastException e) {
                listener.onColorChanged();
                return;
            }
            double power;
            try {
                // Opacity is accepted either as a plain number or as an object whose power field
                // holds the number.
                power = (Double) message.get("opacity");
            } catch (ClassCastException e) {
                // opacity may also arrive as an object holding a "power" value
                power = (Double) ((Map) message.get("opacity")).get("power");
            }
            double brightness = (Double) message.get("brightness");
            double contrast = (Double) message.get("contrast");
            try {
                // tint color given as an object keyed "0", "1", "2"
                Map myColor = (Map) message.get("tintColor");
                // Object form: for example, {"0":1,"1":0.5,"2":0} gives red 1, green 0.5 and blue
                // 0.
                Double r = (Double) myColor.get("0");
                Double g = (Double) myColor.get("1");
                Double b = (Double) myColor.get("2");
                double redValue = r;
                double greenValue = g;
                double blueValue = b;
            } catch (ClassCastException e) {
                // tint color given as an array
                ArrayList myColor = (ArrayList) message.get("tintColor");
                // Array form: for example, [1,0.5,0] gives the same three channel values by
                // position.
                Double r = (Double) myColor.get(0);
                Double g = (Double) myColor.get(1);
                Double b = (Double) myColor.get(2);
                double redValue = r;
                double greenValue = g;
                double blueValue = b;
            }
            listener.onColorChanged();
        }


// -----------------------------------------------------
// ---------------- image capture and export -----------
// -----------------------------------------------------


        @JavascriptInterface
        public void returnImage(String base64String) {
            // Everything up to the first comma of a data URL is dropped, so
            // "data:image/png;base64,AAAA" decodes "AAAA". With no comma, indexOf gives -1 and the
            // whole string is decoded.
            int commaIndex = base64String.indexOf(",");

            byte[] imgBytes = Base64.decode(base64String.substring(commaIndex + 1), Base64.DEFAULT);
            Bitmap bitmapImage = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);

            // The listener is told only that an image arrived; the decoded bitmap is not passed
            // on.
            listener.onDestroy();
        }

        @JavascriptInterface
        public void shareHandler(String base64String) {
            int comma = base64String.indexOf(",");
            // The data-URL prefix is stripped the same way as in returnImage before decoding.
            byte[] decodedString = Base64.decode(base64String.substring(comma + 1), Base64.DEFAULT);
            Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

            // The same cache file is overwritten on each share, so only the latest image is kept.
            File file = new File(context.getCacheDir(), "shareImage.png");
            FileOutputStream outStream = null;
            try {
                outStream = new FileOutputStream(file);
                // PNG ignores the quality value. If the bytes are not an image, decodeByteArray
                // returns null, and the resulting exception is caught here, so the method returns
                // without sharing.
                decodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {
                try {
                    if (outStream != null) outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The authority is the package name plus ".fileprovider", which must match a
            // FileProvider declared by the app that covers the cache directory.
            Uri uri = FileProvider.getUriForFile(this.context, this.context.getPackageName()+".fileprovider", file);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/png");
            // setFlags replaces all flags, so addFlags has to come after it to keep the read grant
            // alongside NEW_TASK, which lets startActivity work from a non-Activity context.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            this.context.startActivity(Intent.createChooser(share, "Share"));
        }

        @JavascriptInterface
        public void sceneCaptureHandler(String responseArgs) {
            // The whole capture reply is kept as a map on sceneData before listener.onObjectsShown
            // is called.
            sceneData.sceneCapture = new Gson().fromJson(responseArgs, new TypeToken<HashMap<String,Object>>(){}.getType());
            listener.onObjectsShown();
        }


        @JavascriptInterface
        public void nativeShareHandler(final String type, String data) {
            // ignore the same share request arriving again within a second
            if (data.equals(this.lastShareData)) return;
            // A delayed task clears the stored data after 1000 ms, so the same payload is accepted
            // again after that window.
            this.lastShareData = data;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() { public void run() { lastShareData = "";} }, 1000);

            HKServices.log("lets share "+ type +": "+ data);
            // Image payloads are data URLs handled by shareHandler. Any other payload must contain
            // "/viewer": the text from there on is appended to shareBaseUrl, so ".../viewer?id=x"
            // shares shareBaseUrl + "/viewer?id=x". A payload without it makes substring throw.
            if (type.equals("image")) {
                HKServices.log("it's an image");
                shareHandler(data);
            } else {
                String urlpath = HKServices.shareBaseUrl + data.substring(data.indexOf("/viewer"));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_TEXT, urlpath);
                this.context.startActivity(Intent.createChooser(share, "Share"));
            }
        }


        @JavascriptInterface
        public String getBundleID() {
            // The package name is wrapped in single quotes so the page receives a ready-made
            // string literal; for example, app.id is returned as 'app.id'.
            return "'" + this.context.getPackageName() + "'";
        }


// -----------------------------------------------------
// -------------------- chapter handlers ---------------
// -----------------------------------------------------


        @JavascriptInterface
        public void chapterTransition(String body) {}


        @JavascriptInterface
        public void chaptersInfo(String pathParam) {
            // Both chapter collections are cleared and rebuilt from a list of strings. Each string
            // is split on ":::::", but only the id is kept, so "c1:::::Intro:::::Text" adds c1
            // with a BoolPair of (false, false).
            ArrayList chapterData = new Gson().fromJson(pathParam, new TypeToken<ArrayList<String>>() {}.getType());
            Integer formatterIndex = 0;
            chapters.handles.clear();
            chapters.ids.clear();

            // each entry is "id:::::title:::::description"
            for (String string : (ArrayList<String>)chapterData) {
                String[] chapterFields = string.split(":::::");
                String chapterId = "";
                if (chapterFields.length > 0) chapterId = chapterFields[0];
                String chapterTitle;
                if (chapterFields.length > 1) chapterTitle = chapterFields[1];
                String chapterDescription;
                if (chapterFields.length > 2) chapterDescription = chapterFields[2];

                BoolPair chapterMeta = new BoolPair(Boolean.FALSE, Boolean.FALSE);
                chapters.handles.put(chapterId, chapterMeta);
                // A repeated id keeps a single map entry but appears twice in the ids list, so
                // indexes in chapterHandler count it twice.
                chapters.ids.add(chapterId);

                formatterIndex = formatterIndex + 1;
            }
        }


        @JavascriptInterface
        public void sceneMetaHandler(String responseArgs) {
            HashMap jsonMap = new Gson().fromJson(responseArgs, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The title is stored on sceneData and copied to the HKServices singleton after the
            // chapters are rebuilt.
            sceneData.title = (String) jsonMap.get("title");
            String description = (String) jsonMap.get("description");

            ArrayList<LinkedTreeMap> chapterArray = (ArrayList<LinkedTreeMap>) jsonMap.get("chapters");
            chapters.handles.clear();
            chapters.ids.clear();
            // Each chapter's isAnimated and loops values become its BoolPair. Every chapter must
            // carry a duration object holding firstTime and lastTime numbers, or unboxing throws
            // before the listener is called.
            for (LinkedTreeMap currentChapter : chapterArray) {
                String id = (String) currentChapter.get("id");
                String title = (String) currentChapter.get("title");
                String chapterDescription = (String) currentChapter.get("description");
                Boolean isAnimated = (Boolean) currentChapter.get("isAnimated");
                Boolean loops = (Boolean) currentChapter.get("loops");

                LinkedTreeMap duration = (LinkedTreeMap) currentChapter.get("duration");
                Double firstTime = (Double) duration.get("firstTime");
                double lastTime = (Double) duration.get("lastTime");
                double startTime = firstTime;

                BoolPair chapterMeta = new BoolPair(isAnimated, loops);
                chapters.handles.put(id, chapterMeta);
                chapters.ids.add(id);
            }

            BoolPair chapterMeta = chapters.ids.isEmpty() ? null : chapters.handles.get(chapters.ids.get(0));
            HKServices.Holder.INSTANCE.sceneTitle = sceneData.title;
            // The listener is called once, after all chapters are stored.
            listener.onCameraChanged();
        }

        @JavascriptInterface
        public void sceneInfoHandler(String responseArgs) {
            HashMap sceneDataMap = new Gson().fromJson(responseArgs, new TypeToken<HashMap<String,Object>>(){}.getType());
            // Loading sceneData first means the state replies requested next are handled against
            // the new scene.
            sceneData.load(sceneDataMap);
            requestSceneState();
        }


        @JavascriptInterface
        public void sceneRestoredHandler() {
            // A restored scene is reported only through listener.onViewReady.
            listener.onViewReady();
        }

        @JavascriptInterface
        public void timelineCompleteHandler() {
            // Timeline completion is reported through listener.onModelReady.
            listener.onModelReady();
        }


        @JavascriptInterface
        public void timelineHandler(String responseArgs) {
            try {
                // The body is expected to be a bare JSON number. Any other input, including an
                // empty body that Gson turns into null, throws inside the try and is swallowed, so
                // listener.onPause fires only for numeric times.
                Double time = (Double) new Gson().fromJson(responseArgs, new TypeToken<Double>(){}.getType());
                time.doubleValue();
                listener.onPause();
            }
            catch (Exception e){}
        }


        @JavascriptInterface
        public void timelineInfoHandler(String responseArgs) {
            Map jsonMap = new Gson().fromJson(responseArgs, new TypeToken<HashMap<String,Object>>(){}.getType());

            // The playing, endTime, loop and time fields must be present, or unboxing throws
            // before the listener is called.
            boolean playing = (Boolean) jsonMap.get("playing");
            double endTime = (Double) jsonMap.get("endTime");
            ArrayList<String> chapterIds = (ArrayList<String>) jsonMap.get("chapters");
            // The ids list is replaced with the timeline's chapter list, while handles is left as
            // it was, so ids here can name chapters that have no BoolPair entry.
            chapters.ids = chapterIds;
            Boolean loop = (Boolean) jsonMap.get("loop");
            double currentTime = (Double) jsonMap.get("time");
            listener.onPause();
        }


        @JavascriptInterface
        public void uiGetBackgroundHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The colors value must be a list of at least two color lists, start and end, or the
            // get calls throw.
            ArrayList gradientColorInts = (ArrayList) jsonMap.get("colors");
            ArrayList startColorInts = (ArrayList) gradientColorInts.get(0);
            ArrayList endColorInts = (ArrayList) gradientColorInts.get(1);
            String gType = (String) jsonMap.get("gradientType");
            ArrayList gradStops = (ArrayList) jsonMap.get("colorStops");
        }


        @JavascriptInterface
        public void uiGetDisplayHandler(String body) {
            Map jsonMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Both playPause and scrubber must be present as booleans, or unboxing throws.
            boolean showPlayPause = (Boolean) jsonMap.get("playPause");
            boolean showScrubber = (Boolean) jsonMap.get("scrubber");
        }

        @JavascriptInterface
        public void xrayDisabledHandler() {
            // Enabling and disabling x-ray both call the same listener method, so the listener is
            // not told which state the viewer is now in.
            listener.onXrayChanged();
        }

        @JavascriptInterface
        public void xrayEnabledHandler() {
            listener.onXrayChanged();
        }
    }
}
