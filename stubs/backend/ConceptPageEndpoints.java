/*
 * Part of the back-end stand-in (see BackendServer): the concept pages of data/concepts.json. A catalog (of type 3,
 * concept pages) holds categories, a category holds sub-categories or articles; an article opens in the app's web
 * view by its id.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class ConceptPageEndpoints {

    private final BackendServer server;

    ConceptPageEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "catalogs", true, this::catalogs);
        server.route("GET", "sc/concept_page/categories/(\\d+)", true, this::category);
    }

    /** GET catalogs?type=: {items: [{id, name, title, catalog, categories: [{id, title}], items: []}]}. */
    private Response catalogs(Request r) {
        JsonArray items = new JsonArray();
        for (JsonElement e : server.data("concepts.json").getAsJsonArray("catalogs")) {
            JsonObject catalog = e.getAsJsonObject();
            if (catalog.get("type").getAsString().equals(r.query.get("type"))) {
                items.add(page(catalog.get("id").getAsInt(), catalog.get("name"), catalog, catalog));
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        return Response.json(200, o);
    }

    /** GET sc/concept_page/categories/{categoryId}?catalog_id=: the category with its sub-categories and articles. */
    private Response category(Request r) {
        for (JsonElement e : server.data("concepts.json").getAsJsonArray("catalogs")) {
            JsonObject catalog = e.getAsJsonObject();
            if (catalog.get("id").getAsString().equals(r.query.get("catalog_id"))) {
                JsonObject category = find(catalog.getAsJsonArray("categories"), Integer.parseInt(r.path.group(1)));
                if (category != null) {
                    return Response.json(200, page(category.get("id").getAsInt(), category.get("title"), catalog, category));
                }
            }
        }
        return Response.json(404, BackendServer.error("status", "NOT_FOUND"));
    }

    private static JsonObject find(JsonArray categories, int id) {
        for (JsonElement e : categories) {
            JsonObject category = e.getAsJsonObject();
            JsonObject found = category.get("id").getAsInt() == id ? category
                    : category.has("categories") ? find(category.getAsJsonArray("categories"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A catalog or category in the form of the app's ConceptPages: what it holds, one level down. */
    private JsonObject page(int id, JsonElement title, JsonObject catalog, JsonObject holder) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", title);
        o.add("title", title);
        JsonObject catalogRef = new JsonObject();
        catalogRef.add("id", catalog.get("id"));
        catalogRef.add("name", catalog.get("name"));
        o.add("catalog", catalogRef);
        JsonArray categories = new JsonArray();
        if (holder.has("categories")) {
            for (JsonElement e : holder.getAsJsonArray("categories")) {
                JsonObject category = new JsonObject();
                category.add("id", e.getAsJsonObject().get("id"));
                category.add("title", e.getAsJsonObject().get("title"));
                categories.add(category);
            }
        }
        o.add("categories", categories);
        JsonArray items = new JsonArray();
        if (holder.has("articles")) {
            for (JsonElement articleId : holder.getAsJsonArray("articles")) {
                for (JsonElement e : server.data("concepts.json").getAsJsonArray("articles")) {
                    JsonObject article = e.getAsJsonObject();
                    if (article.get("id").equals(articleId)) {
                        JsonObject content = new JsonObject();
                        content.add("article_id", articleId);
                        content.add("title", article.get("title"));
                        content.add("description", article.get("description"));
                        JsonObject item = new JsonObject();
                        item.add("id", articleId);
                        item.addProperty("category_id", id);
                        item.addProperty("catalog", catalog.get("id").getAsString());
                        item.add("content", content);
                        items.add(item);
                    }
                }
            }
        }
        o.add("items", items);
        return o;
    }
}
