/*
 * Part of the back-end stand-in (see BackendServer): a lecture with its media, captions, learning objectives,
 * materials, topic reviews and discussion, the user's notes on it (kept by NoteEndpoints), its questions
 * (quiz.json), the player's progress and the resume position, and the report form's categories. The lectures'
 * titles, states and courses come from content.json, the rest from lectures.json. A lecture is open to a user only when it is free ("f"): every user is without subscription, so a
 * lecture to be bought ("p") is answered without its media, captions and pages, and its content endpoints refuse
 * (403). Comments posted are kept for all users until the next reset; progress and opened lectures per user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class LectureEndpoints {

    /** The lectures a user opened and how often each material was asked for. */
    static final class LectureState {
        final Set<String> opened = new LinkedHashSet<>();
        final Map<String, Integer> materialPolls = new HashMap<>();
    }

    private static final String LECTURE = "(?:l_)?(\\d+)";

    private final BackendServer server;
    private int nextUid = 9000;

    LectureEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "lectures/" + LECTURE, true, this::lecture);
        server.route("GET", "course/([^/]+)/last-position\\.json", true, this::lastPosition);
        server.route("GET", "(lecture|course)/topic-reviews/id/(\\d+)\\.json", true, this::topicReviews);
        server.route("GET", "lectures/" + LECTURE + "/notes", true, r -> withLecture(r, l -> notes(r, l)));
        server.route("GET", "lectures/" + LECTURE + "/comments", true, r -> withLecture(r, l -> comments(l)));
        server.route("POST", "lectures/" + LECTURE + "/comments", true, r -> withLecture(r, l -> addComment(r, l)));
        server.route("POST", "comments/(\\d+)", true, this::editComment);
        server.route("DELETE", "comments/(\\d+)", true, this::deleteComment);
        server.route("POST", "comments/(\\d+)/reply", true, this::reply);
        server.route("GET", "lecture/(\\d+)/learning-objectives", true,
                r -> withLecture(r, l -> items("items", details(l).get("learningObjectives"))));
        server.route("GET", "lectures/" + LECTURE + "/dlms", true, r -> withLecture(r, l -> items("dlms", materials(l))));
        server.route("GET", "dlms/(\\w+)", true, this::materialDownload);
        server.route("PUT", "track/open/lecture/" + LECTURE, true, this::trackOpen);
        server.route("POST", "lectures/verify\\.json", true, this::verify);
        server.route("GET", "report-categories/(report_form_video|report_form_quiz_question)", true, this::reportCategories);
        server.route("POST", "player/progress", true, this::progress);
        server.route("GET", "questions/([^/]+)\\.json", true, this::questions);
    }

    interface LectureHandler {
        Response handle(JsonObject lecture);
    }

    private static LectureState state(Account account) {
        return account.state(LectureState.class, LectureState::new);
    }

    private JsonObject data() {
        return server.data("lectures.json");
    }

    /** The lecture's own part of lectures.json (made empty when it has none). */
    private JsonObject details(JsonObject lecture) {
        JsonObject lectures = data().getAsJsonObject("lectures");
        String uid = lecture.get("uid").getAsString();
        if (!lectures.has(uid)) {
            lectures.add(uid, new JsonObject());
        }
        return lectures.getAsJsonObject(uid);
    }

    private static boolean isOpen(JsonObject lecture) {
        return "f".equals(lecture.get("state").getAsString());
    }

    private static Response notFound() {
        return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
    }

    private static Response noAccess() {
        return Response.json(403, BackendServer.error("status", "NO_CONTENT_ACCESSIBLE"));
    }

    /** Runs the handler on the lecture of the path's first group, when it exists and is open to the user. */
    private Response withLecture(Request r, LectureHandler handler) {
        JsonObject lecture = server.accounts().content().lecture(r.path.group(1));
        if (lecture == null) {
            return notFound();
        }
        return isOpen(lecture) ? handler.handle(lecture) : noAccess();
    }

    private static Response items(String key, JsonElement list) {
        JsonObject o = new JsonObject();
        o.add(key, list == null ? new JsonArray() : list.deepCopy());
        return Response.json(200, o);
    }

    private JsonArray withUrls(JsonElement list, String key) {
        JsonArray out = new JsonArray();
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty(key, server.fileUrl(o.get(key).getAsString()));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * GET lectures/{id}: the lecture; from the English content API without media, captions and pages when it is
     * not open to the user, from the product's API (the downloads' status request) not at all (403) then.
     */
    private Response lecture(Request r) {
        JsonObject lecture = server.accounts().content().lecture(r.path.group(1));
        if (lecture == null) {
            return notFound();
        }
        if (!isOpen(lecture) && !r.englishApi()) {
            return noAccess();
        }
        String uid = lecture.get("uid").getAsString();
        JsonObject course = server.accounts().content().courseOfLecture(uid);
        JsonObject details = details(lecture);
        JsonObject parent = new JsonObject();
        for (String key : new String[] {"uid", "title", "normalizedTitle"}) {
            parent.add(key, course.get(key));
        }
        lecture.add("parent", parent);
        for (String key : new String[] {"author", "description", "rating", "threeDModel"}) {
            if (details.has(key)) {
                lecture.add(key, details.get(key).deepCopy());
            }
        }
        JsonObject duration = new JsonObject();
        duration.add("lecturesDuration", lecture.get("duration"));
        lecture.add("details", duration);
        JsonObject watched = new JsonObject();
        int seconds = lecture.get("duration").getAsInt();
        watched.addProperty("percent", seconds == 0 ? 0 : Math.min(100, WatchProgress.of(r.account).second(uid) * 100 / seconds));
        JsonObject progress = new JsonObject();
        progress.addProperty("id", uid);
        progress.add("video", watched);
        lecture.add("progress", progress);
        boolean open = isOpen(lecture);
        lecture.addProperty("accessControl", open ? "full" : "none");
        if (open) {
            JsonObject content = new JsonObject();
            content.addProperty("type", "video");
            content.add("media", withUrls(details.get("media"), "file"));
            lecture.add("content", content);
            lecture.add("captions", withUrls(details.get("captions"), "url"));
            lecture.add("learnMaterials", materials(lecture));
            for (String key : new String[] {"learningObjectives", "topicReviews", "comments"}) {
                lecture.add(key, details.has(key) ? details.get(key).deepCopy() : new JsonArray());
            }
            lecture.add("notes", NoteEndpoints.notesOf(r.account, uid));
            lecture.add("questions", questionsOf(uid));
        }
        return Response.json(200, lecture);
    }

    /** The lecture's materials, each with the address that prepares its download. */
    private JsonArray materials(JsonObject lecture) {
        JsonArray out = new JsonArray();
        JsonElement list = details(lecture).get("materials");
        if (list != null) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("file");
                o.addProperty("downloadUrl", server.baseUrl() + "api/en/v2/android/dlms/" + o.get("uid").getAsString());
                out.add(o);
            }
        }
        return out;
    }

    /**
     * GET dlms/{uid} (the material's downloadUrl): the download is prepared over two asks; the second and later
     * answer progress 100 with the file's URL.
     */
    private Response materialDownload(Request r) {
        String uid = r.path.group(1);
        for (Map.Entry<String, JsonElement> entry : data().getAsJsonObject("lectures").entrySet()) {
            JsonElement list = entry.getValue().getAsJsonObject().get("materials");
            for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                if (!uid.equals(e.getAsJsonObject().get("uid").getAsString())) {
                    continue;
                }
                if (!isOpen(server.accounts().content().lecture(entry.getKey()))) {
                    return noAccess();
                }
                int polls = state(r.account).materialPolls.merge(uid, 1, Integer::sum);
                JsonObject o = new JsonObject();
                o.addProperty("hasError", false);
                o.addProperty("progress", Math.min(100, polls * 50));
                if (polls >= 2) {
                    o.addProperty("url", server.fileUrl(e.getAsJsonObject().get("file").getAsString()));
                }
                return Response.json(200, o);
            }
        }
        return notFound();
    }

    /** GET course/{uid}/last-position.json: the lecture of this course (or this lecture) the user watched last. */
    private Response lastPosition(Request r) {
        Content content = server.accounts().content();
        String key = r.path.group(1);
        JsonObject course = key.startsWith("l_") ? content.courseOfLecture(key) : content.course(key.replaceAll("\\D+", ""));
        if (course == null) {
            return notFound();
        }
        String courseUid = course.get("uid").getAsString();
        WatchProgress progress = WatchProgress.of(r.account);
        JsonObject position = new JsonObject();
        for (String lectureUid : progress.watched()) {
            JsonObject owner = content.courseOfLecture(lectureUid);
            if (owner != null && courseUid.equals(owner.get("uid").getAsString())) {
                JsonObject lecture = content.lecture(lectureUid);
                position.addProperty("id", lectureUid);
                position.add("title", lecture.get("title"));
                position.add("normalizedTitle", lecture.get("normalizedTitle"));
                position.addProperty("seconds", progress.second(lectureUid));
                position.addProperty("time", progress.time(lectureUid));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("uid", courseUid);
        o.add("lastPosition", position);
        return Response.json(200, o);
    }

    /** GET {lecture|course}/topic-reviews/id/{id}.json: the topic reviews of the lecture or of the course's lectures. */
    private Response topicReviews(Request r) {
        Content content = server.accounts().content();
        List<JsonObject> lectures = new ArrayList<>();
        if ("lecture".equals(r.path.group(1))) {
            lectures.add(content.lecture(r.path.group(2)));
        } else {
            JsonObject course = content.course(r.path.group(2));
            for (JsonElement e : course == null ? new JsonArray() : course.getAsJsonArray("lectures")) {
                lectures.add(e.getAsJsonObject());
            }
        }
        JsonArray reviews = new JsonArray();
        for (JsonObject lecture : lectures) {
            if (lecture == null) {
                return notFound();
            }
            JsonElement list = details(lecture).get("topicReviews");
            if (isOpen(lecture) && list != null) {
                reviews.addAll(list.getAsJsonArray().deepCopy());
            }
        }
        return items("topicReviews", reviews);
    }

    /** GET questions/{lecture's normalized title}.json: the questions of that lecture (quiz.json). */
    private Response questions(Request r) {
        for (String uid : data().getAsJsonObject("lectures").keySet()) {
            JsonObject lecture = server.accounts().content().lecture(uid);
            if (!r.path.group(1).equals(lecture.get("normalizedTitle").getAsString())) {
                continue;
            }
            return isOpen(lecture) ? items("items", questionsOf(uid)) : noAccess();
        }
        return notFound();
    }

    /** The lecture's questions (quiz.json) in their order. */
    private JsonArray questionsOf(String uid) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data("quiz.json").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (uid.equals(q.get("lecture").getAsString())) {
                JsonObject question = new JsonObject();
                for (String key : new String[] {"id", "title", "type", "answers"}) {
                    question.add(key, q.get(key).deepCopy());
                }
                question.addProperty("orderNumber", items.size() + 1);
                items.add(question);
            }
        }
        return items;
    }

    /** GET lectures/{id}/notes: the user's notes on the lecture (NoteEndpoints keeps them). */
    private Response notes(Request r, JsonObject lecture) {
        return items("notes", NoteEndpoints.notesOf(r.account, lecture.get("uid").getAsString()));
    }

    // comments

    private JsonArray commentList(JsonObject lecture) {
        JsonObject details = details(lecture);
        if (!details.has("comments")) {
            details.add("comments", new JsonArray());
        }
        return details.getAsJsonArray("comments");
    }

    /** The comment or reply with this uid in any lecture, and the list that holds it. */
    private JsonObject[] findComment(int uid) {
        for (Map.Entry<String, JsonElement> entry : data().getAsJsonObject("lectures").entrySet()) {
            JsonElement list = entry.getValue().getAsJsonObject().get("comments");
            JsonObject[] found = list == null ? null : findComment(list.getAsJsonArray(), uid);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JsonObject[] findComment(JsonArray list, int uid) {
        for (JsonElement e : list) {
            JsonObject comment = e.getAsJsonObject();
            if (comment.get("uid").getAsInt() == uid) {
                JsonObject holder = new JsonObject();
                holder.add("list", list);
                return new JsonObject[] {comment, holder};
            }
            JsonObject[] inReplies = findComment(comment.getAsJsonArray("replies"), uid);
            if (inReplies != null) {
                return inReplies;
            }
        }
        return null;
    }

    private Response comments(JsonObject lecture) {
        return items("comments", commentList(lecture));
    }

    private JsonObject newComment(Account account, JsonObject body) {
        JsonObject comment = new JsonObject();
        comment.addProperty("uid", nextUid++);
        comment.add("content", body.get("content"));
        comment.addProperty("createdAt", body.has("createdAt") ? body.get("createdAt").getAsLong() : System.currentTimeMillis() / 1000);
        comment.addProperty("authorUid", String.valueOf(account.id));
        comment.addProperty("authorNames", (account.firstName + " " + account.lastName).trim());
        comment.add("replies", new JsonArray());
        return comment;
    }

    private static boolean hasContent(JsonObject body) {
        return body.has("content") && !body.get("content").getAsString().trim().isEmpty();
    }

    /** POST lectures/{id}/comments: answers {"comment": …} with its uid. */
    private Response addComment(Request r, JsonObject lecture) {
        JsonObject body = r.json();
        if (!hasContent(body)) {
            return Response.json(400, BackendServer.error("error", "content_missing"));
        }
        JsonObject comment = newComment(r.account, body);
        commentList(lecture).add(comment);
        JsonObject o = new JsonObject();
        o.add("comment", comment.deepCopy());
        return Response.json(200, o);
    }

    /** The user's own comment of the path, or null when it is someone else's or does not exist. */
    private JsonObject[] ownComment(Request r) {
        JsonObject[] found = findComment(Integer.parseInt(r.path.group(1)));
        return found != null && String.valueOf(r.account.id).equals(found[0].get("authorUid").getAsString()) ? found : null;
    }

    /** POST comments/{uid} {content}: the user's own comment only. */
    private Response editComment(Request r) {
        JsonObject[] found = ownComment(r);
        if (found == null) {
            return Response.json(403, BackendServer.error("error", "not_allowed"));
        }
        found[0].add("content", r.json().get("content"));
        JsonObject o = new JsonObject();
        o.add("comment", found[0].deepCopy());
        return Response.json(200, o);
    }

    /** DELETE comments/{uid}: the user's own comment only. */
    private Response deleteComment(Request r) {
        JsonObject[] found = ownComment(r);
        if (found == null) {
            return Response.json(403, BackendServer.error("error", "not_allowed"));
        }
        found[1].getAsJsonArray("list").remove(found[0]);
        return Response.json(200, BackendServer.statusOk());
    }

    /** POST comments/{uid}/reply {content, createdAt}: answers the reply. */
    private Response reply(Request r) {
        JsonObject[] found = findComment(Integer.parseInt(r.path.group(1)));
        JsonObject body = r.json();
        if (found == null) {
            return notFound();
        }
        if (!hasContent(body)) {
            return Response.json(400, BackendServer.error("error", "content_missing"));
        }
        JsonObject reply = newComment(r.account, body);
        found[0].getAsJsonArray("replies").add(reply);
        return Response.json(200, reply.deepCopy());
    }

    // tracking, progress, verification, reports

    /** PUT track/open/lecture/{id} {path}. */
    private Response trackOpen(Request r) {
        JsonObject lecture = server.accounts().content().lecture(r.path.group(1));
        if (lecture == null) {
            return notFound();
        }
        state(r.account).opened.add(lecture.get("uid").getAsString());
        return Response.json(200, BackendServer.statusOk());
    }

    /** POST player/progress (form lecture_id, second, time): the last second played of an open lecture. */
    private Response progress(Request r) {
        Map<String, String> form = r.form();
        JsonObject lecture = form.get("lecture_id") == null ? null : server.accounts().content().lecture(form.get("lecture_id"));
        if (lecture == null) {
            return notFound();
        }
        if (!isOpen(lecture)) {
            return noAccess();
        }
        try {
            WatchProgress.of(r.account).record(lecture.get("uid").getAsString(),
                    Integer.parseInt(form.get("second")), Integer.parseInt(form.get("time")));
        } catch (NumberFormatException e) {
            return Response.json(400, BackendServer.error("error", "invalid"));
        }
        return Response.json(200, BackendServer.statusOk());
    }

    /** POST lectures/verify.json {lectures, token}: 200 when each lecture exists and is open to the user. */
    private Response verify(Request r) {
        JsonObject body = r.json();
        if (!body.has("token") || body.get("token").getAsString().isEmpty() || !body.has("lectures")) {
            return Response.json(400, BackendServer.error("error", "invalid"));
        }
        for (JsonElement uid : body.getAsJsonArray("lectures")) {
            JsonObject lecture = server.accounts().content().lecture(uid.getAsString());
            if (lecture == null || !isOpen(lecture)) {
                return noAccess();
            }
        }
        return Response.json(200, BackendServer.statusOk());
    }

    /** GET report-categories/{form}: the kinds of mistake a user can report. */
    private Response reportCategories(Request r) {
        return items("categories", data().getAsJsonObject("reportCategories").get(r.path.group(1)));
    }
}
