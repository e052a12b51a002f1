/*
 * Part of the back-end stand-in (see BackendServer): the content read from stubs/backend/data/content.json.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Content {

    /** Curriculum phases (the "topics" a user picks) by id, each with the phase it sits under, if any. */
    private final Map<Integer, JsonObject> phases = new HashMap<>();
    private final Map<Integer, JsonObject> parentPhases = new HashMap<>();
    private final List<JsonObject> topPhases = new ArrayList<>();
    /** Courses by their normalized title and by the digits of their uid (the app asks by either). */
    private final Map<String, JsonObject> courses = new HashMap<>();
    private final List<JsonObject> courseList = new ArrayList<>();
    /** Lectures by their uid ("l_101") and the course each belongs to. */
    private final Map<String, JsonObject> lectures = new HashMap<>();
    private final Map<String, JsonObject> lectureCourses = new HashMap<>();
    private final JsonObject subscriptionConfiguration;

    Content(JsonObject data) {
        for (JsonElement phase : data.getAsJsonArray("phases")) {
            addPhase(phase.getAsJsonObject(), null);
            topPhases.add(phase.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            courses.put(course.get("normalizedTitle").getAsString(), course);
            courses.put(course.get("uid").getAsString().replaceAll("\\D+", ""), course);
            courseList.add(course);
            for (JsonElement lecture : course.getAsJsonArray("lectures")) {
                String uid = lecture.getAsJsonObject().get("uid").getAsString();
                lectures.put(uid, lecture.getAsJsonObject());
                lectureCourses.put(uid, course);
            }
        }
        subscriptionConfiguration = data.getAsJsonObject("subscriptionConfiguration");
    }

    private void addPhase(JsonObject phase, JsonObject parent) {
        int id = phase.get("id").getAsInt();
        phases.put(id, phase);
        if (parent != null) {
            parentPhases.put(id, parent);
        }
        if (phase.has("subPhases")) {
            for (JsonElement child : phase.getAsJsonArray("subPhases")) {
                addPhase(child.getAsJsonObject(), phase);
            }
        }
    }

    JsonObject phase(int id) {
        return phases.get(id);
    }

    /** The phase a sub-phase sits under; a top-level phase is its own main topic. */
    JsonObject mainPhase(int id) {
        return parentPhases.getOrDefault(id, phases.get(id));
    }

    /** The top-level phases, in the order of the data file, each with its sub-phases (not copies: read only). */
    List<JsonObject> topPhases() {
        return topPhases;
    }

    /** The uids of the courses of a phase and of the phases under it, in the order of the data file. */
    List<String> phaseCourses(int id) {
        List<String> uids = new ArrayList<>();
        JsonObject phase = phases.get(id);
        if (phase != null && phase.has("courses")) {
            phase.getAsJsonArray("courses").forEach(c -> uids.add(c.getAsString()));
        }
        if (phase != null && phase.has("subPhases")) {
            phase.getAsJsonArray("subPhases").forEach(p -> uids.addAll(phaseCourses(p.getAsJsonObject().get("id").getAsInt())));
        }
        return uids;
    }

    /** A copy of the course with this normalized title or uid number, or null. */
    JsonObject course(String key) {
        JsonObject course = courses.get(key);
        return course == null ? null : course.deepCopy();
    }

    /** Every course once, in the order of the data file (not copies: read only). */
    List<JsonObject> courses() {
        return courseList;
    }

    /** A copy of the lecture with this uid ("l_101" or "101"), or null. */
    JsonObject lecture(String uid) {
        JsonObject lecture = lectures.get(uid.startsWith("l_") ? uid : "l_" + uid);
        return lecture == null ? null : lecture.deepCopy();
    }

    /** The course a lecture ("l_101" or "101") belongs to (not a copy), or null. */
    JsonObject courseOfLecture(String uid) {
        return lectureCourses.get(uid.startsWith("l_") ? uid : "l_" + uid);
    }

    /** The store product ids and their mapping, as configured for the subscription screens. */
    JsonObject subscriptionConfiguration() {
        return subscriptionConfiguration.deepCopy();
    }
}
