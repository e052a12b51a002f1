/*
 * Part of the back-end stand-in (see BackendServer): the curriculum and the library. The curriculum phases and the
 * courses of each phase come from content.json (a phase's "courses", and those of the phases under it); the
 * institution's catalogs and their categories, each holding courses of content.json, from
 * stubs/backend/data/catalogs.json. Courses are answered in the form of the app's course list items, with their
 * counts, free counts and purchasable state; the user's last activity is the category last browsed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class CatalogEndpoints {

    private final BackendServer server;

    CatalogEndpoints(BackendServer server) {
        this.server = server;
    }

    /** The category a user browsed last (the catalog's id and the category's). */
    static final class LastActivity {
        int catalogId;
        int categoryId;
    }

    void register() {
        server.route("GET", "curriculum/phases", true, this::phases);
        server.route("GET", "courses-by-phase/(\\d+)\\.json", true, this::phaseCourses);
        server.route("GET", "institution/catalogs/structure", true, this::structure);
        server.route("GET", "institution/catalogs/categories", true, this::categories);
        server.route("GET", "institution/catalogs/courses", true, this::catalogCourses);
        server.route("GET", "institution/catalogs/last-activity", true, this::lastActivity);
        server.route("GET", "items", true, this::categoryItems);
    }

    private Content content() {
        return server.accounts().content();
    }

    private static Response notFound() {
        return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
    }

    private static int intParam(Request r, String name) {
        try {
            return Integer.parseInt(r.query.getOrDefault(name, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * GET curriculum/phases[?filter=answered-questions…]: the phases with their sub-phases; filtered, only those
     * holding a course with a question the user answered.
     */
    private Response phases(Request r) {
        boolean answeredOnly = "answered-questions".equals(r.query.get("filter"));
        Set<String> answered = answeredOnly ? answeredCourses(r.account) : null;
        JsonArray phases = new JsonArray();
        for (JsonObject top : content().topPhases()) {
            JsonObject phase = phase(top);
            JsonArray subPhases = new JsonArray();
            for (JsonElement sub : top.getAsJsonArray("subPhases")) {
                int id = sub.getAsJsonObject().get("id").getAsInt();
                if (!answeredOnly || content().phaseCourses(id).stream().anyMatch(answered::contains)) {
                    subPhases.add(phase(sub.getAsJsonObject()));
                }
            }
            phase.add("subPhases", subPhases);
            if (!answeredOnly || subPhases.size() > 0) {
                phases.add(phase);
            }
        }
        JsonObject o = new JsonObject();
        o.add("phases", phases);
        return Response.json(200, o);
    }

    private static JsonObject phase(JsonObject data) {
        JsonObject phase = data.deepCopy();
        phase.remove("courses");
        return phase;
    }

    /** The uids of the courses holding a quiz question the user answered. */
    private Set<String> answeredCourses(Account a) {
        QuizEndpoints.QuizState quiz = a.state(QuizEndpoints.QuizState.class, QuizEndpoints.QuizState::new);
        Set<String> courses = new HashSet<>();
        for (JsonElement e : server.data("quiz.json").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject course = content().courseOfLecture(q.get("lecture").getAsString());
            if (course != null && quiz.cards.containsKey(q.get("id").getAsInt())) {
                courses.add(course.get("uid").getAsString());
            }
        }
        return courses;
    }

    /**
     * GET courses-by-phase/{phaseId}.json: {items: the phase's courses}. Phase 0 is the app's for a user without a
     * topic (the stored topic's default): it holds no courses.
     */
    private Response phaseCourses(Request r) {
        int id = Integer.parseInt(r.path.group(1));
        if (id != 0 && content().phase(id) == null) {
            return notFound();
        }
        JsonObject o = new JsonObject();
        o.add("items", courseItems(r.account, content().phaseCourses(id)));
        return Response.json(200, o);
    }

    private JsonArray courseItems(Account a, List<String> uids) {
        JsonArray items = new JsonArray();
        for (String uid : uids) {
            items.add(courseItem(a, content().course(uid.replaceAll("\\D+", ""))));
        }
        return items;
    }

    /**
     * A course as the course lists read it: its uid ("c_12") and its number as "id", its counts of lectures and quiz questions,
     * in all and free ("f" lectures), its purchasable state and whether the user bookmarked it.
     */
    private JsonObject courseItem(Account a, JsonObject course) {
        int number = Integer.parseInt(course.get("uid").getAsString().replaceAll("\\D+", ""));
        Set<String> freeLectures = new HashSet<>();
        Set<String> lectures = new HashSet<>();
        for (JsonElement e : course.getAsJsonArray("lectures")) {
            String uid = e.getAsJsonObject().get("uid").getAsString();
            lectures.add(uid);
            if ("f".equals(e.getAsJsonObject().get("state").getAsString())) {
                freeLectures.add(uid);
            }
        }
        int questions = 0;
        int freeQuestions = 0;
        for (JsonElement e : server.data("quiz.json").getAsJsonArray("questions")) {
            String lecture = e.getAsJsonObject().get("lecture").getAsString();
            questions += lectures.contains(lecture) ? 1 : 0;
            freeQuestions += freeLectures.contains(lecture) ? 1 : 0;
        }
        JsonObject item = new JsonObject();
        item.add("uid", course.get("uid"));
        item.addProperty("id", number);
        item.addProperty("type", "course");
        item.add("title", course.get("title"));
        item.add("normalizedTitle", course.get("normalizedTitle"));
        item.add("duration", course.get("duration"));
        item.add("state", course.get("purchasableState"));
        item.addProperty("lecturesCount", lectures.size());
        item.addProperty("videosCount", lectures.size());
        item.addProperty("questionsCount", questions);
        item.addProperty("articlesCount", 0);
        item.addProperty("freeLecturesCount", freeLectures.size());
        item.addProperty("freeQuestionsCount", freeQuestions);
        item.add("count", counts(lectures.size(), questions));
        item.add("free_count", counts(freeLectures.size(), freeQuestions));
        BookmarkEndpoints.BookmarkState bookmarks = a.state(BookmarkEndpoints.BookmarkState.class, BookmarkEndpoints.BookmarkState::new);
        item.addProperty("is_bookmarked", bookmarks.lists.values().stream().anyMatch(l -> l.items.contains("course/" + number)));
        return item;
    }

    private static JsonObject counts(int videos, int questions) {
        JsonObject o = new JsonObject();
        o.addProperty("videos", videos);
        o.addProperty("questions", questions);
        o.addProperty("topic_reviews", 0);
        return o;
    }

    private JsonArray catalogData() {
        return server.data("catalogs.json").getAsJsonArray("catalogs");
    }

    private JsonObject catalog(int id) {
        for (JsonElement c : catalogData()) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    /** The category with this id in a catalog's tree, or null. */
    private static JsonObject category(JsonObject parent, int id) {
        for (JsonElement c : parent.has("categories") ? parent.getAsJsonArray("categories") : new JsonArray()) {
            JsonObject category = c.getAsJsonObject();
            JsonObject found = category.get("id").getAsInt() == id ? category : category(category, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A catalog or category as the app stores it: its children with their order and whether they have children. */
    private static JsonObject node(JsonObject data, int order) {
        JsonObject o = new JsonObject();
        o.add("id", data.get("id"));
        o.add("title", data.get("title"));
        if (data.has("description")) {
            o.add("description", data.get("description"));
        }
        o.addProperty("order", order);
        JsonArray children = children(data);
        o.addProperty("hasChildren", children.size() > 0);
        o.add("categories", children);
        return o;
    }

    private static JsonArray children(JsonObject data) {
        JsonArray children = new JsonArray();
        if (data.has("categories")) {
            JsonArray categories = data.getAsJsonArray("categories");
            for (int i = 0; i < categories.size(); i++) {
                children.add(node(categories.get(i).getAsJsonObject(), i));
            }
        }
        return children;
    }

    /** GET institution/catalogs/structure: {catalogs: every catalog with its tree of categories}. */
    private Response structure(Request r) {
        JsonArray catalogs = new JsonArray();
        for (int i = 0; i < catalogData().size(); i++) {
            catalogs.add(node(catalogData().get(i).getAsJsonObject(), i));
        }
        JsonObject o = new JsonObject();
        o.add("catalogs", catalogs);
        return Response.json(200, o);
    }

    /** The catalog (and category, if asked for) of catalog_id and category_id; null if either is unknown. */
    private JsonObject[] selection(Request r) {
        JsonObject catalog = catalog(intParam(r, "catalog_id"));
        int categoryId = intParam(r, "category_id");
        JsonObject category = catalog == null || categoryId == 0 ? null : category(catalog, categoryId);
        return catalog == null || (categoryId != 0 && category == null) ? null : new JsonObject[] {catalog, category};
    }

    /** GET institution/catalogs/categories?catalog_id=[&category_id=]: {categories: the children of either}. */
    private Response categories(Request r) {
        JsonObject[] selection = selection(r);
        if (selection == null) {
            return notFound();
        }
        remember(r.account, selection);
        JsonObject o = new JsonObject();
        o.add("categories", children(selection[1] != null ? selection[1] : selection[0]));
        return Response.json(200, o);
    }

    private static void remember(Account a, JsonObject[] selection) {
        LastActivity last = a.state(LastActivity.class, LastActivity::new);
        last.catalogId = selection[0].get("id").getAsInt();
        last.categoryId = selection[1] == null ? 0 : selection[1].get("id").getAsInt();
    }

    /** The uids of the courses of a catalog or category and of the categories under it. */
    private static List<String> courseUids(JsonObject node) {
        List<String> uids = new ArrayList<>();
        if (node.has("courses")) {
            node.getAsJsonArray("courses").forEach(c -> uids.add(c.getAsString()));
        }
        if (node.has("categories")) {
            node.getAsJsonArray("categories").forEach(c -> uids.addAll(courseUids(c.getAsJsonObject())));
        }
        return uids;
    }

    /** {items: a page of the courses of the selection, metaDatas: the catalog and category}. */
    private JsonObject coursesOf(Account a, JsonObject[] selection, int page, int limit) {
        List<String> uids = courseUids(selection[1] != null ? selection[1] : selection[0]);
        int from = Math.min(uids.size(), page * limit);
        JsonObject metaDatas = new JsonObject();
        metaDatas.add("catalog", entry(selection[0]));
        if (selection[1] != null) {
            metaDatas.add("category", entry(selection[1]));
        }
        JsonObject o = new JsonObject();
        o.add("items", courseItems(a, uids.subList(from, Math.min(uids.size(), from + limit))));
        o.add("metaDatas", metaDatas);
        return o;
    }

    private static JsonObject entry(JsonObject node) {
        JsonObject o = new JsonObject();
        o.add("id", node.get("id"));
        o.add("title", node.get("title"));
        return o;
    }

    /** GET institution/catalogs/courses?catalog_id=[&category_id=]&page=&limit=. */
    private Response catalogCourses(Request r) {
        JsonObject[] selection = selection(r);
        if (selection == null) {
            return notFound();
        }
        remember(r.account, selection);
        int limit = intParam(r, "limit");
        return Response.json(200, coursesOf(r.account, selection, intParam(r, "page"), limit > 0 ? limit : 10));
    }

    /** GET institution/catalogs/last-activity: the courses of the category browsed last, else of the first catalog. */
    private Response lastActivity(Request r) {
        LastActivity last = r.account.state(LastActivity.class, LastActivity::new);
        JsonObject catalog = catalog(last.catalogId);
        if (catalog == null) {
            catalog = catalogData().get(0).getAsJsonObject();
        }
        JsonObject category = last.categoryId == 0 ? null : category(catalog, last.categoryId);
        return Response.json(200, coursesOf(r.account, new JsonObject[] {catalog, category}, 0, Integer.MAX_VALUE));
    }

    /** GET items?category_id=&progress=1: {items: the category's courses as course steps, with the user's progress}. */
    private Response categoryItems(Request r) {
        JsonObject category = null;
        for (JsonElement c : catalogData()) {
            category = category == null ? category(c.getAsJsonObject(), intParam(r, "category_id")) : category;
        }
        if (category == null) {
            return notFound();
        }
        JsonArray items = new JsonArray();
        for (String uid : courseUids(category)) {
            JsonObject course = content().course(uid.replaceAll("\\D+", ""));
            JsonObject content = new JsonObject();
            content.add("id", course.get("internalId"));
            content.add("uid", course.get("internalId"));
            content.add("title", course.get("title"));
            content.add("description", course.get("description"));
            JsonObject progress = ProgressEndpoints.progress(server, r.account, "course", uid);
            JsonObject stepProgress = new JsonObject();
            stepProgress.add("percentage", progress.get("total"));
            JsonObject step = new JsonObject();
            step.addProperty("type", 1);
            step.add("content", content);
            step.add("progress", stepProgress);
            items.add(step);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }
}
