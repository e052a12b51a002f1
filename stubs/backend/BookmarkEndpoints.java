/*
 * Part of the back-end stand-in (see BackendServer): the user's bookmark lists and the courses and lectures of
 * content.json put on them. Lists, their titles and items are per-user state; an item is a course (by the number
 * of its uid, e.g. 12 for "c_12") or a lecture (101 for "l_101"), answered in the form of the app's Item, with
 * "lists" naming the lists that hold it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class BookmarkEndpoints {

    private final BackendServer server;

    BookmarkEndpoints(BackendServer server) {
        this.server = server;
    }

    /** One user's lists by id, in the order made. */
    static final class BookmarkState {
        final Map<Integer, BookmarkList> lists = new LinkedHashMap<>();
        int nextId = 1;
    }

    static final class BookmarkList {
        final int id;
        String title;
        /** Items as "course/12" or "lecture/101", in the order added. */
        final List<String> items = new ArrayList<>();

        BookmarkList(int id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    void register() {
        server.route("GET", "bookmark/lists", true, this::lists);
        server.route("POST", "bookmark/lists/0", true, this::create);
        server.route("GET", "bookmark/lists/(\\d+)", true, this::list);
        server.route("PUT", "bookmark/lists/(\\d+)", true, this::rename);
        server.route("DELETE", "bookmark/lists/(\\d+)", true, this::delete);
        server.route("POST", "bookmarked/(course|lecture)s/(\\d+)/(\\d+)", true, r -> item(r, true));
        server.route("DELETE", "bookmarked/(course|lecture)s/(\\d+)/(\\d+)", true, r -> item(r, false));
        server.route("GET", "bookmarked/(course|lecture)s", true, this::bookmarked);
    }

    private static BookmarkState state(Account a) {
        return a.state(BookmarkState.class, BookmarkState::new);
    }

    private static Response notFound() {
        return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
    }

    private static JsonObject summary(BookmarkList list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", list.id);
        o.addProperty("title", list.title);
        o.addProperty("itemsCount", list.items.size());
        return o;
    }

    private static String title(Request r) {
        JsonObject body = r.json();
        String title = body.has("title") && !body.get("title").isJsonNull() ? body.get("title").getAsString().trim() : "";
        return title.isEmpty() ? null : title;
    }

    /** GET bookmark/lists: {items: [{id, title}]}. */
    private Response lists(Request r) {
        JsonArray items = new JsonArray();
        state(r.account).lists.values().forEach(list -> items.add(summary(list)));
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** POST bookmark/lists/0 {title}: a new, empty list. */
    private Response create(Request r) {
        String title = title(r);
        if (title == null) {
            return Response.json(400, BackendServer.error("error", "title_required"));
        }
        BookmarkState s = state(r.account);
        BookmarkList list = new BookmarkList(s.nextId++, title);
        s.lists.put(list.id, list);
        return Response.json(200, summary(list));
    }

    private BookmarkList find(Request r, int group) {
        return state(r.account).lists.get(Integer.parseInt(r.path.group(group)));
    }

    /** GET bookmark/lists/{id}: the list with its courses and lectures as items. */
    private Response list(Request r) {
        BookmarkList list = find(r, 1);
        if (list == null) {
            return notFound();
        }
        JsonObject o = summary(list);
        JsonArray courses = new JsonArray(), lectures = new JsonArray();
        for (String key : list.items) {
            JsonObject item = item(r.account, key);
            if (item != null) {
                (key.startsWith("course/") ? courses : lectures).add(item);
            }
        }
        o.add("courses", courses);
        o.add("lectures", lectures);
        return Response.json(200, o);
    }

    /** PUT bookmark/lists/{id} {title}. */
    private Response rename(Request r) {
        BookmarkList list = find(r, 1);
        String title = title(r);
        if (list == null || title == null) {
            return list == null ? notFound() : Response.json(400, BackendServer.error("error", "title_required"));
        }
        list.title = title;
        return Response.json(200, summary(list));
    }

    /** DELETE bookmark/lists/{id}: answers the list as it was. */
    private Response delete(Request r) {
        BookmarkList list = state(r.account).lists.remove(Integer.parseInt(r.path.group(1)));
        return list == null ? notFound() : Response.json(200, summary(list));
    }

    /** POST puts, DELETE takes bookmarked/{courses|lectures}/{itemId}/{listId} on or off the list. */
    private Response item(Request r, boolean add) {
        BookmarkList list = find(r, 3);
        String key = r.path.group(1) + "/" + r.path.group(2);
        if (list == null || item(r.account, key) == null) {
            return notFound();
        }
        list.items.remove(key);
        if (add) {
            list.items.add(key);
        }
        return Response.json(200, summary(list));
    }

    /** GET bookmarked/{courses|lectures}: every course or lecture on any list, once. */
    private Response bookmarked(Request r) {
        JsonArray items = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (BookmarkList list : state(r.account).lists.values()) {
            for (String key : list.items) {
                if (key.startsWith(r.path.group(1) + "/") && !seen.contains(key)) {
                    seen.add(key);
                    JsonObject item = item(r.account, key);
                    if (item != null) {
                        items.add(item);
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** The course or lecture of content.json that "course/12" or "lecture/101" names, as an Item; null if none. */
    private JsonObject item(Account a, String key) {
        String[] parts = key.split("/");
        for (JsonObject course : server.accounts().content().courses()) {
            if (parts[0].equals("course") && course.get("uid").getAsString().equals("c_" + parts[1])) {
                return toItem(a, key, course, "course", course.get("purchasableState"));
            }
            for (JsonElement e : course.getAsJsonArray("lectures")) {
                JsonObject lecture = e.getAsJsonObject();
                if (parts[0].equals("lecture") && lecture.get("uid").getAsString().equals("l_" + parts[1])) {
                    return toItem(a, key, lecture, "lecture", lecture.get("state"));
                }
            }
        }
        return null;
    }

    private static JsonObject toItem(Account a, String key, JsonObject content, String type, JsonElement state) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(key.split("/")[1]));
        o.addProperty("type", type);
        o.add("title", content.get("title"));
        o.add("normalizedTitle", content.get("normalizedTitle"));
        o.add("duration", content.get("duration"));
        o.add("state", state);
        JsonArray lists = new JsonArray();
        state(a).lists.values().forEach(list -> {
            if (list.items.contains(key)) {
                lists.add(list.id);
            }
        });
        o.addProperty("is_bookmarked", lists.size() > 0);
        o.add("lists", lists);
        return o;
    }
}
