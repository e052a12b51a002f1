/*
 * Part of the back-end stand-in (see BackendServer): the learning paths of data/learningpaths.json, catalogs
 * whose categories (the paths) hold their steps. A path the user took into the study planner (AssignmentEndpoints)
 * carries its assignment and progress; the steps of a premium path are premium, so they stay locked for a user
 * without subscription. A course step's counts come from the course of content.json.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;

import backend.AssignmentEndpoints.Assignment;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class LearningPathEndpoints {

    private final BackendServer server;

    LearningPathEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "sc/learning_path/catalogs", true, this::catalogs);
        server.route("GET", "sc/learning_path/categories/(\\d+)", true, this::category);
        server.route("GET", "items", true, this::items);
    }

    /** EP36: the catalogs with their learning paths, as the user sees them. */
    private Response catalogs(Request r) {
        JsonArray catalogs = new JsonArray();
        for (JsonElement c : server.data("learningpaths.json").getAsJsonArray("catalogs")) {
            JsonObject catalog = c.getAsJsonObject();
            JsonArray categories = new JsonArray();
            for (JsonElement category : catalog.getAsJsonArray("categories")) {
                categories.add(forUser(r, category.getAsJsonObject().get("id").getAsInt()));
            }
            JsonObject o = new JsonObject();
            o.add("id", catalog.get("id"));
            o.add("title", catalog.get("title"));
            o.add("categories", categories);
            catalogs.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("items", catalogs);
        return Response.json(200, body);
    }

    /** EP37: one learning path of the catalog named by catalog_id. */
    private Response category(Request r) {
        JsonObject category = category(server, Integer.parseInt(r.path.group(1)));
        if (category == null || !r.query.getOrDefault("catalog_id", "").equals(category.get("catalogId").getAsString())) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        return Response.json(200, forUser(r, category.get("id").getAsInt()));
    }

    /**
     * EP35 for a learning path (items?category_id=): its steps, those of a premium path marked premium. Another
     * category's items are the library's (null: the next route answers).
     */
    private Response items(Request r) {
        JsonObject category = category(server, Integer.parseInt(r.query.getOrDefault("category_id", "0")));
        if (category == null) {
            return null;
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : category.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject content = item.getAsJsonObject("content");
            content.addProperty("isPremium", category.get("premium").getAsBoolean());
            if (!item.has("progress")) {
                item.add("progress", new JsonObject());
            }
            if (item.get("type").getAsInt() == 4) {
                courseStep(r, content, item.getAsJsonObject("progress"));
            }
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return Response.json(200, body);
    }

    /**
     * A course step's statistics and the user's lessons, videos (which the card reads as questions) and score, from
     * the course of content.json and the user's progress.
     */
    private void courseStep(Request r, JsonObject content, JsonObject progress) {
        String uid = content.get("uid").getAsString();
        JsonObject course = ProgressEndpoints.progress(server, r.account, "course", uid);
        JsonObject statistics = new JsonObject();
        statistics.add("duration", server.accounts().content().course(uid.replaceAll("\\D+", "")).get("duration"));
        statistics.add("lectureCount", course.get("lecturesCount"));
        statistics.add("questionCount", course.get("questionsCount"));
        content.add("statistics", statistics);
        progress.add("lessons", course.get("lecturesCount"));
        progress.add("lessonsCompleted", course.get("finishedCount"));
        progress.add("questions", course.get("videosCount"));
        progress.add("questionsCompleted", course.get("watchedCount"));
        progress.add("lastScore", course.get("total"));
    }

    /** A learning path with its catalog, the user's assignment of it (id 0: none) and progress. */
    private JsonObject forUser(Request r, int id) {
        JsonObject data = category(server, id);
        JsonObject o = new JsonObject();
        o.add("id", data.get("id"));
        o.add("title", data.get("title"));
        o.add("description", data.get("description"));
        JsonObject catalog = new JsonObject();
        catalog.add("id", data.get("catalogId"));
        for (JsonElement c : server.data("learningpaths.json").getAsJsonArray("catalogs")) {
            if (c.getAsJsonObject().get("id").equals(data.get("catalogId"))) {
                catalog.add("title", c.getAsJsonObject().get("title"));
            }
        }
        o.add("catalog", catalog);
        JsonObject progress = new JsonObject();
        progress.addProperty("percentage", 0);
        JsonObject none = new JsonObject();
        none.addProperty("id", 0);
        o.add("assignmentsDetail", none);
        for (Assignment x : new AssignmentEndpoints(server).state(r.account).assignments) {
            if (x.type.equals("catalog_category") && x.contentId == id) {
                JsonObject detail = new JsonObject();
                detail.addProperty("id", x.id);
                detail.addProperty("status", AssignmentEndpoints.status(x, LocalDate.now(ZoneOffset.UTC)));
                o.add("assignmentsDetail", detail);
                progress.addProperty("percentage", x.percentage);
            }
        }
        o.add("progress", progress);
        return o;
    }

    /** A copy of the learning-path category with this id, with the id of its catalog, or null. */
    static JsonObject category(BackendServer server, int id) {
        for (JsonElement catalog : server.data("learningpaths.json").getAsJsonArray("catalogs")) {
            for (JsonElement category : catalog.getAsJsonObject().getAsJsonArray("categories")) {
                if (category.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject copy = category.getAsJsonObject().deepCopy();
                    copy.add("catalogId", catalog.getAsJsonObject().get("id"));
                    return copy;
                }
            }
        }
        return null;
    }
}
