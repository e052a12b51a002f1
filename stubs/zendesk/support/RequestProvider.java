// Stand-in for Zendesk Support's RequestProvider, which sends a ticket to the Zendesk account of the
// app. Zendesk is not reachable here, so a request is never sent: the callback hears the error, on
// the main thread, as it does when Zendesk cannot be reached. The callback type is the project's
// own copy of Zendesk's callback (app.network.callback).
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import app.network.callback.ResultCallback;
import app.network.callback.StaticApiError;

public final class RequestProvider {
    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ResultCallback<Request> callback) {
        StaticApiError error = new StaticApiError("Request not sent: Zendesk is not reachable (" + request + ")");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(error));
        }
    }
}
