/*
 * Part of the back-end stand-in (see BackendServer): quiz questions, the user's spaced-repetition deck, its
 * charts and the exams. Questions come from stubs/backend/data/quiz.json, each belonging to a lecture of
 * content.json; only the questions of free lectures ("f") are served, those of lectures to be bought are counted
 * in an overview's "all" but not in its "…Available" counts. The user's answers, removed cards, one-time tokens
 * and exam results are per-user state: a card is wrong (state 0) or correct (1) after its last answer, open (-1)
 * before; a correct answer raises its confidence level, which sets when the card is due again (level 0 at once,
 * level n after 2^(n-1) days).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class QuizEndpoints {

    static final long DAY = 24 * 60 * 60 * 1000L;
    private static final int MAX_LEVEL = 5;

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();

    QuizEndpoints(BackendServer server) {
        this.server = server;
    }

    /** One user's deck, answers, tokens and exam results. */
    static final class QuizState {
        final Map<Integer, Card> cards = new HashMap<>();
        final Set<Integer> removed = new HashSet<>();
        /** Every answer given: its time and whether it was right. */
        final List<long[]> history = new ArrayList<>();
        final Set<String> tokens = new HashSet<>();
        /** Learning-path exam results by exam id: {percentage}. */
        final Map<Integer, Integer> examPercentages = new HashMap<>();
    }

    static final class Card {
        boolean correct;
        int level;
        long answeredAt;

        long dueAt() {
            return answeredAt + (level == 0 ? 0 : (1L << (level - 1)) * DAY);
        }
    }

    void register() {
        String overview = "quiz/spaced-repetition/overview/([\\w-]+)/(\\d+)\\.json";
        server.route("GET", overview, true, this::overview);
        server.route("PUT", overview, true, this::restart);
        server.route("GET", "quiz/spaced-repetition/questions/([\\w-]+)/(\\d+)/status/(\\w+)\\.json", true, this::questions);
        server.route("GET", "quiz/question/(\\d+)\\.json", true, this::question);
        server.route("POST", "questions/save-answers\\.json", true, r -> Response.json(200, save(r.account, r.json())));
        server.route("POST", "exam/([\\w-]+)/save-answers\\.json", true, r -> Response.json(200, save(r.account, r.json())));
        server.route("GET", "course/questions/([\\w-]+)\\.json", true, this::courseExamQuestions);
        server.route("GET", "sc/exam/state/(\\d+)", true, this::examState);
        server.route("GET", "sc/exam/questions/(\\d+)", true, this::examQuestions);
        server.route("POST", "lp/exam/(\\d+)/save-answers\\.json", true, this::saveExam);
        server.route("POST", "auth/token/one-time", true, this::oneTimeToken);
        server.route("POST", "quiz/spaced-repetition", true, this::resetDeck);
        server.route("DELETE", "sc/spaced_repetition/question", true, this::removeCard);
        server.route("GET", "gw/spaced-repetition/(trend|current|correct-answers)", true, this::chart);
    }

    private static QuizState state(Account a) {
        return a.state(QuizState.class, QuizState::new);
    }

    private JsonArray allQuestions() {
        return server.data("quiz.json").getAsJsonArray("questions");
    }

    /** Lecture uid → its course's uid and its purchasable state, from content.json. */
    private Map<String, String[]> lectures() {
        Map<String, String[]> lectures = new HashMap<>();
        for (JsonObject course : server.accounts().content().courses()) {
            for (JsonElement l : course.getAsJsonArray("lectures")) {
                JsonObject lecture = l.getAsJsonObject();
                lectures.put(lecture.get("uid").getAsString(),
                        new String[]{course.get("uid").getAsString(), lecture.get("state").getAsString()});
            }
        }
        return lectures;
    }

    private boolean free(JsonObject question) {
        String[] lecture = lectures().get(question.get("lecture").getAsString());
        return lecture != null && "f".equals(lecture[1]);
    }

    /** The courses of a phase and of the phases under it. */
    private Set<String> phaseCourses(String phase) {
        Set<String> courses = new HashSet<>();
        JsonObject map = server.data("quiz.json").getAsJsonObject("phaseCourses");
        if (map.has(phase)) {
            map.getAsJsonArray(phase).forEach(c -> courses.add(c.getAsString()));
        }
        return courses;
    }

    /** The questions of a scope that the user has not removed from the deck; search matches q in the title. */
    private List<JsonObject> scope(Account a, String scope, String id, String query) {
        Map<String, String[]> lectures = lectures();
        Set<String> courses = "phase".equals(scope) ? phaseCourses(id) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : allQuestions()) {
            JsonObject q = e.getAsJsonObject();
            String lecture = q.get("lecture").getAsString();
            String course = lectures.containsKey(lecture) ? lectures.get(lecture)[0] : "";
            boolean in;
            switch (scope) {
                case "lecture": in = lecture.equals("l_" + id); break;
                case "course": in = course.equals("c_" + id); break;
                case "phase": in = courses.contains(course); break;
                case "search": in = query != null && q.get("title").getAsString().toLowerCase(Locale.ROOT)
                        .contains(query.toLowerCase(Locale.ROOT)); break;
                default: in = true;
            }
            if (in && !state(a).removed.contains(q.get("id").getAsInt())) {
                found.add(q);
            }
        }
        return found;
    }

    private static int answerState(QuizState s, JsonObject q) {
        Card card = s.cards.get(q.get("id").getAsInt());
        return card == null ? -1 : card.correct ? 1 : 0;
    }

    /** GET overview/{scope}/{id}.json (search: ?q=): how many questions, answered right and wrong. */
    private Response overview(Request r) {
        return Response.json(200, overviewOf(r.account, scope(r.account, r.path.group(1), r.path.group(2), r.query.get("q"))));
    }

    private JsonObject overviewOf(Account a, List<JsonObject> questions) {
        int[] all = new int[2], correct = new int[2], wrong = new int[2];
        for (JsonObject q : questions) {
            int state = answerState(state(a), q);
            for (int i = 0; i < (free(q) ? 2 : 1); i++) {
                all[i]++;
                correct[i] += state == 1 ? 1 : 0;
                wrong[i] += state == 0 ? 1 : 0;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("all", all[0]);
        o.addProperty("correct", correct[0]);
        o.addProperty("wrong", wrong[0]);
        o.addProperty("allAvailable", all[1]);
        o.addProperty("correctAvailable", correct[1]);
        o.addProperty("wrongAvailable", wrong[1]);
        return o;
    }

    /** PUT overview/{scope}/{id}.json: forgets the answers to the scope's questions. */
    private Response restart(Request r) {
        List<JsonObject> questions = scope(r.account, r.path.group(1), r.path.group(2), null);
        questions.forEach(q -> state(r.account).cards.remove(q.get("id").getAsInt()));
        return Response.json(200, overviewOf(r.account, questions));
    }

    /** GET questions/{scope}/{id}/status/{all|open|due|memorized}.json: the free questions in that state. */
    private Response questions(Request r) {
        String status = r.path.group(3);
        JsonArray items = new JsonArray();
        for (JsonObject q : scope(r.account, r.path.group(1), r.path.group(2), r.query.get("q"))) {
            int state = answerState(state(r.account), q);
            boolean wanted = status.equals("all") || status.equals("open") && state == -1
                    || (status.equals("due") || status.equals("wrong")) && state == 0
                    || (status.equals("memorized") || status.equals("correct")) && state == 1;
            if (wanted && free(q)) {
                items.add(toJson(r.account, q, items.size() + 1));
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    private JsonObject toJson(Account a, JsonObject q, int orderNumber) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.get("id").getAsInt());
        o.addProperty("title", q.get("title").getAsString());
        o.addProperty("type", q.get("type").getAsString());
        o.addProperty("lectureId", Integer.parseInt(q.get("lecture").getAsString().replaceAll("\\D+", "")));
        o.addProperty("orderNumber", orderNumber);
        o.addProperty("userAnswerState", answerState(state(a), q));
        o.add("answers", q.get("answers").deepCopy());
        return o;
    }

    private JsonObject find(int id) {
        for (JsonElement e : allQuestions()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** GET quiz/question/{id}.json: one free question. */
    private Response question(Request r) {
        JsonObject q = find(Integer.parseInt(r.path.group(1)));
        if (q == null || !free(q)) {
            return Response.json(q == null ? 404 : 403, BackendServer.error("status", q == null ? "NOT_FOUND" : "LOCKED"));
        }
        return Response.json(200, toJson(r.account, q, 1));
    }

    /**
     * Saves answers ({questions: [{questionId, answers, confidenceLevel, time}]}) to free questions: right when
     * the chosen answers are exactly the correct ones. Each entry tells the card's new confidence level and how
     * its correct and wrong counts changed.
     */
    private JsonObject save(Account a, JsonObject body) {
        QuizState s = state(a);
        JsonArray entries = new JsonArray();
        JsonArray records = body.has("questions") ? body.getAsJsonArray("questions") : new JsonArray();
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            JsonObject q = find(record.get("questionId").getAsInt());
            if (q == null || !free(q)) {
                continue;
            }
            Set<Integer> chosen = new HashSet<>(), right = new HashSet<>();
            record.getAsJsonArray("answers").forEach(id -> chosen.add(id.getAsInt()));
            q.getAsJsonArray("answers").forEach(x -> {
                if (x.getAsJsonObject().get("correct").getAsBoolean()) {
                    right.add(x.getAsJsonObject().get("id").getAsInt());
                }
            });
            boolean correct = chosen.equals(right);
            Card card = s.cards.computeIfAbsent(q.get("id").getAsInt(), id -> new Card());
            int before = card.answeredAt == 0 ? -1 : card.correct ? 1 : 0;
            int confidence = record.has("confidenceLevel") ? record.get("confidenceLevel").getAsInt() : 0;
            card.level = correct ? Math.min(MAX_LEVEL, (before == 1 ? card.level : 0) + Math.max(1, confidence)) : 0;
            card.correct = correct;
            card.answeredAt = System.currentTimeMillis();
            s.history.add(new long[]{card.answeredAt, correct ? 1 : 0});
            JsonObject progress = new JsonObject();
            progress.addProperty("correct", (correct ? 1 : 0) - (before == 1 ? 1 : 0));
            progress.addProperty("wrong", (correct ? 0 : 1) - (before == 0 ? 1 : 0));
            JsonObject entry = new JsonObject();
            entry.addProperty("confidenceLevel", card.level);
            entry.add("progress", progress);
            entries.add(entry);
        }
        JsonObject data = new JsonObject();
        data.add("entries", entries);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject questionsData(JsonArray questions) {
        JsonObject data = new JsonObject();
        data.add("questions", questions);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    /** The free questions of a course's lectures: its final exam. */
    private List<JsonObject> courseExam(Account a, JsonObject course) {
        List<JsonObject> questions = new ArrayList<>();
        for (JsonObject q : scope(a, "course", course.get("uid").getAsString().replaceAll("\\D+", ""), null)) {
            if (free(q)) {
                questions.add(q);
            }
        }
        return questions;
    }

    /** GET course/questions/{normalizedTitle}.json: the course's final exam questions. */
    private Response courseExamQuestions(Request r) {
        JsonObject course = server.accounts().content().course(r.path.group(1));
        if (course == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        JsonArray questions = new JsonArray();
        courseExam(r.account, course).forEach(q -> questions.add(toJson(r.account, q, questions.size() + 1)));
        return Response.json(200, questionsData(questions));
    }

    /**
     * The user's state of a course's final exam, as the course record carries it: not completed until every
     * exam question is answered, then completed or failed by the share answered right.
     */
    static void applyExamState(BackendServer server, Account a, JsonObject course) {
        if (!course.has("exam")) {
            return;
        }
        QuizEndpoints quiz = new QuizEndpoints(server);
        JsonObject exam = course.getAsJsonObject("exam");
        quiz.grade(a, quiz.courseExam(a, course), exam);
    }

    /** Fills state and percentage from the answers to these questions. */
    private void grade(Account a, List<JsonObject> questions, JsonObject exam) {
        int answered = 0, correct = 0;
        for (JsonObject q : questions) {
            int state = answerState(state(a), q);
            answered += state == -1 ? 0 : 1;
            correct += state == 1 ? 1 : 0;
        }
        boolean done = !questions.isEmpty() && answered == questions.size();
        int percentage = questions.isEmpty() ? 0 : correct * 100 / questions.size();
        exam.addProperty("state", !done ? "non_completed"
                : percentage >= exam.get("percentageThreshold").getAsInt() ? "completed" : "failed");
        exam.addProperty("percentage", done ? percentage : 0);
    }

    /**
     * A learning path's final exam as a step of its list (items?category_id=): its question count and, once the user
     * has taken it, the result (available), with the share answered right and whether it passed.
     */
    static JsonObject examProgress(BackendServer server, Account a, int id) {
        QuizEndpoints quiz = new QuizEndpoints(server);
        JsonObject exam = quiz.lpExam(String.valueOf(id));
        JsonObject progress = new JsonObject();
        int total = exam == null ? 0 : quiz.lpExamQuestions(exam).size();
        Integer percentage = exam == null ? null : state(a).examPercentages.get(id);
        progress.addProperty("totalCount", total);
        progress.addProperty("isAvailable", percentage != null);
        progress.addProperty("isPassed", percentage != null && percentage >= exam.get("percentageThreshold").getAsInt());
        progress.addProperty("score", percentage == null ? 0 : percentage);
        progress.addProperty("correctCount", percentage == null ? 0 : percentage * total / 100);
        return progress;
    }

    private JsonObject lpExam(String id) {
        for (JsonElement e : server.data("quiz.json").getAsJsonArray("exams")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> lpExamQuestions(JsonObject exam) {
        Set<String> lectures = new HashSet<>();
        exam.getAsJsonArray("lectures").forEach(l -> lectures.add(l.getAsString()));
        List<JsonObject> questions = new ArrayList<>();
        for (JsonElement e : allQuestions()) {
            JsonObject q = e.getAsJsonObject();
            if (lectures.contains(q.get("lecture").getAsString()) && free(q)) {
                questions.add(q);
            }
        }
        return questions;
    }

    /** GET sc/exam/state/{id}: {exam: {state, percentage, percentageThreshold}} of a learning-path exam. */
    private Response examState(Request r) {
        JsonObject exam = lpExam(r.path.group(1));
        if (exam == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        Integer percentage = state(r.account).examPercentages.get(exam.get("id").getAsInt());
        int threshold = exam.get("percentageThreshold").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("state", percentage == null ? "non_completed" : percentage >= threshold ? "completed" : "failed");
        o.addProperty("percentage", percentage == null ? 0 : percentage);
        o.addProperty("percentageThreshold", threshold);
        JsonObject wrapper = new JsonObject();
        wrapper.add("exam", o);
        return Response.json(200, wrapper);
    }

    /** GET sc/exam/questions/{id}: {data: {questions}} of a learning-path exam. */
    private Response examQuestions(Request r) {
        JsonObject exam = lpExam(r.path.group(1));
        if (exam == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        JsonArray questions = new JsonArray();
        lpExamQuestions(exam).forEach(q -> questions.add(toJson(r.account, q, questions.size() + 1)));
        return Response.json(200, questionsData(questions));
    }

    /** POST lp/exam/{id}/save-answers.json: grades the whole exam by the answers sent. */
    private Response saveExam(Request r) {
        JsonObject exam = lpExam(r.path.group(1));
        if (exam == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        List<JsonObject> questions = lpExamQuestions(exam);
        JsonObject result = save(r.account, r.json());
        JsonObject graded = new JsonObject();
        graded.add("percentageThreshold", exam.get("percentageThreshold"));
        grade(r.account, questions, graded);
        state(r.account).examPercentages.put(exam.get("id").getAsInt(), graded.get("percentage").getAsInt());
        result.add("exam", graded);
        return Response.json(200, result);
    }

    /** POST auth/token/one-time ({grant_type: "session"}): a token that one reset or removal spends. */
    private Response oneTimeToken(Request r) {
        JsonObject body = r.json();
        if (!body.has("grant_type") || !"session".equals(body.get("grant_type").getAsString())) {
            return Response.json(400, BackendServer.error("error", "unsupported_grant_type"));
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        state(r.account).tokens.add(token);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        return Response.json(200, o);
    }

    private static boolean spend(Account a, String token) {
        return token != null && state(a).tokens.remove(token);
    }

    /** POST quiz/spaced-repetition?action=reset&user=me ({access_token}): empties the deck. */
    private Response resetDeck(Request r) {
        JsonObject body = r.json();
        if (!"reset".equals(r.query.get("action"))) {
            return Response.json(400, BackendServer.error("error", "unknown_action"));
        }
        if (!spend(r.account, body.has("access_token") ? body.get("access_token").getAsString() : null)) {
            return Response.json(403, BackendServer.error("error", "invalid_token"));
        }
        QuizState s = state(r.account);
        s.cards.clear();
        s.removed.clear();
        s.history.clear();
        return Response.json(200, BackendServer.statusOk());
    }

    /** DELETE sc/spaced_repetition/question?question_id= (X-Auth: Bearer token): takes a card out of the deck. */
    private Response removeCard(Request r) {
        String auth = r.header("X-Auth");
        if (auth == null || !auth.startsWith("Bearer ") || !spend(r.account, auth.substring(7))) {
            return Response.json(403, BackendServer.error("error", "invalid_token"));
        }
        JsonObject q = r.query.containsKey("question_id") ? find(Integer.parseInt(r.query.get("question_id"))) : null;
        if (q == null) {
            return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
        }
        state(r.account).removed.add(q.get("id").getAsInt());
        state(r.account).cards.remove(q.get("id").getAsInt());
        return Response.json(200, BackendServer.statusOk());
    }

    /** GET gw/spaced-repetition/{trend|current|correct-answers}[?topic_id=]: the deck's charts. */
    private Response chart(Request r) {
        String topic = r.query.get("topic_id");
        List<JsonObject> questions = scope(r.account, topic == null ? "spaced-repetition" : "phase", topic, null);
        QuizState s = state(r.account);
        List<Card> cards = new ArrayList<>();
        questions.forEach(q -> {
            if (s.cards.containsKey(q.get("id").getAsInt())) {
                cards.add(s.cards.get(q.get("id").getAsInt()));
            }
        });
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        switch (r.path.group(1)) {
            case "trend": {
                JsonArray points = new JsonArray();
                for (int days = 6; days >= 0; days--) {
                    long from = now - (days + 1) * DAY, to = now - days * DAY;
                    int given = 0, right = 0;
                    for (long[] answer : s.history) {
                        if (answer[0] > from && answer[0] <= to) {
                            given++;
                            right += (int) answer[1];
                        }
                    }
                    JsonObject point = new JsonObject();
                    point.addProperty("value", given == 0 ? 0f : right * 100f / given);
                    point.addProperty("days", days);
                    points.add(point);
                }
                o.add("points", points);
                break;
            }
            case "current": {
                int due = 0, overdue = 0, later = 0, correct = 0;
                for (Card c : cards) {
                    long dueAt = c.dueAt();
                    overdue += dueAt <= now - DAY ? 1 : 0;
                    due += dueAt <= now && dueAt > now - DAY ? 1 : 0;
                    later += dueAt > now ? 1 : 0;
                    correct += c.correct ? 1 : 0;
                }
                o.addProperty("due", due);
                o.addProperty("overdue", overdue);
                o.addProperty("later", later);
                o.addProperty("answeredCount", cards.size());
                o.addProperty("correctCount", correct);
                o.addProperty("totalCount", questions.size());
                o.addProperty("percentage", questions.isEmpty() ? 0 : correct * 100 / questions.size());
                o.add("items", new JsonArray());
                break;
            }
            default: {
                JsonObject total = new JsonObject();
                total.addProperty("count", cards.size());
                JsonArray answers = new JsonArray();
                for (int level = 1; level <= MAX_LEVEL; level++) {
                    int count = 0;
                    for (Card c : cards) {
                        count += c.correct && c.level == level ? 1 : 0;
                    }
                    JsonObject answer = new JsonObject();
                    answer.addProperty("value", count);
                    answers.add(answer);
                }
                o.add("total", total);
                o.add("answers", answers);
            }
        }
        return Response.json(200, o);
    }
}
