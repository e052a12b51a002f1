/*
 * Part of the back-end stand-in (see BackendServer): the study planner. Each user's assignments come from
 * data/assignments.json (set by a teacher, with due dates and start days counted from today) and from what the
 * user self-assigns (courses and lectures of content.json, learning-path categories of learningpaths.json).
 * The list, its filters and sorting, the workload chart and the overdue summary are computed from them; only
 * self-assignments can be moved or removed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import backend.Accounts.Account;
import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class AssignmentEndpoints {

    /** Statuses by urgency, the order of sort "status". */
    private static final List<String> STATUS_ORDER =
            List.of("overdue", "not-on-track", "in-progress", "not-attempted", "completed");
    /** Seconds a question takes, for the workload of question-based assignments. */
    private static final int SECONDS_PER_QUESTION = 30;

    private final BackendServer server;

    AssignmentEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "user-assignments/me", true, this::list);
        server.route("GET", "gw/workload/user-view", true, this::workload);
        server.route("GET", "sc/study_planner/assignmentsSummary", true, this::summary);
        server.route("POST", "assignments/(\\d+)", true, this::assign);
        server.route("PUT", "assignments/(\\d+)", true, this::updateDueDate);
        server.route("DELETE", "assignments/(\\d+)", true, this::deactivateCategory);
        server.route("POST", "user-assignment/delete", true, this::remove);
        server.route("GET", "assignment/content/(course|lecture)/(\\d+)", true, this::contentAssignment);
        server.route("GET", "course/properties/(\\d+)", true, this::courseProperties);
        server.route("GET", "user-assignments/(\\d+)", true, this::examLobby);
    }

    /** One assignment of a user: the content, who set it, since and until when, and how far the user got. */
    static final class Assignment {
        int id;
        int userAssignmentId;
        String type;
        int contentId;
        int assignerId;
        boolean mandatory;
        LocalDate assignedOn;
        LocalDate dueOn;
        int percentage;
        /** The progress the data file gives; what the user watched (WatchProgress) may raise it. */
        int basePercentage;
        JsonObject extra = new JsonObject();

        boolean selfAssigned(Account a) {
            return assignerId == a.id;
        }
    }

    /** A user's assignments, made from the data file on first use. */
    static final class State {
        final List<Assignment> assignments = new ArrayList<>();
    }

    private JsonObject data() {
        return server.data("assignments.json");
    }

    /** The user's assignments, their progress brought up to what the user has watched. */
    State state(Account a) {
        State state = a.state(State.class, () -> {
            State s = new State();
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            for (JsonElement e : data().getAsJsonArray("assignments")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsInt() != a.id) {
                    continue;
                }
                Assignment x = new Assignment();
                x.id = o.get("id").getAsInt();
                x.userAssignmentId = o.get("userAssignmentId").getAsInt();
                JsonObject content = o.getAsJsonObject("content");
                x.type = content.get("type").getAsString();
                x.contentId = content.get("id").getAsInt();
                x.extra = content;
                x.assignerId = o.get("assigner").getAsInt();
                x.mandatory = o.has("mandatory") && o.get("mandatory").getAsBoolean();
                x.assignedOn = today.minusDays(o.get("assignedDaysAgo").getAsInt());
                x.dueOn = o.has("dueInDays") ? today.plusDays(o.get("dueInDays").getAsInt()) : null;
                x.basePercentage = o.get("progress").getAsInt();
                s.assignments.add(x);
            }
            return s;
        });
        for (Assignment x : state.assignments) {
            x.percentage = Math.max(x.basePercentage, watchedShare(a, content(x.type, x.contentId), x.type));
        }
        return state;
    }

    /** The share (0-100) of a course's or lecture's video seconds that the user has played. */
    private static int watchedShare(Account a, JsonObject content, String type) {
        if (content == null || !(type.equals("course") || type.equals("basic_course") || type.equals("lecture"))) {
            return 0;
        }
        List<JsonObject> lectures = new ArrayList<>();
        if (content.has("lectures")) {
            content.getAsJsonArray("lectures").forEach(l -> lectures.add(l.getAsJsonObject()));
        } else {
            lectures.add(content);
        }
        int total = 0;
        int watched = 0;
        for (JsonObject l : lectures) {
            int duration = l.get("duration").getAsInt();
            total += duration;
            watched += Math.min(duration, WatchProgress.of(a).second(l.get("uid").getAsString()));
        }
        return total == 0 ? 0 : watched * 100 / total;
    }

    private int nextId(String key) {
        JsonObject counters = data().getAsJsonObject("next");
        int id = counters.get(key).getAsInt();
        counters.addProperty(key, id + 1);
        return id;
    }

    // ---- what an assignment is ----

    /** The course, lecture or category assigned, as content.json or learningpaths.json hold it; null if unknown. */
    private JsonObject content(String type, int id) {
        switch (type) {
            case "course":
            case "basic_course":
                return server.accounts().content().course(String.valueOf(id));
            case "lecture":
                return server.accounts().content().lecture("l_" + id);
            case "catalog_category":
                return LearningPathEndpoints.category(server, id);
            default:
                return null;
        }
    }

    /** Seconds of video the content holds. */
    private int duration(Assignment x) {
        JsonObject c = content(x.type, x.contentId);
        return c != null && c.has("duration") ? c.get("duration").getAsInt() : 0;
    }

    private int videosCount(Assignment x) {
        JsonObject c = content(x.type, x.contentId);
        if (c == null) {
            return 0;
        }
        return c.has("lectures") ? c.getAsJsonArray("lectures").size() : x.type.equals("lecture") ? 1 : 0;
    }

    private int questionsCount(Assignment x) {
        return x.extra.has("questions_count") ? x.extra.get("questions_count").getAsInt() : 0;
    }

    private String title(Assignment x) {
        JsonObject c = content(x.type, x.contentId);
        return c != null && c.has("title") ? c.get("title").getAsString() : x.extra.get("title").getAsString();
    }

    /**
     * completed at 100 %; overdue once the due day has passed; not-attempted at 0 %; not-on-track when less is
     * done than the share of the time gone by; in-progress otherwise.
     */
    static String status(Assignment x, LocalDate today) {
        if (x.percentage >= 100) {
            return "completed";
        }
        if (x.dueOn != null && x.dueOn.isBefore(today)) {
            return "overdue";
        }
        if (x.percentage == 0) {
            return "not-attempted";
        }
        if (x.dueOn != null) {
            long total = Math.max(1, ChronoUnit.DAYS.between(x.assignedOn, x.dueOn));
            long gone = ChronoUnit.DAYS.between(x.assignedOn, today);
            if (x.percentage * total < gone * 100) {
                return "not-on-track";
            }
        }
        return "in-progress";
    }

    private static String dueDate(LocalDate day) {
        return day == null ? null
                : day.atTime(23, 59).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
    }

    private JsonObject person(int id, Account a) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        if (id == a.id) {
            p.addProperty("firstName", a.firstName);
            p.addProperty("lastName", a.lastName);
            return p;
        }
        JsonObject teacher = data().getAsJsonObject("assigners").getAsJsonObject(String.valueOf(id));
        p.add("firstName", teacher.get("firstName"));
        p.add("lastName", teacher.get("lastName"));
        return p;
    }

    /** An entry of the assignments list (AssignmentsResponse.Item). */
    private JsonObject item(Assignment x, Account a, LocalDate today) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(x.id));
        o.addProperty("userAssignmentId", x.userAssignmentId);
        o.addProperty("title", title(x));
        o.addProperty("dueDate", dueDate(x.dueOn));
        o.addProperty("isMandatory", x.mandatory);
        o.addProperty("duration", duration(x));
        o.addProperty("videosCount", videosCount(x));
        o.add("assigner", person(x.assignerId, a));
        JsonObject progress = new JsonObject();
        progress.addProperty("percentage", x.percentage);
        progress.addProperty("status", status(x, today));
        o.add("progress", progress);
        if (x.extra.has("exam")) {
            o.add("exam", x.extra.get("exam"));
        }
        JsonObject content = x.extra.deepCopy();
        content.remove("exam");
        content.remove("lobby");
        content.addProperty("id", x.contentId);
        content.addProperty("type", x.type);
        content.addProperty("title", title(x));
        JsonObject c = content(x.type, x.contentId);
        if (c != null && c.has("normalizedTitle")) {
            content.add("normalizedTitle", c.get("normalizedTitle"));
        }
        JsonArray contents = new JsonArray();
        contents.add(content);
        o.add("content", contents);
        return o;
    }

    private static boolean typeMatches(Assignment x, Account a, String type) {
        return type == null || type.isEmpty()
                || type.equals("self-assigned") == x.selfAssigned(a);
    }

    // ---- EP71: the list ----

    /**
     * GET user-assignments/me?sort_by=&page=&limit=[&sort=][&type=][&status=][&sort_order=]. The app sends its
     * sort as "sort" after an empty sort_by; either is read.
     */
    private Response list(Request r) {
        Account a = r.account;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String type = r.query.get("type");
        String status = r.query.get("status");
        List<Assignment> matching = new ArrayList<>();
        int selfCount = 0;
        for (Assignment x : state(a).assignments) {
            selfCount += x.selfAssigned(a) ? 1 : 0;
            String s = status(x, today);
            boolean statusMatches = status == null || status.isEmpty() || status.equals(s)
                    || (status.equals("active") && !s.equals("completed"));
            if (statusMatches && typeMatches(x, a, type)) {
                matching.add(x);
            }
        }
        String sort = r.query.getOrDefault("sort", r.query.getOrDefault("sort_by", ""));
        Comparator<Assignment> byDue = Comparator.comparing(x -> x.dueOn, Comparator.nullsLast(Comparator.naturalOrder()));
        Comparator<Assignment> order = sort.equals("status")
                ? Comparator.<Assignment>comparingInt(x -> STATUS_ORDER.indexOf(status(x, today))).thenComparing(byDue)
                : byDue;
        if ("desc".equals(r.query.get("sort_order"))) {
            order = order.reversed();
        }
        matching.sort(order.thenComparingInt(x -> x.id));
        int page = Math.max(1, intParam(r.query, "page", 1));
        int limit = Math.max(1, intParam(r.query, "limit", 10));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(matching.size(), page * limit); i++) {
            items.add(item(matching.get(i), a, today));
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("assignmentsCount", state(a).assignments.size());
        meta.addProperty("selfAssignmentsCount", selfCount);
        JsonObject body = new JsonObject();
        body.add("items", items);
        body.add("meta", meta);
        return Response.json(200, body);
    }

    private static int intParam(Map<String, String> query, String key, int fallback) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- EP72/EP73: workload and overdue summary ----

    /** The user's today: time_offset is minutes behind UTC (UTC+2 sends -120). */
    private static LocalDate today(Request r) {
        int offset = intParam(r.query, "time_offset", 0);
        return LocalDate.now(ZoneId.ofOffset("UTC", ZoneOffset.ofTotalSeconds(-offset * 60)));
    }

    /**
     * GET gw/workload/user-view?time_offset=&task_type=(1 self-assigned, 2 assigned, 3 all)[&end_day=N]: for
     * each day from today (0) to end_day (else the last due day, at least a week), the minutes of video and
     * the questions that the open assignments ask for that day, their rest spread evenly up to the due day;
     * what is overdue falls on today.
     */
    private Response workload(Request r) {
        Account a = r.account;
        LocalDate today = today(r);
        int taskType = intParam(r.query, "task_type", 3);
        List<Assignment> open = new ArrayList<>();
        int lastDay = 7;
        for (Assignment x : state(a).assignments) {
            boolean typeMatches = taskType == 3 || (taskType == 1) == x.selfAssigned(a);
            if (typeMatches && x.percentage < 100 && x.dueOn != null) {
                open.add(x);
                lastDay = (int) Math.max(lastDay, ChronoUnit.DAYS.between(today, x.dueOn));
            }
        }
        int endDay = r.query.containsKey("end_day") ? intParam(r.query, "end_day", lastDay) : lastDay;
        float[] minutes = new float[endDay + 1];
        float[] questions = new float[endDay + 1];
        for (Assignment x : open) {
            int days = (int) Math.max(1, ChronoUnit.DAYS.between(today, x.dueOn) + 1);
            double rest = (100 - x.percentage) / 100.0;
            for (int d = 0; d < Math.min(days, endDay + 1); d++) {
                minutes[d] += (float) (rest * duration(x) / 60.0 / days);
                questions[d] += (float) (rest * questionsCount(x) / days);
            }
        }
        JsonArray items = new JsonArray();
        for (int d = 0; d <= endDay; d++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", d);
            day.addProperty("matchScore", Math.round(questions[d]));
            day.addProperty("minutes", Math.round(minutes[d]));
            items.add(day);
        }
        JsonObject body = new JsonObject();
        body.add("items", items);
        return Response.json(200, body);
    }

    /**
     * GET sc/study_planner/assignmentsSummary?status=overdue: the ids of the overdue assignments, those
     * measured in questions apart from those measured in minutes of video; a kind with none is left out.
     */
    private Response summary(Request r) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        String wanted = r.query.getOrDefault("status", "overdue");
        JsonArray questions = new JsonArray();
        JsonArray minutes = new JsonArray();
        for (Assignment x : state(r.account).assignments) {
            if (status(x, today).equals(wanted)) {
                (questionsCount(x) > 0 ? questions : minutes).add(x.id);
            }
        }
        JsonObject body = new JsonObject();
        if (questions.size() > 0) {
            body.add("questionAssignments", ids(questions));
        }
        if (minutes.size() > 0) {
            body.add("minuteAssignments", ids(minutes));
        }
        return Response.json(200, body);
    }

    private static JsonObject ids(JsonArray ids) {
        JsonObject o = new JsonObject();
        o.add("ids", ids);
        return o;
    }

    // ---- EP74/EP76: self-assign; EP77: move the due date; EP65/EP75: remove ----

    private Assignment own(Account a, String type, int contentId) {
        for (Assignment x : state(a).assignments) {
            if (x.selfAssigned(a) && x.type.equals(type) && x.contentId == contentId) {
                return x;
            }
        }
        return null;
    }

    /**
     * POST assignments/{contentId} {content_type, student_and_group_ids:"u_{uid}", course_id?, target_date?}:
     * the user assigns a course or lecture (EP76) or activates a learning-path category (EP74) for
     * themselves. Doing it again keeps the one assignment and sets the new due date.
     */
    private Response assign(Request r) {
        Account a = r.account;
        JsonObject body = r.json();
        if (!("u_" + a.id).equals(string(body, "student_and_group_ids"))) {
            return Response.json(403, BackendServer.error("error", "not_allowed"));
        }
        String type = string(body, "content_type");
        int contentId = Integer.parseInt(r.path.group(1));
        if (type == null || content(type, contentId) == null) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        Assignment x = own(a, type, contentId);
        if (x == null) {
            x = new Assignment();
            x.id = nextId("assignment");
            x.userAssignmentId = nextId("userAssignment");
            x.type = type;
            x.contentId = contentId;
            x.assignerId = a.id;
            x.assignedOn = LocalDate.now(ZoneOffset.UTC);
            x.extra = new JsonObject();
            if (type.equals("catalog_category")) {
                x.extra.add("catalog_id", LearningPathEndpoints.category(server, contentId).get("catalogId"));
            }
            state(a).assignments.add(x);
        }
        String target = string(body, "target_date");
        if (target != null) {
            x.dueOn = day(target);
        }
        return Response.json(200, item(x, a, LocalDate.now(ZoneOffset.UTC)));
    }

    /** The day of a due date as the app sends it (yyyy-MM-dd'T'HH:mm:ss+hhmm, in the user's zone). */
    private static LocalDate day(String dueDate) {
        return LocalDate.parse(dueDate.substring(0, 10));
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** PUT assignments/{id} {data:{dueDate}}: moves (or, with null, drops) the due date of a self-assignment. */
    private Response updateDueDate(Request r) {
        Account a = r.account;
        int id = Integer.parseInt(r.path.group(1));
        for (Assignment x : state(a).assignments) {
            if (x.id != id) {
                continue;
            }
            if (!x.selfAssigned(a)) {
                return Response.json(403, BackendServer.error("error", "not_allowed"));
            }
            JsonObject data = r.json().getAsJsonObject("data");
            String due = data == null ? null : string(data, "dueDate");
            x.dueOn = due == null ? null : day(due);
            return Response.json(200, item(x, a, LocalDate.now(ZoneOffset.UTC)));
        }
        return Response.json(404, BackendServer.error("error", "not_found"));
    }

    /** DELETE assignments/{categoryId}: deactivates the user's own activation of a learning-path category. */
    private Response deactivateCategory(Request r) {
        Assignment x = own(r.account, "catalog_category", Integer.parseInt(r.path.group(1)));
        if (x == null) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        state(r.account).assignments.remove(x);
        return Response.json(200, BackendServer.statusOk());
    }

    /** POST user-assignment/delete {id: userAssignmentId}: removes a self-assignment; a teacher's stays. */
    private Response remove(Request r) {
        Account a = r.account;
        JsonElement id = r.json().get("id");
        for (Assignment x : state(a).assignments) {
            if (id != null && x.userAssignmentId == id.getAsInt()) {
                if (!x.selfAssigned(a)) {
                    return Response.json(403, BackendServer.error("error", "not_allowed"));
                }
                state(a).assignments.remove(x);
                return Response.json(200, BackendServer.statusOk());
            }
        }
        return Response.json(404, BackendServer.error("error", "not_found"));
    }

    // ---- EP78/EP79: a course's or lecture's assignment; EP40: course properties ----

    /**
     * GET assignment/content/{course|lecture}/{uid}: the user's assignment of that content (the self-assignment
     * first), or hasAssignment false.
     */
    private Response contentAssignment(Request r) {
        Account a = r.account;
        String type = r.path.group(1);
        int id = Integer.parseInt(r.path.group(2));
        Assignment found = own(a, type, id);
        for (Assignment x : state(a).assignments) {
            if (found == null && x.type.equals(type) && x.contentId == id) {
                found = x;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("course_id", id);
        o.addProperty("hasAssignment", found != null);
        o.addProperty("canAssignToOthers", false);
        if (found != null) {
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            o.addProperty("id", found.id);
            o.addProperty("userAssignmentId", found.userAssignmentId);
            o.addProperty("status", status(found, today));
            o.addProperty("title", title(found));
            o.addProperty("dueDate", dueDate(found.dueOn));
            o.addProperty("selfAssigned", found.selfAssigned(a));
        }
        return Response.json(200, o);
    }

    /**
     * GET course/properties/{courseUid}: what the due-date screen's daily estimate needs: the seconds of video,
     * the questions (30 s each when counted) and the share already done.
     */
    private Response courseProperties(Request r) {
        JsonObject course = server.accounts().content().course(r.path.group(1));
        if (course == null) {
            return Response.json(404, BackendServer.error("error", "not_found"));
        }
        int seconds = 0;
        int questions = 0;
        for (JsonElement l : course.getAsJsonArray("lectures")) {
            JsonObject lecture = l.getAsJsonObject();
            seconds += lecture.get("duration").getAsInt();
            questions += lecture.has("questionsCount") ? lecture.get("questionsCount").getAsInt() : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Integer.parseInt(r.path.group(1)));
        o.addProperty("calculateWithQuestions", questions > 0);
        o.addProperty("contentProgress", watchedShare(r.account, course, "course"));
        o.addProperty("lecturesDuration", seconds);
        o.addProperty("questionsCount", questions);
        return Response.json(200, o);
    }

    // ---- the exam lobby ----

    /**
     * GET user-assignments/{userAssignmentId}: an exam or test assignment as its lobby shows it; open from its
     * assignment to its due day while attempts are left.
     */
    private Response examLobby(Request r) {
        Account a = r.account;
        int id = Integer.parseInt(r.path.group(1));
        for (Assignment x : state(a).assignments) {
            if (x.userAssignmentId != id || !x.extra.has("lobby")) {
                continue;
            }
            JsonObject o = x.extra.getAsJsonObject("lobby").deepCopy();
            int attempts = x.extra.get("test_allowed_attempts_count").getAsInt() - x.extra.get("test_attempts_count").getAsInt();
            o.addProperty("title", title(x));
            o.addProperty("type", x.type);
            o.addProperty("status", status(x, LocalDate.now(ZoneOffset.UTC)));
            o.addProperty("due_date", dueDate(x.dueOn));
            o.addProperty("start_date", dueDate(x.assignedOn.minusDays(1)));
            o.addProperty("end_date", dueDate(x.dueOn));
            o.addProperty("questions_count", questionsCount(x));
            o.addProperty("available_attempts", Math.max(0, attempts));
            o.addProperty("can_resume", false);
            o.addProperty("last_attempt_id", 0);
            o.addProperty("is_single_attempt", x.extra.get("is_single_attempt").getAsBoolean());
            JsonObject assigner = person(x.assignerId, a);
            o.addProperty("assigner_name", assigner.get("firstName").getAsString() + " " + assigner.get("lastName").getAsString());
            o.addProperty("action", attempts > 0 ? "start" : "disabled");
            return Response.json(200, o);
        }
        return Response.json(404, BackendServer.error("error", "not_found"));
    }
}
