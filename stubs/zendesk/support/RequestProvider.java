// Stand-in for Zendesk Support's RequestProvider, which sends a ticket to the Zendesk account of the
// app. Zendesk cannot be reached here, so the account's tickets are kept in this process: each request
// becomes a ticket with the next id, and the callback hears it on the main thread, as it does when
// Zendesk has stored the ticket. The callback type is the project's own copy of Zendesk's callback
// (app.network.callback).
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import app.network.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class RequestProvider {
    private final List<Request> tickets = new ArrayList<>();

    RequestProvider() {
    }

    public void createRequest(CreateRequest request, ResultCallback<Request> callback) {
        Request ticket = new Request(String.valueOf(tickets.size() + 1), request);
        tickets.add(ticket);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(ticket));
        }
    }
}
