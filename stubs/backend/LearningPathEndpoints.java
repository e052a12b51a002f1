/*
 * Part of the back-end stand-in (see BackendServer): the learning paths of data/learningpaths.json, catalogs
 * whose categories (the paths) hold their steps. A path the user took into the study planner (AssignmentEndpoints)
 * carries its assignment and progress; the steps of a premium path are premium, so they stay locked for a user
 * without subscription. A course step's counts come from the course of content.json. A path's sections (its
 * sub-categories, which the exam preparation lists) hold steps of their own: tests, whose id is the user's last
 * attempt (0 before the first), and the final exam, the learning-path exam of QuizEndpoints under the path's id.
 * Category 0 of a catalog is the catalog itself, holding its paths.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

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

    /** EP37: one learning path (or section) of the catalog named by catalog_id, with its sections; 0: the catalog. */
    private Response category(Request r) {
        String catalogId = r.query.getOrDefault("catalog_id", "");
        int id = Integer.parseInt(r.path.group(1));
        JsonObject category = id == 0 ? catalog(catalogId) : category(server, id);
        if (category == null || !catalogId.equals(category.get("catalogId").getAsString())) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        JsonObject o = id == 0 ? new JsonObject() : forUser(r, id);
        JsonArray sections = new JsonArray();
        if (category.has("categories")) {
            for (JsonElement section : category.getAsJsonArray("categories")) {
                sections.add(forUser(r, section.getAsJsonObject().get("id").getAsInt()));
            }
        }
        if (id == 0) {
            o.addProperty("id", 0);
            o.add("title", category.get("title"));
        }
        o.add("categories", sections);
        return Response.json(200, o);
    }

    /** The catalog of this id as a category of its learning paths, or null. */
    private JsonObject catalog(String id) {
        for (JsonElement c : server.data("learningpaths.json").getAsJsonArray("catalogs")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject copy = c.getAsJsonObject().deepCopy();
                copy.add("catalogId", copy.get("id"));
                return copy;
            }
        }
        return null;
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
            if (!item.has("progress")) {
                item.add("progress", new JsonObject());
            }
            if (item.get("type").getAsInt() == 5) {
                item.add("progress", QuizEndpoints.examProgress(server, r.account, category.get("pathId").getAsInt()));
                items.add(item);
                continue;
            }
            JsonObject content = item.getAsJsonObject("content");
            content.addProperty("isPremium", category.get("premium").getAsBoolean());
            content.addProperty("isLocked", category.get("premium").getAsBoolean());
            if (item.get("type").getAsInt() == 2) {
                content.addProperty("id", QbankEndpoints.lastSessionAttempt(r.account, content.get("name").getAsString()));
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

    /** A copy of the learning-path category (path or section) with this id, as {@link #categories} gives it, or null. */
    static JsonObject category(BackendServer server, int id) {
        for (JsonObject category : categories(server)) {
            if (category.get("id").getAsInt() == id) {
                return category;
            }
        }
        return null;
    }

    /**
     * Copies of every learning path and section, each with the id of its catalog, its path's id (pathId) and its
     * path's premium flag.
     */
    static List<JsonObject> categories(BackendServer server) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement catalog : server.data("learningpaths.json").getAsJsonArray("catalogs")) {
            for (JsonElement path : catalog.getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject copy = path.getAsJsonObject().deepCopy();
                copy.add("catalogId", catalog.getAsJsonObject().get("id"));
                copy.add("pathId", copy.get("id"));
                all.add(copy);
                if (copy.has("categories")) {
                    for (JsonElement section : copy.getAsJsonArray("categories")) {
                        JsonObject s = section.getAsJsonObject().deepCopy();
                        s.add("catalogId", copy.get("catalogId"));
                        s.add("pathId", copy.get("id"));
                        s.add("premium", copy.get("premium"));
                        all.add(s);
                    }
                }
            }
        }
        return all;
    }
}
