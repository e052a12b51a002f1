/*
 * Part of the back-end stand-in (see BackendServer): the home screen's cards. The question of the day (EP50) is
 * picked by its date from data/home.json and answered on its own page (qotd/{date}, the url it carries); the
 * schedules card (EP49) lists the questions of the day this user answered, each with the share of all users'
 * answers to it that were right; the recommended lectures (EP46) are the lectures this user has not watched, those
 * of the courses they watched in first; continue watching (EP47) the lectures watched last (WatchProgress).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class HomeEndpoints {

    private static final String DATE = "(\\d{4}-\\d{2}-\\d{2})";
    /** Where the question of the day's page is served, under the path the app's own API calls take. */
    private static final String PAGE = "api/en/v2/android/qotd/";

    /** A user's answers to the questions of the day: the answer picked, by the date of the question. */
    static final class QotdAnswers {
        final Map<String, Integer> byDate = new LinkedHashMap<>();
    }

    private final BackendServer server;

    HomeEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "app/" + DATE + "/question-of-the-day\\.json", true, this::questionOfTheDay);
        server.route("GET", "qotd/" + DATE, true, r -> page(r, null));
        server.route("GET", "qotd/" + DATE + "/answer/(\\d+)", true, r -> page(r, Integer.parseInt(r.path.group(2))));
        server.route("GET", "app/study-shedules\\.json", true, this::schedules);
        server.route("GET", "recommended-lecture-by-activity\\.json", true, this::recommended);
        server.route("GET", "sc/content_activity/recentLectures", true, this::recentLectures);
    }

    /** The question of a date: the questions of home.json take turns, one a day. */
    private JsonObject question(String date) {
        JsonArray questions = server.data("home.json").getAsJsonArray("questionsOfTheDay");
        long day = LocalDate.parse(date).toEpochDay();
        return questions.get((int) Math.floorMod(day, (long) questions.size())).getAsJsonObject();
    }

    /** GET app/{yyyy-MM-dd}/question-of-the-day.json: its id ("qotd_" and the date), title and page. */
    private Response questionOfTheDay(Request r) {
        String date = r.path.group(1);
        JsonObject o = new JsonObject();
        o.addProperty("id", "qotd_" + date.replace("-", ""));
        o.addProperty("title", question(date).get("title").getAsString());
        o.addProperty("url", server.baseUrl() + PAGE + date);
        return Response.json(200, o);
    }

    /** The question's page; an answer (a link of the page) is kept once, and the page then shows the result. */
    private Response page(Request r, Integer pick) {
        String date = r.path.group(1);
        JsonObject q = question(date);
        JsonArray answers = q.getAsJsonArray("answers");
        Map<String, Integer> mine = r.account.state(QotdAnswers.class, QotdAnswers::new).byDate;
        if (pick != null && pick < answers.size()) {
            mine.putIfAbsent(date, pick);
        }
        StringBuilder page = new StringBuilder("<html><body><h3>").append(q.get("title").getAsString()).append("</h3>");
        Integer answered = mine.get(date);
        for (int i = 0; i < answers.size(); i++) {
            String text = answers.get(i).getAsString();
            if (answered == null) {
                page.append("<p><a href=\"").append(server.baseUrl()).append(PAGE).append(date).append("/answer/").append(i)
                        .append("\">").append(text).append("</a></p>");
            } else {
                page.append("<p>").append(text).append(i == q.get("correct").getAsInt() ? " (right)" : "")
                        .append(i == answered ? " (your answer)" : "").append("</p>");
            }
        }
        if (answered != null) {
            page.append("<p>").append(percentRight(date)).append("% of the answers were right.</p>");
        }
        return Response.html(200, page.append("</body></html>").toString());
    }

    /** The share of all users' answers to the question of this date that were right, in percent. */
    private int percentRight(String date) {
        int correct = question(date).get("correct").getAsInt();
        int all = 0;
        int right = 0;
        for (Account a : server.accounts().all()) {
            Integer pick = a.state(QotdAnswers.class, QotdAnswers::new).byDate.get(date);
            if (pick != null) {
                all++;
                right += pick == correct ? 1 : 0;
            }
        }
        return all == 0 ? 0 : Math.round(100f * right / all);
    }

    /** GET app/study-shedules.json: the questions of the day this user answered, the latest first. */
    private Response schedules(Request r) {
        List<String> dates = new ArrayList<>(r.account.state(QotdAnswers.class, QotdAnswers::new).byDate.keySet());
        JsonArray items = new JsonArray();
        for (int i = dates.size() - 1; i >= 0; i--) {
            String date = dates.get(i);
            JsonObject q = question(date);
            JsonObject item = new JsonObject();
            item.addProperty("id", q.get("id").getAsInt());
            item.addProperty("resultId", Integer.parseInt(date.replace("-", "")));
            item.addProperty("title", q.get("title").getAsString());
            item.addProperty("percentage", percentRight(date));
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** A lecture as the home cards list it; it opens its course by the course's normalized title. */
    private JsonObject lectureItem(JsonObject lecture, JsonObject course) {
        String uid = lecture.get("uid").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("id", Integer.parseInt(uid.replaceAll("\\D+", "")));
        item.addProperty("type", "lecture");
        item.addProperty("title", lecture.get("title").getAsString());
        item.addProperty("normalizedTitle", course.get("normalizedTitle").getAsString());
        item.addProperty("duration", lecture.get("duration").getAsInt());
        item.addProperty("state", lecture.get("state").getAsString());
        return item;
    }

    /** GET recommended-lecture-by-activity.json: unwatched lectures, the courses watched in first. */
    private Response recommended(Request r) {
        WatchProgress progress = WatchProgress.of(r.account);
        List<JsonObject> courses = new ArrayList<>();
        for (String uid : progress.watched()) {
            JsonObject course = server.accounts().content().courseOfLecture(uid);
            if (course != null && !courses.contains(course)) {
                courses.add(0, course);
            }
        }
        for (JsonObject course : server.accounts().content().courses()) {
            if (!courses.contains(course)) {
                courses.add(course);
            }
        }
        JsonArray lectures = new JsonArray();
        for (JsonObject course : courses) {
            for (JsonElement e : course.getAsJsonArray("lectures")) {
                if (progress.second(e.getAsJsonObject().get("uid").getAsString()) == 0) {
                    lectures.add(lectureItem(e.getAsJsonObject(), course));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("lectures", lectures);
        return Response.json(200, o);
    }

    /** GET sc/content_activity/recentLectures: the lectures watched, the last one first, with where it stopped. */
    private Response recentLectures(Request r) {
        WatchProgress progress = WatchProgress.of(r.account);
        List<String> watched = new ArrayList<>();
        progress.watched().forEach(uid -> watched.add(0, uid));
        JsonArray items = new JsonArray();
        for (String uid : watched) {
            JsonObject lecture = server.accounts().content().lecture(uid);
            if (lecture == null) {
                continue;
            }
            JsonObject item = lectureItem(lecture, server.accounts().content().courseOfLecture(uid));
            JsonObject details = new JsonObject();
            details.addProperty("duration", lecture.get("duration").getAsInt());
            item.add("details", details);
            JsonObject visited = new JsonObject();
            visited.addProperty("resume_second", progress.second(uid));
            item.add("visited", visited);
            items.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }
}
