/*
 * Part of the back-end stand-in (see BackendServer): a user's learning progress of courses and lectures, computed
 * from what the user did: the seconds watched of each lecture (WatchProgress, written by the player) and the quiz
 * questions answered (QuizEndpoints' state, over the questions of quiz.json). A lecture counts as watched once 90%
 * of it was played; a course's video percent is the mean of its lectures'.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class ProgressEndpoints {

    private static final int WATCHED_PERCENT = 90;

    private final BackendServer server;

    ProgressEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "progress/trinity/(course|lecture)s", true, this::trinity);
        server.route("GET", "progress/course/(c_\\d+)", true, this::course);
    }

    /** GET progress/trinity/{courses|lectures}?&courses[]=12&…: {progress: {id as asked: Progress}}. */
    private Response trinity(Request r) {
        String type = r.path.group(1);
        JsonObject progress = new JsonObject();
        for (String id : r.queryValues(type + "s[]")) {
            JsonObject p = progress(server, r.account, type, id);
            if (p != null) {
                progress.add(id, p);
            }
        }
        JsonObject o = new JsonObject();
        // none known: an empty list, as the app's listeners take only an object as progress
        o.add("progress", progress.size() == 0 ? new JsonArray() : progress);
        return Response.json(200, o);
    }

    /** GET progress/course/{uid} (the course screen's): that course's Progress itself. */
    private Response course(Request r) {
        JsonObject p = progress(server, r.account, "course", r.path.group(1));
        return p == null ? Response.json(404, BackendServer.error("error", "not_found")) : Response.json(200, p);
    }

    /** The progress of a course ("12" or "c_12") or lecture ("101" or "l_101") in the form of the app's Progress; null if unknown. */
    static JsonObject progress(BackendServer server, Account a, String type, String id) {
        String digits = id.replaceAll("\\D+", "");
        Content content = server.accounts().content();
        List<JsonObject> lectures = new ArrayList<>();
        if (type.equals("course")) {
            JsonObject course = content.course(digits);
            if (course == null) {
                return null;
            }
            course.getAsJsonArray("lectures").forEach(l -> lectures.add(l.getAsJsonObject()));
        } else {
            JsonObject lecture = content.lecture(digits);
            if (lecture == null) {
                return null;
            }
            lectures.add(lecture);
        }
        WatchProgress watch = WatchProgress.of(a);
        int percentSum = 0;
        int watched = 0;
        List<String> uids = new ArrayList<>();
        for (JsonObject lecture : lectures) {
            String uid = lecture.get("uid").getAsString();
            uids.add(uid);
            int duration = Math.max(1, lecture.get("duration").getAsInt());
            int percent = Math.min(100, watch.second(uid) * 100 / duration);
            percentSum += percent;
            watched += percent >= WATCHED_PERCENT ? 1 : 0;
        }
        QuizEndpoints.QuizState quiz = a.state(QuizEndpoints.QuizState.class, QuizEndpoints.QuizState::new);
        int questions = 0;
        int answered = 0;
        int correct = 0;
        for (JsonElement e : server.data("quiz.json").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (uids.contains(q.get("lecture").getAsString())) {
                questions++;
                QuizEndpoints.Card card = quiz.cards.get(q.get("id").getAsInt());
                answered += card != null ? 1 : 0;
                correct += card != null && card.correct ? 1 : 0;
            }
        }
        JsonObject video = new JsonObject();
        video.addProperty("percent", lectures.isEmpty() ? 0 : percentSum / lectures.size());
        JsonObject questionProgress = new JsonObject();
        questionProgress.addProperty("all", questions);
        questionProgress.addProperty("correct", correct);
        questionProgress.addProperty("wrong", answered - correct);
        JsonObject reviews = new JsonObject();
        reviews.addProperty("all", 0);
        reviews.addProperty("percent", 0);
        JsonObject p = new JsonObject();
        p.add("video", video);
        p.add("questions", questionProgress);
        p.add("reviews", reviews);
        // the total counts the correct answers only
        JsonObject finish = new JsonObject();
        finish.addProperty("correct_only", true);
        p.add("finishDefinition", finish);
        int parts = lectures.size() + questions;
        p.addProperty("total", parts == 0 ? 0 : (watched + correct) * 100 / parts);
        p.addProperty("lecturesCount", lectures.size());
        p.addProperty("finishedCount", watched);
        p.addProperty("videosCount", lectures.size());
        p.addProperty("watchedCount", watched);
        p.addProperty("questionsCount", questions);
        p.addProperty("answersCount", answered);
        p.addProperty("correctAnswersCount", correct);
        return p;
    }
}
