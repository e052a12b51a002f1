/*
 * Part of the back-end stand-in (see BackendServer): the accounts read from stubs/backend/data/users.json, the
 * ones registered while it runs, their sessions and their per-user state. Nothing is written back to the file.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Pattern;

final class Accounts {

    /** Wrong passwords in a row after which an address is locked for a while. */
    static final int MAX_FAILED_LOGINS = 5;
    static final long LOCK_MILLIS = 15 * 60 * 1000L;

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{8,}$");

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> byEmail = new LinkedHashMap<>();
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, Account> byId = new HashMap<>();
    private final Map<String, Account> confirmations = new HashMap<>();
    /** One-time tokens that the institution's sign-on page hands to the app (token://…). */
    private final Map<String, Account> ssoTokens = new HashMap<>();
    private final Content content;
    private final String institution;
    private int nextId;

    Accounts(JsonObject data, Content content) {
        this.content = content;
        this.institution = data.get("institution").getAsString();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            Account a = new Account(u.get("id").getAsInt(), u.get("email").getAsString(), u.get("password").getAsString());
            a.firstName = string(u, "firstName");
            a.lastName = string(u, "lastName");
            a.username = u.has("username") ? u.get("username").getAsString() : a.email;
            a.image = string(u, "image");
            a.acknowledged = !u.has("acknowledged") || u.get("acknowledged").getAsBoolean();
            a.blocked = u.has("blocked") && u.get("blocked").getAsBoolean();
            if (u.has("facebookId")) {
                a.facebookId = u.get("facebookId").getAsString();
            }
            if (u.has("topicId")) {
                a.topicId = u.get("topicId").getAsInt();
            }
            add(a);
        }
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private void add(Account a) {
        byEmail.put(key(a.email), a);
        byId.put(a.id, a);
        nextId = Math.max(nextId, a.id + 1);
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    Account find(String email) {
        return email == null ? null : byEmail.get(key(email));
    }

    /** Every account (the question of the day's results count all users' answers). */
    Iterable<Account> all() {
        return byId.values();
    }

    /** The institution whose login path (login/institution/{id}.json) the accounts sign in through. */
    String institution() {
        return institution;
    }

    Account findByFacebookId(String facebookId) {
        for (Account a : byEmail.values()) {
            if (facebookId.equals(a.facebookId)) {
                return a;
            }
        }
        return null;
    }

    Content content() {
        return content;
    }

    /** The account whose session this cookie value names; a blocked account has none. */
    Account sessionAccount(String sessionId) {
        Integer id = sessionId == null ? null : sessions.get(sessionId);
        Account a = id == null ? null : byId.get(id);
        return a == null || a.blocked ? null : a;
    }

    String openSession(Account a) {
        String sid = token();
        sessions.put(sid, a.id);
        return sid;
    }

    void closeSession(String sessionId) {
        if (sessionId != null) {
            sessions.remove(sessionId);
        }
    }

    /** Ends every session of the account (as when the server lets a session expire). */
    void closeSessions(Account a) {
        sessions.values().removeIf(id -> id == a.id);
    }

    String issueSsoToken(Account a) {
        String token = token();
        ssoTokens.put(token, a);
        return token;
    }

    /** The account a sign-on token was issued to; a token works once. */
    Account redeemSsoToken(String token) {
        return ssoTokens.remove(token);
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }

    static boolean validEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    static boolean validPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    Account register(String email, String password) {
        Account a = new Account(nextId, email.trim(), password);
        a.username = a.email;
        a.acknowledged = false;
        a.newRegistration = true;
        add(a);
        sendConfirmation(a);
        return a;
    }

    /** "Mails" a new confirmation link to an unconfirmed account; the newest link is kept. */
    void sendConfirmation(Account a) {
        String token = token();
        confirmations.put(token, a);
        a.confirmationToken = token;
    }

    String lastConfirmationToken(String email) {
        Account a = find(email);
        return a == null ? null : a.confirmationToken;
    }

    /** Confirms the account that the link was mailed to; a link works once. */
    Account confirm(String token) {
        Account a = confirmations.remove(token);
        if (a != null) {
            a.acknowledged = true;
            a.confirmationToken = null;
        }
        return a;
    }

    static final class Account {
        final int id;
        final String email;
        final String password;
        String firstName = "";
        String lastName = "";
        String username;
        String image = "";
        boolean acknowledged;
        boolean blocked;
        boolean newRegistration;
        boolean optedIn;
        String facebookId;
        String confirmationToken;

        int failedLogins;
        long lockedUntil;

        Integer topicId;
        Integer userTypeId;
        Integer timezoneOffset;
        /** Push tokens by subscription type (1 and 2). */
        final Map<Integer, List<String>> pushTokens = new HashMap<>();
        /** Each area's own per-user state, by the class that holds it. */
        private final Map<Class<?>, Object> areaState = new HashMap<>();

        Account(int id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }

        /** This user's state of an area (its endpoints' own class), made on first use. */
        <T> T state(Class<T> type, Supplier<T> create) {
            return type.cast(areaState.computeIfAbsent(type, t -> create.get()));
        }

        List<String> pushTokens(int type) {
            return pushTokens.computeIfAbsent(type, t -> new ArrayList<>());
        }

        /** The user record as the login, auto-login and registration answer it. */
        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("uId", String.valueOf(id));
            o.addProperty("securityToken", String.valueOf(id));
            o.addProperty("username", username);
            o.addProperty("email", email);
            o.addProperty("firstName", firstName);
            o.addProperty("lastName", lastName);
            o.addProperty("name", (firstName + " " + lastName).trim());
            o.addProperty("image", image);
            o.addProperty("isAcknowledged", acknowledged);
            o.addProperty("isNewRegistration", newRegistration);
            return o;
        }
    }
}
