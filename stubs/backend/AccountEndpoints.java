/*
 * Part of the back-end stand-in (see BackendServer): signing in and out, registration and confirmation, the
 * user's subscription state, topic, push tokens and time zone. Error answers take the forms that the app's
 * UserRepository maps: 400 with errorCode "invalid" (wrong password) or "not_allowed" (blocked account), 404
 * (unknown address), 403 (e-mail or, with an "error" key, password refused), 429 (too many attempts), 401 (no
 * session). The institution's sign-on page (sso/mobile) checks the address and password and hands the app a one-time
 * token (token://…), which signs the user in (institution/{id}/{token}/login).
 */
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class AccountEndpoints {

    static final String CONFIRM_PATH = "auth/confirm/";

    /**
     * Licence state: "s" would be a subscriber. Every user is answered without subscription or trial; no data
     * file or setting changes that.
     */
    private static final String STATE_NOT_SUBSCRIBED = "n";
    private static final String NO_TRIAL = "none";
    /** A user who has not had a trial; the trial itself is refused (BillingEndpoints). */
    private static final String ACCESS_LEVEL_FREE = "trial_not_used";

    private final BackendServer server;

    AccountEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        String login = "login(?:/institution/(\\d+))?\\.json";
        server.route("GET", login, false, this::autoLogin);
        server.route("POST", login, false, this::login);
        server.route("POST", "register\\.json", false, this::registerAccount);
        server.route("POST", "fb-connect\\.json", false, this::facebookConnect);
        server.route("GET", "logout\\.json", false, this::logout);
        server.route("GET", "sso/mobile", false, r -> ssoPage(""));
        server.route("POST", "sso/mobile", false, this::ssoSignOn);
        server.route("GET", "institution/(\\d+)/(\\w+)/login", false, this::ssoLogin);
        server.route("GET", "user\\.json", true, this::userState);
        server.route("GET", "med-subscription", true, r -> Response.json(200, activeSubscription()));
        server.route("PUT", "opt-in", true, this::optIn);
        server.route("POST", "auth/resend-ack-mail", false, this::resendConfirmation);
        server.route("GET", CONFIRM_PATH + "(\\w+)", false, this::confirm);
        server.route("GET", "user-med-topic\\.json", true, this::topic);
        server.route("POST", "user-med-topic\\.json", true, this::chooseTopic);
        server.route("POST", "push-notification/subscriptions", true, this::addPushToken);
        server.route("PUT", "push-notification/subscriptions", true, this::replacePushToken);
        server.route("DELETE", "push-notification/subscriptions", true, this::removePushToken);
        server.route("POST", "user-timezone-offset\\.json", true, this::timezone);
        server.route("GET", "configuration/subscription/medicine-subscription\\.json", false, this::subscriptionConfiguration);
    }

    private Accounts accounts() {
        return server.accounts();
    }

    private static Response errorCode(int status, String code) {
        return Response.json(status, BackendServer.error("errorCode", code));
    }

    private static Response signedIn(Account a, String sessionId) {
        return Response.json(200, a.toJson())
                .cookie(BackendServer.SESSION_COOKIE + "=" + sessionId + "; Path=/; HttpOnly");
    }

    private boolean institutionKnown(Request r) {
        String institution = r.path.group(1);
        return institution == null || institution.equals(accounts().institution());
    }

    /** GET login: the session cookie alone signs the user in again. */
    private Response autoLogin(Request r) {
        if (!institutionKnown(r)) {
            return errorCode(404, "not_found");
        }
        if (r.account == null) {
            return errorCode(403, "no_session");
        }
        return Response.json(200, r.account.toJson());
    }

    /** POST login with the fields email and password, as a form (the log-in screen) or JSON (ApiService). */
    private Response login(Request r) {
        if (!institutionKnown(r)) {
            return errorCode(404, "not_found");
        }
        Map<String, String> form = r.formOrJson();
        String email = form.get("email");
        String password = form.get("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return errorCode(400, "invalid");
        }
        Account a = accounts().find(email);
        if (a == null) {
            return errorCode(404, "not_found");
        }
        long now = System.currentTimeMillis();
        if (a.lockedUntil > now) {
            return errorCode(429, "too_many_attempts");
        }
        if (!password.equals(a.password)) {
            a.failedLogins++;
            if (a.failedLogins >= Accounts.MAX_FAILED_LOGINS) {
                a.failedLogins = 0;
                a.lockedUntil = now + Accounts.LOCK_MILLIS;
            }
            return errorCode(400, "invalid");
        }
        a.failedLogins = 0;
        if (a.blocked) {
            return errorCode(400, "not_allowed");
        }
        closeOldSession(r);
        return signedIn(a, accounts().openSession(a));
    }

    private static Response ssoPage(String message) {
        return Response.html(200, "<html><body><form method=\"post\"><p>" + message + "</p>"
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign on</button></form></body></html>");
    }

    /** POST sso/mobile with the institution's form fields email and password: hands the app a one-time token. */
    private Response ssoSignOn(Request r) {
        Map<String, String> form = r.form();
        Account a = accounts().find(form.get("email"));
        if (a == null || a.password == null || !a.password.equals(form.get("password"))) {
            return ssoPage("Unknown e-mail address or wrong password.");
        }
        return Response.redirect("token://" + accounts().issueSsoToken(a));
    }

    /** GET institution/{id}/{token}/login: the token from the sign-on page signs its user in. */
    private Response ssoLogin(Request r) {
        Account a = r.path.group(1).equals(accounts().institution()) ? accounts().redeemSsoToken(r.path.group(2)) : null;
        if (a == null) {
            return errorCode(400, "invalid");
        }
        if (a.blocked) {
            return errorCode(400, "not_allowed");
        }
        closeOldSession(r);
        return signedIn(a, accounts().openSession(a));
    }

    private void closeOldSession(Request r) {
        accounts().closeSession(r.cookie(BackendServer.SESSION_COOKIE));
    }

    /** POST register.json with the form fields email and password; signs the new user in. */
    private Response registerAccount(Request r) {
        Map<String, String> form = r.form();
        String email = form.get("email");
        String password = form.get("password");
        if (!Accounts.validEmail(email)) {
            return Response.json(403, BackendServer.error("message", "email_invalid"));
        }
        if (!Accounts.validPassword(password)) {
            return Response.json(403, BackendServer.error("error", "password_pattern"));
        }
        if (accounts().find(email) != null) {
            return errorCode(400, "email_in_use");
        }
        Account a = accounts().register(email, password);
        closeOldSession(r);
        return signedIn(a, accounts().openSession(a));
    }

    /**
     * POST fb-connect.json with the form fields facebook_data[email|facebook_id|first_name|last_name]: signs in
     * the account linked to the Facebook id, else the one with that address (and links it), else registers one.
     */
    private Response facebookConnect(Request r) {
        Map<String, String> form = r.form();
        String email = form.get("facebook_data[email]");
        String facebookId = form.get("facebook_data[facebook_id]");
        if (!Accounts.validEmail(email) || facebookId == null || facebookId.isEmpty()) {
            return errorCode(400, "invalid");
        }
        Account a = accounts().findByFacebookId(facebookId);
        if (a == null) {
            a = accounts().find(email);
        }
        if (a == null) {
            a = accounts().register(email, null);
            a.firstName = form.getOrDefault("facebook_data[first_name]", "");
            a.lastName = form.getOrDefault("facebook_data[last_name]", "");
            // Facebook has checked the address
            accounts().confirm(a.confirmationToken);
        }
        if (a.blocked) {
            return errorCode(400, "not_allowed");
        }
        a.facebookId = facebookId;
        closeOldSession(r);
        return signedIn(a, accounts().openSession(a));
    }

    private Response logout(Request r) {
        closeOldSession(r);
        return Response.json(200, BackendServer.statusOk())
                .cookie(BackendServer.SESSION_COOKIE + "=; Path=/; Max-Age=0");
    }

    /** GET user.json: the subscription and trial state, the app's licence check. */
    private Response userState(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("state", STATE_NOT_SUBSCRIBED);
        o.addProperty("trial", NO_TRIAL);
        JsonObject user = new JsonObject();
        user.addProperty("id", r.account.id);
        user.addProperty("access_level", ACCESS_LEVEL_FREE);
        user.addProperty("image", r.account.image);
        o.add("user", user);
        return Response.json(200, o);
    }

    private static JsonObject activeSubscription() {
        JsonObject o = new JsonObject();
        o.addProperty("active", false);
        return o;
    }

    /** PUT opt-in: the new user accepts the account; the registration step is over. */
    private Response optIn(Request r) {
        r.account.optedIn = true;
        r.account.newRegistration = false;
        return Response.json(200, BackendServer.statusOk());
    }

    /** POST auth/resend-ack-mail {email: base64 of the address}: mails a new confirmation link. */
    private Response resendConfirmation(Request r) {
        JsonObject body = r.json();
        String email;
        try {
            email = new String(Base64.getMimeDecoder().decode(body.get("email").getAsString()), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return errorCode(400, "invalid");
        }
        Account a = accounts().find(email);
        if (a == null) {
            return errorCode(404, "not_found");
        }
        if (!a.acknowledged) {
            accounts().sendConfirmation(a);
        }
        return Response.json(200, BackendServer.statusOk());
    }

    /** GET the link from the confirmation mail: the address is confirmed and the registration step is over. */
    private Response confirm(Request r) {
        Account a = accounts().confirm(r.path.group(1));
        if (a == null) {
            return errorCode(404, "not_found");
        }
        a.newRegistration = false;
        return Response.json(200, BackendServer.statusOk());
    }

    /**
     * GET user-med-topic.json: the topic (curriculum phase) the user chose, if any; without one, topic 0, not stored
     * (the app reads isStored only beside a topicId).
     */
    private Response topic(Request r) {
        JsonObject o = new JsonObject();
        Integer id = r.account.topicId;
        JsonObject phase = id == null ? null : accounts().content().phase(id);
        o.addProperty("topicId", phase != null ? id : 0);
        if (phase != null) {
            o.addProperty("topicTitle", phase.get("title").getAsString());
            o.addProperty("mainTopicTitle", accounts().content().mainPhase(id).get("title").getAsString());
        }
        o.addProperty("isStored", phase != null);
        return Response.json(200, o);
    }

    /** POST user-med-topic.json {topic_id?, user_type_id?}. */
    private Response chooseTopic(Request r) {
        JsonObject body = r.json();
        Integer topicId = body.has("topic_id") ? body.get("topic_id").getAsInt() : null;
        if (topicId != null && accounts().content().phase(topicId) == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        if (topicId != null) {
            r.account.topicId = topicId;
        }
        if (body.has("user_type_id")) {
            r.account.userTypeId = body.get("user_type_id").getAsInt();
        }
        return Response.json(200, BackendServer.statusOk());
    }

    private static Response badRequest() {
        return errorCode(400, "invalid");
    }

    /** POST push-notification/subscriptions {token, type}. */
    private Response addPushToken(Request r) {
        JsonObject body = r.json();
        if (!body.has("token") || !body.has("type")) {
            return badRequest();
        }
        List<String> tokens = r.account.pushTokens(body.get("type").getAsInt());
        String token = body.get("token").getAsString();
        if (!tokens.contains(token)) {
            tokens.add(token);
        }
        return Response.json(200, BackendServer.statusOk());
    }

    /** PUT push-notification/subscriptions {expired_token?, token}: a refreshed token takes the old one's place. */
    private Response replacePushToken(Request r) {
        JsonObject body = r.json();
        if (!body.has("token")) {
            return badRequest();
        }
        String token = body.get("token").getAsString();
        String expired = body.has("expired_token") ? body.get("expired_token").getAsString() : null;
        boolean replaced = false;
        for (List<String> tokens : r.account.pushTokens.values()) {
            int i = tokens.indexOf(expired);
            if (i >= 0) {
                tokens.set(i, token);
                replaced = true;
            }
        }
        if (!replaced && !r.account.pushTokens(1).contains(token)) {
            r.account.pushTokens(1).add(token);
        }
        return Response.json(200, BackendServer.statusOk());
    }

    /** DELETE push-notification/subscriptions {token, type}. */
    private Response removePushToken(Request r) {
        JsonObject body = r.json();
        if (!body.has("token") || !body.has("type")) {
            return badRequest();
        }
        r.account.pushTokens(body.get("type").getAsInt()).remove(body.get("token").getAsString());
        return Response.json(200, BackendServer.statusOk());
    }

    /** POST user-timezone-offset.json {offset: minutes}. */
    private Response timezone(Request r) {
        JsonObject body = r.json();
        if (!body.has("offset")) {
            return badRequest();
        }
        r.account.timezoneOffset = body.get("offset").getAsInt();
        return Response.json(200, BackendServer.statusOk());
    }

    /** GET configuration/subscription/medicine-subscription.json: the store products of the subscription screens. */
    private Response subscriptionConfiguration(Request r) {
        JsonObject configurations = new JsonObject();
        configurations.add("subscriptions", accounts().content().subscriptionConfiguration());
        JsonObject o = BackendServer.statusOk();
        o.add("configurations", configurations);
        return Response.json(200, o);
    }
}
