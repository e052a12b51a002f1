package app.prefs;

import java.util.Arrays;

import app.network.callback.ResultCallback;

import zendesk.support.CreateRequest;
import zendesk.support.Request;
import zendesk.support.Support;

/**
 * Sends the user's feedback and mistake reports as support requests (Zendesk tickets).
 */
public final class ZendeskFeedback {

    /**
     * Creates a request with the subject, the description and the tags; the callback hears whether
     * it was sent.
     */
    public void sendFeedback(String subject, String description, ResultCallback<Request> callback, String... tags) {
        CreateRequest request = new CreateRequest();
        request.setSubject(subject);
        request.setDescription(description);
        request.setTags(Arrays.asList(tags));
        Support.INSTANCE.provider().requestProvider().createRequest(request, callback);
    }
}
