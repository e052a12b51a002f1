/*
 * Part of the back-end stand-in (see BackendServer): the search of the search screen. It searches the courses and
 * lectures of content.json, the questions of quiz.json and the concept-page articles of concepts.json: a hit holds
 * every word of the query in its title (or a course's or article's description), case aside. Pages are counted by
 * their first hit (f) and size (s). Courses and lectures are marked bookmarked from the user's bookmark lists,
 * questions carry the user's last answer. Each first page asked for keeps its query among the user's recent
 * searches, which the suggestions offer first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class SearchEndpoints {

    private static final int RECENT_SEARCHES = 10;

    private final BackendServer server;

    SearchEndpoints(BackendServer server) {
        this.server = server;
    }

    /** One user's recent queries, the newest first. */
    static final class SearchState {
        final List<String> recent = new ArrayList<>();
    }

    void register() {
        server.route("GET", "search-gw/search/selvivo_com/(course|lecture|question|article)", true, this::search);
        server.route("GET", "search-gw/suggest/selvivo_com", true, this::suggest);
    }

    private static SearchState state(Account a) {
        return a.state(SearchState.class, SearchState::new);
    }

    /** GET search-gw/search/selvivo_com/{type}?q=&f=&s=: {result: {total, hits: [{id, item}]}}. */
    private Response search(Request r) {
        String query = r.query.getOrDefault("q", "").trim();
        int from = Math.max(0, number(r.query.get("f"), 0));
        int size = Math.max(0, number(r.query.get("s"), 10));
        if (query.isEmpty()) {
            return Response.json(400, BackendServer.error("error", "query_missing"));
        }
        if (from == 0) {
            List<String> recent = state(r.account).recent;
            recent.removeIf(query::equalsIgnoreCase);
            recent.add(0, query);
            if (recent.size() > RECENT_SEARCHES) {
                recent.remove(RECENT_SEARCHES);
            }
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject hit : hits(r.account, r.path.group(1))) {
            if (matches(hit.getAsJsonObject("item"), query)) {
                hits.add(hit);
            }
        }
        JsonArray page = new JsonArray();
        hits.stream().skip(from).limit(size).forEach(page::add);
        JsonObject result = new JsonObject();
        result.addProperty("total", hits.size());
        result.add("hits", page);
        JsonObject o = new JsonObject();
        o.add("result", result);
        return Response.json(200, o);
    }

    /** GET search-gw/suggest/selvivo_com?q=&s=: the user's recent queries, then titles, that begin with q. */
    private Response suggest(Request r) {
        String prefix = r.query.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        int size = number(r.query.get("s"), 10);
        Set<String> found = new LinkedHashSet<>();
        for (String query : state(r.account).recent) {
            if (query.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                found.add(query);
            }
        }
        for (String type : new String[]{"course", "lecture", "article"}) {
            for (JsonObject hit : hits(r.account, type)) {
                String title = hit.getAsJsonObject("item").get("title").getAsString();
                if (title.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                    found.add(title);
                }
            }
        }
        JsonArray suggestions = new JsonArray();
        found.stream().limit(size).forEach(suggestions::add);
        JsonObject o = new JsonObject();
        o.add("suggestions", suggestions);
        return Response.json(200, o);
    }

    private static boolean matches(JsonObject item, String query) {
        String text = (item.get("title").getAsString() + " "
                + (item.has("subtitle") ? item.get("subtitle").getAsString() : "")).toLowerCase(Locale.ROOT);
        for (String word : query.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Everything of one type that can be found, as hits in the order of the data files. */
    private List<JsonObject> hits(Account a, String type) {
        List<JsonObject> hits = new ArrayList<>();
        Content content = server.accounts().content();
        if (type.equals("question")) {
            QuizEndpoints.QuizState quiz = a.state(QuizEndpoints.QuizState.class, QuizEndpoints.QuizState::new);
            for (JsonElement e : server.data("quiz.json").getAsJsonArray("questions")) {
                JsonObject question = e.getAsJsonObject();
                int id = question.get("id").getAsInt();
                JsonObject lecture = content.lecture(question.get("lecture").getAsString());
                JsonObject item = item(question.get("title"));
                // type 2: a question of a lecture to be bought
                item.addProperty("type", lecture != null && "f".equals(lecture.get("state").getAsString()) ? 1 : 2);
                QuizEndpoints.Card card = quiz.cards.get(id);
                item.addProperty("status", card == null ? 0 : card.correct ? 1 : 2);
                hits.add(hit(String.valueOf(id), item));
            }
        } else if (type.equals("article")) {
            for (JsonElement e : server.data("concepts.json").getAsJsonArray("articles")) {
                JsonObject article = e.getAsJsonObject();
                JsonObject item = item(article.get("title"));
                item.add("subtitle", article.get("description"));
                hits.add(hit(article.get("id").getAsString(), item));
            }
        } else {
            for (JsonObject course : content.courses()) {
                JsonArray lectures = course.getAsJsonArray("lectures");
                String courseId = course.get("uid").getAsString();
                if (type.equals("course")) {
                    JsonObject item = item(course.get("title"));
                    item.add("subtitle", course.get("description"));
                    item.add("normalizedTitle", course.get("normalizedTitle"));
                    item.add("totalDuration", course.get("duration"));
                    item.addProperty("itemCount", lectures.size());
                    item.addProperty("bookmarked", bookmarked(a, "course/" + courseId.substring(2)));
                    hits.add(hit(courseId, item));
                    continue;
                }
                for (JsonElement l : lectures) {
                    JsonObject lecture = l.getAsJsonObject();
                    String id = lecture.get("uid").getAsString().substring(2);
                    JsonObject item = item(lecture.get("title"));
                    item.add("normalizedTitle", lecture.get("normalizedTitle"));
                    item.add("duration", lecture.get("duration"));
                    item.addProperty("bookmarked", bookmarked(a, "lecture/" + id));
                    hits.add(hit(id, item));
                }
            }
        }
        return hits;
    }

    private static boolean bookmarked(Account a, String key) {
        return a.state(BookmarkEndpoints.BookmarkState.class, BookmarkEndpoints.BookmarkState::new).lists.values()
                .stream().anyMatch(list -> list.items.contains(key));
    }

    private static JsonObject item(JsonElement title) {
        JsonObject item = new JsonObject();
        item.add("title", title);
        return item;
    }

    private static JsonObject hit(String id, JsonObject item) {
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.add("item", item);
        return hit;
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
