/*
 * Part of the back-end stand-in (see BackendServer): the courses of content.json, for a signed-in user. A course
 * is asked for by its normalized title or by the number of its uid; its lectures carry their purchasable state
 * ("f" free for all, "p" to be bought) as the data file gives it, its exam the user's state of it (QuizEndpoints).
 * A course's authors come from authors.json, each naming the courses it wrote.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class CourseEndpoints {

    private final BackendServer server;

    CourseEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "course/([^/]+)\\.json", true, this::course);
        server.route("GET", "authors-by-courses/(\\d+)\\.json", true, this::authors);
    }

    /** GET authors-by-courses/{uid number}.json: {items: the authors of the course}. */
    private Response authors(Request r) {
        JsonObject course = server.accounts().content().course(r.path.group(1));
        if (course == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data("authors.json").getAsJsonArray("authors")) {
            JsonObject author = e.getAsJsonObject().deepCopy();
            if (author.remove("courses").getAsJsonArray().contains(course.get("uid"))) {
                items.add(author);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** GET course/{normalizedTitle or uid number}.json: the course with its lectures and exam. */
    private Response course(Request r) {
        JsonObject course = server.accounts().content().course(r.path.group(1));
        if (course != null) {
            QuizEndpoints.applyExamState(server, r.account, course);
        }
        return course == null
                ? Response.json(404, BackendServer.error("status", "NOT_FOUND"))
                : Response.json(200, course);
    }
}
