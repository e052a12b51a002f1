/*
 * Part of the back-end stand-in (see BackendServer): a user's notes on lectures, kept per user. A note sits at a
 * position of a lecture's video; a lecture's retrieval-practice (summary) note is one per lecture, written again
 * in place. The notes list answers all of them, newest first, a page at a time, filtered by a search word. Notes
 * are taken only on lectures open to the user (free ones; see LectureEndpoints).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class NoteEndpoints {

    /** A user's notes, oldest first. */
    static final class NoteState {
        final List<JsonObject> notes = new ArrayList<>();
    }

    private final BackendServer server;
    private int nextUid = 7000;

    NoteEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("POST", "lectures/(?:l_)?(\\d+)/notes", true, this::addNote);
        server.route("POST", "notes/(\\d+)", true, this::editNote);
        server.route("DELETE", "notes/(\\d+)", true, this::deleteNote);
        server.route("GET", "notes", true, this::notes);
        server.route("POST", "sc/notes/retrievalNotes", true, this::summaryNote);
    }

    private static List<JsonObject> notesOf(Account account) {
        return account.state(NoteState.class, NoteState::new).notes;
    }

    /** The user's notes on a lecture ("l_101"), as the lecture and its notes endpoint give them. */
    static JsonArray notesOf(Account account, String lectureUid) {
        JsonArray out = new JsonArray();
        for (JsonObject note : notesOf(account)) {
            if (lectureUid.equals(note.get("lectureUid").getAsString())) {
                out.add(note.deepCopy());
            }
        }
        return out;
    }

    private static JsonObject note(Account account, int uid) {
        for (JsonObject note : notesOf(account)) {
            if (note.get("uid").getAsInt() == uid) {
                return note;
            }
        }
        return null;
    }

    /** The open lecture of this uid, or null. */
    private JsonObject openLecture(String uid) {
        JsonObject lecture = server.accounts().content().lecture(uid);
        return lecture != null && "f".equals(lecture.get("state").getAsString()) ? lecture : null;
    }

    private static boolean hasContent(JsonObject body) {
        return body.has("content") && !body.get("content").getAsString().trim().isEmpty();
    }

    private static Response invalid() {
        return Response.json(400, BackendServer.error("error", "content_missing"));
    }

    private static Response noAccess() {
        return Response.json(403, BackendServer.error("status", "NO_CONTENT_ACCESSIBLE"));
    }

    private static Response notFound() {
        return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
    }

    private JsonObject newNote(JsonObject lecture, String content, boolean summary) {
        JsonObject note = new JsonObject();
        note.addProperty("uid", nextUid++);
        note.addProperty("lectureUid", lecture.get("uid").getAsString());
        note.addProperty("content", content);
        note.addProperty("isRetrievalPractice", summary);
        note.addProperty("createdAt", System.currentTimeMillis() / 1000);
        return note;
    }

    /** POST lectures/{id}/notes: a note at a position of the video; answers {"note": …} with its uid. */
    private Response addNote(Request r) {
        JsonObject lecture = openLecture(r.path.group(1));
        JsonObject body = r.json();
        if (lecture == null) {
            return noAccess();
        }
        if (!hasContent(body)) {
            return invalid();
        }
        JsonObject note = newNote(lecture, body.get("content").getAsString(), false);
        for (String key : new String[] {"position", "time", "createdAt", "isRetrievalPractice"}) {
            if (body.has(key)) {
                note.add(key, body.get(key));
            }
        }
        notesOf(r.account).add(note);
        JsonObject o = new JsonObject();
        o.add("note", note.deepCopy());
        return Response.json(200, o);
    }

    /** POST notes/{uid} {content}: answers the note. */
    private Response editNote(Request r) {
        JsonObject note = note(r.account, Integer.parseInt(r.path.group(1)));
        JsonObject body = r.json();
        if (note == null) {
            return notFound();
        }
        if (!hasContent(body)) {
            return invalid();
        }
        note.add("content", body.get("content"));
        return Response.json(200, note.deepCopy());
    }

    /** DELETE notes/{uid}. */
    private Response deleteNote(Request r) {
        JsonObject note = note(r.account, Integer.parseInt(r.path.group(1)));
        if (note == null) {
            return notFound();
        }
        notesOf(r.account).remove(note);
        return Response.json(200, BackendServer.statusOk());
    }

    /**
     * POST sc/notes/retrievalNotes {content, lectureId}: the lecture's summary note, made or written again;
     * answers it.
     */
    private Response summaryNote(Request r) {
        JsonObject body = r.json();
        JsonObject lecture = body.has("lectureId") ? openLecture(body.get("lectureId").getAsString()) : null;
        if (lecture == null) {
            return body.has("lectureId") ? noAccess() : invalid();
        }
        if (!hasContent(body)) {
            return invalid();
        }
        String content = body.get("content").getAsString();
        for (JsonObject note : notesOf(r.account)) {
            if (note.get("isRetrievalPractice").getAsBoolean()
                    && lecture.get("uid").getAsString().equals(note.get("lectureUid").getAsString())) {
                note.addProperty("content", content);
                return Response.json(200, item(note));
            }
        }
        JsonObject note = newNote(lecture, content, true);
        notesOf(r.account).add(note);
        return Response.json(200, item(note));
    }

    /** A note as the notes list shows it, with its lecture and the lecture's course. */
    private JsonObject item(JsonObject note) {
        String lectureUid = note.get("lectureUid").getAsString();
        JsonObject lecture = server.accounts().content().lecture(lectureUid);
        JsonObject course = server.accounts().content().courseOfLecture(lectureUid);
        JsonObject item = note.deepCopy();
        item.add("text", note.get("content"));
        item.add("timestamp", note.get("createdAt"));
        item.addProperty("isSimple", note.get("isRetrievalPractice").getAsBoolean());
        item.addProperty("position", note.has("position") ? note.get("position").getAsInt() : 0);
        item.addProperty("resumeTime", note.has("position") ? note.get("position").getAsInt() : 0);
        JsonObject category = new JsonObject();
        category.add("name", course.get("title"));
        item.add("category", category);
        JsonObject ref = new JsonObject();
        ref.addProperty("uid", Integer.parseInt(lectureUid.replaceAll("\\D+", "")));
        ref.add("title", lecture.get("title"));
        item.add("lecture", ref);
        return item;
    }

    /** GET notes?page=&limit=[&query=]: the user's notes, newest first, those whose text has the query. */
    private Response notes(Request r) {
        int page;
        int limit;
        try {
            page = Integer.parseInt(r.query.getOrDefault("page", "1"));
            limit = Integer.parseInt(r.query.getOrDefault("limit", "10"));
        } catch (NumberFormatException e) {
            return Response.json(400, BackendServer.error("error", "invalid"));
        }
        String query = r.query.get("query");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> all = notesOf(r.account);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject note = all.get(i);
            if (query == null || note.get("content").getAsString().toLowerCase(Locale.ROOT)
                    .contains(query.toLowerCase(Locale.ROOT))) {
                found.add(note);
            }
        }
        JsonArray items = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < Math.min(found.size(), page * limit); i++) {
            items.add(item(found.get(i)));
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }
}
