// Stand-in for HKServices, the entry point of the 3D-anatomy SDK (com.pelrivo.humansdk) whose other
// classes the project holds. The SDK serves its viewer and models from a local server that it
// downloads and starts in setup; that server is not rebuilt here, so setup only records the
// context and callback, and loadStatus stays 0, which HumanWebController.loadScene reads as
// "nothing loaded" (the viewer shows no model).
package com.pelrivo.humansdk;

import android.content.Context;
import android.util.Log;

public final class HKServices {
    public static int port = 8182;
    public static final String BASE_URL = "http://localhost:" + port + "/";
    public static final String shareBaseUrl = "http://localhost:" + port;

    Context context;
    HKServicesCallback callback;
    int loadStatus;
    String sceneId = "";
    String sceneTitle = "";
    String viewerUrl = "";
    boolean hideBackground;
    Language language = Language.ENGLISH;

    private HKServices() {
    }

    public static HKServices getInstance() {
        return Holder.INSTANCE;
    }

    public void setup(Context context, HKServicesCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
        log("setup: no local viewer server in this build, models are not loaded");
    }

    static void log(String message) {
        Log.d("HKServices", message);
    }

    static final class Holder {
        static final HKServices INSTANCE = new HKServices();
    }

    enum Language {
        ENGLISH("en");

        private final String code;

        Language(String code) {
            this.code = code;
        }

        String code() {
            return code;
        }
    }
}
