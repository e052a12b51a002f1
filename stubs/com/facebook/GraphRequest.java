// Stand-in for the Facebook SDK's GraphRequest: a call to Facebook's Graph API. Facebook's servers
// are not reachable here, so every request answers with an error response, on the main thread as
// the SDK delivers it.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class GraphRequest {
    private final String graphPath;
    private final Callback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(String graphPath, Callback callback) {
        this.graphPath = graphPath;
        this.callback = callback;
    }

    /** Asks for the profile of the user the token belongs to; the answer's JSON goes to callback. */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest("me", callback == null ? null : response -> callback.onCompleted(response.getJSONObject()));
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject,
            Callback callback) {
        GraphRequest request = new GraphRequest(graphPath, callback);
        request.parameters.putString("body", String.valueOf(graphObject));
        return request;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        if (callback == null) {
            return;
        }
        GraphResponse response = new GraphResponse(new FacebookRequestError(
                "Graph API request /" + graphPath + " " + parameters + " not sent: Facebook is not reachable"));
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response));
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object);
    }
}
