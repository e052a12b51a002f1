/*
 * Part of the back-end stand-in (see BackendServer): the question banks of data/qbank.json, one for each top-level
 * phase of content.json (the qbank's id is the phase's, its title the phase's title), the qbank a user has chosen
 * (qbank/chosen), the tests a user makes of a qbank (qb-tests, or the web configurator's link), their attempts and
 * the list of previous tests, and the attempts at a learning path's question session or test (named by its title
 * or slug, as a step of learningpaths.json). The tests themselves are web pages, served here under
 * android/{version}/qbank/… with the session cookie. The licence is the server's: a user without subscription
 * (every user) gets only a qbank's free questions, and a qbank without free ones sends the configurator to the
 * pricing page.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class QbankEndpoints {

    /** The web pages' base path, as ApiUrls.getAndroidUrl builds it. */
    private static final String PAGES = "android/v2/qbank/";

    /** A test a user made of a qbank, with its attempts (newest last). */
    static final class Test {
        int id;
        int qbankId;
        int number;
        int questions;
        final List<Integer> attempts = new ArrayList<>();
    }

    /** One user's chosen qbank (0: none), tests, and attempts by question session. */
    static final class State {
        int chosen;
        final List<Test> tests = new ArrayList<>();
        final Map<String, Integer> sessionAttempts = new HashMap<>();
        /** The id of the last attempt at a question session or test, by its name. */
        final Map<String, Integer> lastSessionAttempt = new HashMap<>();
    }

    private final BackendServer server;

    QbankEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "qbanks", true, this::qbanks);
        server.route("GET", "qbank/chosen", true, this::chosen);
        server.route("PUT", "qbank/chosen", true, this::choose);
        server.route("POST", "qb-tests", true, this::createTest);
        server.route("GET", "qbanks/(\\d+)/tests", true, this::tests);
        server.route("GET", "qbank/configurator", true, this::configurator);
        server.route("GET", "qbank/configurator/test", true, this::configuratorTest);
        server.route("GET", "qbank/configurator-test/(\\d+)/create-attempt", true, this::createAttempt);
        server.route("GET", "qbank/configurator-test/([^/]+)/create-attempt", true, this::createSessionAttempt);
    }

    private static State state(Request r) {
        return r.account.state(State.class, State::new);
    }

    /** The id of the user's last attempt at the learning-path step of this name (0: none). */
    static int lastSessionAttempt(Accounts.Account a, String name) {
        return a.state(State.class, State::new).lastSessionAttempt.getOrDefault(name, 0);
    }

    /** The qbank of this id, or null. */
    private JsonObject qbank(int id) {
        for (JsonElement e : server.data("qbank.json").getAsJsonArray("qbanks")) {
            if (e.getAsJsonObject().get("phase").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String title(int id) {
        return server.accounts().content().phase(id).get("title").getAsString();
    }

    /** EP106 GET qbanks: {items: [{id, title}]}. */
    private Response qbanks(Request r) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data("qbank.json").getAsJsonArray("qbanks")) {
            int id = e.getAsJsonObject().get("phase").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("title", title(id));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** EP107 GET qbank/chosen: {id} of the chosen qbank; no id while none is chosen. */
    private Response chosen(Request r) {
        JsonObject o = new JsonObject();
        if (state(r).chosen != 0) {
            o.addProperty("id", state(r).chosen);
        }
        return Response.json(200, o);
    }

    /** EP108 PUT qbank/chosen {qbank_id}: an unknown qbank is refused. */
    private Response choose(Request r) {
        JsonElement id = r.json().get("qbank_id");
        if (id == null || !id.isJsonPrimitive() || qbank(id.getAsInt()) == null) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        state(r).chosen = id.getAsInt();
        return chosen(r);
    }

    /** A new test of a qbank, of as many of the asked questions as the user may have; null where none are free. */
    private Test newTest(Request r, int qbankId, int questionsCount) {
        int free = qbank(qbankId).get("freeQuestions").getAsInt();
        if (free == 0 || questionsCount <= 0) {
            return null;
        }
        Test t = new Test();
        t.id = nextId("test");
        t.qbankId = qbankId;
        t.questions = Math.min(questionsCount, free);
        for (Test other : state(r).tests) {
            if (other.qbankId == qbankId) {
                t.number++;
            }
        }
        t.number++;
        state(r).tests.add(t);
        return t;
    }

    /** EP109 POST qb-tests {qbank_id, questions_count, is_tutor_mode, is_time_mode}: {id} of the new test. */
    private Response createTest(Request r) {
        JsonObject body = r.json();
        JsonElement qbankId = body.get("qbank_id");
        if (qbankId == null || qbank(qbankId.getAsInt()) == null) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        Test t = newTest(r, qbankId.getAsInt(), body.has("questions_count") ? body.get("questions_count").getAsInt() : 0);
        if (t == null) {
            return Response.json(403, BackendServer.error("error", "subscription_required"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        return Response.json(200, o);
    }

    /** EP110 GET qbanks/{id}/tests?l=: the user's tests of that qbank, newest first, at most l. */
    private Response tests(Request r) {
        int qbankId = Integer.parseInt(r.path.group(1));
        int limit = r.query.containsKey("l") ? Integer.parseInt(r.query.get("l")) : Integer.MAX_VALUE;
        List<Test> tests = state(r).tests;
        JsonArray items = new JsonArray();
        for (int i = tests.size() - 1; i >= 0 && items.size() < limit; i--) {
            Test t = tests.get(i);
            if (t.qbankId == qbankId) {
                JsonObject item = new JsonObject();
                item.addProperty("id", t.id);
                item.addProperty("resultId", t.attempts.isEmpty() ? 0 : t.attempts.get(t.attempts.size() - 1));
                item.addProperty("title", title(qbankId) + " test " + t.number);
                // nothing is answered on the stand-in's test pages
                item.addProperty("percentage", 0);
                items.add(item);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** The configurator page of the chosen qbank: a link to a test of its free questions, else to the pricing. */
    private Response configurator(Request r) {
        int id = state(r).chosen;
        if (id == 0) {
            return Response.html(404, "<html><body><p>No question bank chosen.</p></body></html>");
        }
        int free = qbank(id).get("freeQuestions").getAsInt();
        String link = free == 0
                ? "<a href=\"" + server.baseUrl() + "pricing\">See the plans</a>"
                : "<a href=\"" + server.baseUrl() + PAGES + "configurator/test?questions_count=" + free + "\">Create test</a>";
        return Response.html(200, "<html><body><h3>" + title(id) + "</h3><p>" + free + " of "
                + qbank(id).get("questions").getAsInt() + " questions free</p><p>" + link + "</p></body></html>");
    }

    /** The configurator's link: a test of the chosen qbank, whose first attempt it opens. */
    private Response configuratorTest(Request r) {
        int id = state(r).chosen;
        Test t = id == 0 ? null : newTest(r, id, Integer.parseInt(r.query.getOrDefault("questions_count", "0")));
        if (t == null) {
            return Response.redirect(server.baseUrl() + "pricing");
        }
        return Response.redirect(server.baseUrl() + PAGES + "configurator-test/" + t.id + "/create-attempt");
    }

    /** A new attempt of one of the user's tests, and its page. */
    private Response createAttempt(Request r) {
        int testId = Integer.parseInt(r.path.group(1));
        for (Test t : state(r).tests) {
            if (t.id == testId) {
                t.attempts.add(nextId("attempt"));
                return Response.html(200, "<html><body><h3>" + title(t.qbankId) + " test " + t.number + "</h3><p>Attempt "
                        + t.attempts.size() + ": question 1 of " + t.questions + "</p></body></html>");
            }
        }
        return Response.html(404, "<html><body><p>No such test.</p></body></html>");
    }

    /**
     * A new attempt at the learning path's question session or test of this title or slug
     * (…/{title}/create-attempt?type=2), and its page; a premium path's session sends a user without subscription to
     * the pricing.
     */
    private Response createSessionAttempt(Request r) {
        String slug = r.path.group(1);
        for (JsonObject path : LearningPathEndpoints.categories(server)) {
            for (JsonElement e : path.getAsJsonArray("items")) {
                JsonObject step = e.getAsJsonObject();
                JsonObject content = step.getAsJsonObject("content");
                if (step.get("type").getAsInt() > 2 || !(content.get("name").getAsString().equals(slug)
                        || content.has("slug") && content.get("slug").getAsString().equals(slug))) {
                    continue;
                }
                if (path.get("premium").getAsBoolean()) {
                    return Response.redirect(server.baseUrl() + "pricing");
                }
                String name = content.get("name").getAsString();
                int attempt = state(r).sessionAttempts.merge(name, 1, Integer::sum);
                state(r).lastSessionAttempt.put(name, nextId("attempt"));
                JsonObject progress = step.getAsJsonObject("progress");
                int questions = progress.has("unansweredCount") ? progress.get("unansweredCount").getAsInt()
                        : progress.get("totalCount").getAsInt();
                return Response.html(200, "<html><body><h3>" + name + "</h3><p>Attempt " + attempt + ": question 1 of "
                        + questions + "</p></body></html>");
            }
        }
        return Response.html(404, "<html><body><p>No such question session.</p></body></html>");
    }

    private int nextId(String key) {
        JsonObject counters = server.data("qbank.json").getAsJsonObject("next");
        int id = counters.get(key).getAsInt();
        counters.addProperty(key, id + 1);
        return id;
    }
}
