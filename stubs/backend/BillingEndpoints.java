/*
 * Part of the back-end stand-in (see BackendServer): the subscription plans (data/billing.json) and the licence
 * operations, which stay refused: a store purchase or resubscription is never verified (transactionId -1, the
 * app's failed payment), no access key opens content and no free trial is started. The trial and subscription
 * state itself is user.json in AccountEndpoints.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class BillingEndpoints {

    private final BackendServer server;

    BillingEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "sc/subscription/plans", true, r -> Response.json(200, plans()));
        server.route("POST", "purchase/verify\\.json", true, this::verify);
        server.route("POST", "sc/subscription/resubscribeAndroid", true, this::verify);
        server.route("GET", "personal-area/try/subscription/([^/]+)\\.json", true,
                r -> Response.json(404, BackendServer.error("status", "NOT_FOUND")));
        server.route("POST", "user-free-trial", true,
                r -> Response.json(403, BackendServer.error("status", "TRIAL_NOT_AVAILABLE")));
    }

    private JsonObject plans() {
        return server.data("billing.json").getAsJsonObject("plans").deepCopy();
    }

    /** POST purchase/verify.json or resubscribeAndroid, form productId and token: a plan, never paid here. */
    private Response verify(Request r) {
        Map<String, String> form = r.form();
        String productId = form.get("productId");
        if (productId == null || form.getOrDefault("token", "").isEmpty()) {
            return Response.json(400, BackendServer.error("errorCode", "invalid"));
        }
        for (JsonElement plan : plans().getAsJsonArray("subscriptions")) {
            if (productId.equals(plan.getAsJsonObject().get("id").getAsString())) {
                // the store stand-in issues no purchase, so no token is one it sold
                JsonObject o = new JsonObject();
                o.addProperty("transactionId", -1);
                return Response.json(200, o);
            }
        }
        return Response.json(404, BackendServer.error("errorCode", "unknown_product"));
    }
}
