/*
 * Part of the back-end stand-in (see BackendServer): the user's patient notes (my-patient-notes), kept per user.
 * A note is the "data" object the app sends; the list gives each note's id, uuid, date and clerkship, the
 * clerkship named from data/patient-notes.json by its place, as the app's clerkship list names it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class PatientNoteEndpoints {

    /** One user's notes by id. */
    static final class Notes {
        final Map<Integer, JsonObject> byId = new LinkedHashMap<>();
        int lastId;
    }

    private final BackendServer server;

    PatientNoteEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "my-patient-notes", true, this::list);
        server.route("POST", "my-patient-notes", true, this::create);
        server.route("GET", "my-patient-notes/(\\d+)", true, r -> withNote(r, note -> data(200, note)));
        server.route("PUT", "my-patient-notes/(\\d+)", true, r -> withNote(r, note -> edit(r, note)));
        server.route("DELETE", "my-patient-notes/(\\d+)", true, r -> withNote(r, note -> {
            notes(r).byId.remove(note.get("id").getAsInt());
            return Response.json(200, BackendServer.statusOk());
        }));
    }

    private static Notes notes(Request r) {
        return r.account.state(Notes.class, Notes::new);
    }

    private static Response data(int status, JsonObject note) {
        JsonObject o = new JsonObject();
        o.add("data", note);
        return Response.json(status, o);
    }

    private static Response withNote(Request r, java.util.function.Function<JsonObject, Response> action) {
        JsonObject note = notes(r).byId.get(Integer.parseInt(r.path.group(1)));
        return note == null ? Response.json(404, BackendServer.error("status", "NOT_FOUND")) : action.apply(note);
    }

    /** GET my-patient-notes[?sort_by=note_date&sort_order=asc|desc]. */
    private Response list(Request r) {
        List<JsonObject> all = new ArrayList<>(notes(r).byId.values());
        if ("note_date".equals(r.query.get("sort_by"))) {
            Comparator<JsonObject> byDate = Comparator.comparing(n -> text(n, "note_date"));
            all.sort("desc".equals(r.query.get("sort_order")) ? byDate.reversed() : byDate);
        }
        JsonArray clerkships = server.data("patient-notes.json").getAsJsonArray("clerkships");
        JsonArray items = new JsonArray();
        for (JsonObject note : all) {
            JsonObject item = new JsonObject();
            item.addProperty("id", note.get("id").getAsInt());
            item.addProperty("uuid", text(note, "uuid"));
            item.addProperty("note_date", text(note, "note_date"));
            // the app sends a clerkship as its 1-based place in the list
            int clerkship = note.has("clerkship") ? note.get("clerkship").getAsInt() : 0;
            item.addProperty("clerkship", clerkship >= 1 && clerkship <= clerkships.size()
                    ? clerkships.get(clerkship - 1).getAsString() : "");
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** POST my-patient-notes {data: note}: stored under a new id. */
    private Response create(Request r) {
        JsonObject body = r.json();
        if (!body.has("data") || !body.get("data").isJsonObject()) {
            return Response.json(400, BackendServer.error("errorCode", "invalid"));
        }
        Notes notes = notes(r);
        JsonObject note = body.getAsJsonObject("data");
        note.addProperty("id", ++notes.lastId);
        note.addProperty("uuid", UUID.randomUUID().toString());
        notes.byId.put(notes.lastId, note);
        return data(201, note);
    }

    /** PUT my-patient-notes/{id} {data: note}: the sent fields replace the stored ones. */
    private Response edit(Request r, JsonObject note) {
        JsonObject body = r.json();
        if (!body.has("data") || !body.get("data").isJsonObject()) {
            return Response.json(400, BackendServer.error("errorCode", "invalid"));
        }
        for (Map.Entry<String, JsonElement> field : body.getAsJsonObject("data").entrySet()) {
            if (!field.getKey().equals("id") && !field.getKey().equals("uuid")) {
                note.add(field.getKey(), field.getValue());
            }
        }
        return data(200, note);
    }
}
