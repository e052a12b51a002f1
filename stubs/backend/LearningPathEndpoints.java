/*
 * Part of the back-end stand-in (see BackendServer): the learning paths of data/learningpaths.json, catalogs
 * whose categories (the paths) hold their steps.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LearningPathEndpoints {

    private final BackendServer server;

    LearningPathEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
    }

    /** A copy of the learning-path category with this id, with the id of its catalog, or null. */
    static JsonObject category(BackendServer server, int id) {
        for (JsonElement catalog : server.data("learningpaths.json").getAsJsonArray("catalogs")) {
            for (JsonElement category : catalog.getAsJsonObject().getAsJsonArray("categories")) {
                if (category.getAsJsonObject().get("id").getAsInt() == id) {
                    JsonObject copy = category.getAsJsonObject().deepCopy();
                    copy.add("catalogId", catalog.getAsJsonObject().get("id"));
                    return copy;
                }
            }
        }
        return null;
    }
}
