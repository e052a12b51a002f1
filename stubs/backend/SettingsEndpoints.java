/*
 * Part of the back-end stand-in (see BackendServer): the user's e-mail reminders for spaced repetition
 * (user-spaced-repetition-remind-notification, EP20 read and EP21 write), kept per user. A user gets them until
 * switching them off.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class SettingsEndpoints {

    static final String REMINDER_PATH = "user-spaced-repetition-remind-notification";

    /** One user's reminder setting. */
    static final class Reminders {
        boolean email = true;
    }

    private final BackendServer server;

    SettingsEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", REMINDER_PATH, true, r -> state(reminders(r)));
        server.route("PUT", REMINDER_PATH, true, this::write);
    }

    private static Reminders reminders(Request r) {
        return r.account.state(Reminders.class, Reminders::new);
    }

    private static Response state(Reminders reminders) {
        JsonObject o = new JsonObject();
        o.addProperty("state", reminders.email);
        return Response.json(200, o);
    }

    /** PUT {state: bool}: anything but a boolean state is refused. */
    private Response write(Request r) {
        JsonElement state = r.json().get("state");
        if (state == null || !state.isJsonPrimitive() || !state.getAsJsonPrimitive().isBoolean()) {
            return Response.json(400, BackendServer.error("errorCode", "invalid"));
        }
        Reminders reminders = reminders(r);
        reminders.email = state.getAsBoolean();
        return state(reminders);
    }
}
