/*
 * Part of the back-end stand-in (see BackendServer): the book matcher. Its books and which lectures each book's
 * pages treat come from data/bookmatcher.json. Three of its endpoints stand on other hosts, which the app reaches
 * through settings that BackendServer.shared() points here: the book list (api/{product}/{version}/books), the
 * text recognition (ocr/v1/image/scan), which reads the words off the photo's pixels with the Tesseract OCR
 * engine (Debian's tesseract-ocr, run as a process), and the phrase finder (nlp/v1/text/scan), which weighs the
 * text's words and word pairs. The lectures of a book page and of a set of phrases come from content.json (titles)
 * and lectures.json (descriptions).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import backend.BackendServer.Request;
import backend.BackendServer.Response;

final class BookMatcherEndpoints {

    private static final Pattern WORD = Pattern.compile("[a-z][a-z-]*[a-z]");

    private final BackendServer server;

    BookMatcherEndpoints(BackendServer server) {
        this.server = server;
    }

    void register() {
        server.route("GET", "books", false, r -> Response.json(200, books()));
        server.route("GET", "search-gw/book/(\\d+)/page/(\\d+)/lectures", true, this::bookPage);
        server.route("POST", "ocr/v1/image/scan", false, this::ocr);
        server.route("POST", "nlp/v1/text/scan", false, this::phrases);
        // the app's address has a doubled slash before search-gw
        server.route("POST", "/?search-gw/search/phrase/selvivo_com/lecture", true, this::lecturesForPhrases);
    }

    /** The books without the stand-in's own page table. */
    private JsonArray books() {
        JsonArray books = new JsonArray();
        for (JsonElement e : server.data("bookmatcher.json").getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject().deepCopy();
            book.remove("pages");
            books.add(book);
        }
        return books;
    }

    /** GET search-gw/book/{id}/page/{page}/lectures?f&s: the lectures that the book treats on that page. */
    private Response bookPage(Request r) {
        int page = Integer.parseInt(r.path.group(2));
        Map<String, Double> scores = new LinkedHashMap<>();
        for (JsonElement e : server.data("bookmatcher.json").getAsJsonArray("books")) {
            JsonObject book = e.getAsJsonObject();
            if (!book.get("id").getAsString().equals(r.path.group(1))) {
                continue;
            }
            for (JsonElement pages : book.getAsJsonArray("pages")) {
                JsonObject range = pages.getAsJsonObject();
                if (page >= range.get("from").getAsInt() && page <= range.get("to").getAsInt()) {
                    for (JsonElement lecture : range.getAsJsonArray("lectures")) {
                        scores.put(lecture.getAsString(), 1.0);
                    }
                }
            }
        }
        return hits(r, scores);
    }

    /** POST ocr/v1/image/scan {image: base64}: the page's text, then each word with its box in the image. */
    private Response ocr(Request r) {
        JsonObject body = r.json();
        if (!body.has("image") || body.get("image").isJsonNull()) {
            return Response.json(400, BackendServer.error("error", "no image"));
        }
        List<String[]> words = new ArrayList<>();
        try {
            Path image = Files.createTempFile("scan", ".jpg");
            try {
                Files.write(image, Base64.getMimeDecoder().decode(body.get("image").getAsString()));
                ProcessBuilder command = new ProcessBuilder("tesseract", image.toString(), "stdout", "tsv")
                        .redirectError(ProcessBuilder.Redirect.DISCARD);
                // one thread: Tesseract's worker threads wait for each other far longer on a busy machine
                command.environment().put("OMP_THREAD_LIMIT", "1");
                Process tesseract = command.start();
                String tsv = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (!tesseract.waitFor(60, TimeUnit.SECONDS) || tesseract.exitValue() != 0) {
                    return Response.json(500, BackendServer.error("error", "the image could not be read"));
                }
                // level page block par line word left top width height conf text; level 5 is a word
                for (String line : tsv.split("\n")) {
                    String[] f = line.split("\t");
                    if (f.length == 12 && f[0].equals("5") && !f[11].isBlank()) {
                        words.add(f);
                    }
                }
            } finally {
                Files.deleteIfExists(image);
            }
        } catch (IOException | InterruptedException e) {
            return Response.json(500, BackendServer.error("error", String.valueOf(e.getMessage())));
        }
        JsonArray annotations = new JsonArray();
        if (!words.isEmpty()) {
            StringBuilder text = new StringBuilder();
            String lineKey = null;
            int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
            JsonArray wordAnnotations = new JsonArray();
            for (String[] w : words) {
                String key = w[2] + "." + w[3] + "." + w[4];
                if (lineKey != null) {
                    text.append(key.equals(lineKey) ? " " : "\n");
                }
                lineKey = key;
                text.append(w[11]);
                int x = Integer.parseInt(w[6]), y = Integer.parseInt(w[7]);
                int x2 = x + Integer.parseInt(w[8]), y2 = y + Integer.parseInt(w[9]);
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x2);
                bottom = Math.max(bottom, y2);
                wordAnnotations.add(annotation(w[11], x, y, x2, y2));
            }
            annotations.add(annotation(text.toString(), left, top, right, bottom));
            annotations.addAll(wordAnnotations);
        }
        JsonObject response = new JsonObject();
        response.add("text_annotations", annotations);
        JsonArray responses = new JsonArray();
        responses.add(response);
        JsonObject o = new JsonObject();
        o.add("responses", responses);
        return Response.json(200, o);
    }

    private static JsonObject annotation(String text, int left, int top, int right, int bottom) {
        JsonArray vertices = new JsonArray();
        int[][] corners = {{left, top}, {right, top}, {right, bottom}, {left, bottom}};
        for (int[] c : corners) {
            JsonObject v = new JsonObject();
            v.addProperty("x", c[0]);
            v.addProperty("y", c[1]);
            vertices.add(v);
        }
        JsonObject poly = new JsonObject();
        poly.add("vertices", vertices);
        JsonObject a = new JsonObject();
        a.addProperty("text", text);
        a.add("bounding_poly", poly);
        return a;
    }

    /**
     * POST nlp/v1/text/scan {text}: the text's words and pairs of neighbouring words that are no stop words, each
     * with its share of them (salience), the most frequent first.
     */
    private Response phrases(Request r) {
        JsonObject body = r.json();
        String text = body.has("text") && !body.get("text").isJsonNull() ? body.get("text").getAsString() : "";
        Set<String> stopWords = new TreeSet<>();
        server.data("bookmatcher.json").getAsJsonArray("stopWords").forEach(w -> stopWords.add(w.getAsString()));
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        // a stop word, a punctuation mark or a line end breaks a pair
        for (String part : text.toLowerCase(Locale.ROOT).split("[^a-z\\s-]+|\\n")) {
            String previous = null;
            for (String token : part.trim().split("\\s+")) {
                if (!WORD.matcher(token).matches() || stopWords.contains(token)) {
                    previous = null;
                    continue;
                }
                counts.merge(token, 1, Integer::sum);
                total++;
                if (previous != null) {
                    counts.merge(previous + " " + token, 1, Integer::sum);
                }
                previous = token;
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        JsonArray entities = new JsonArray();
        for (Map.Entry<String, Integer> phrase : sorted) {
            JsonObject entity = new JsonObject();
            entity.addProperty("name", phrase.getKey());
            entity.addProperty("salience", (double) phrase.getValue() / total);
            entities.add(entity);
        }
        JsonObject o = new JsonObject();
        o.add("entities", entities);
        return Response.json(200, o);
    }

    /**
     * POST search-gw/search/phrase/selvivo_com/lecture?f&s&m {phrases: [{text, weight}]}: the lectures whose title
     * or description holds a phrase, scored by the weights of the phrases they hold; scores below m are left out.
     */
    private Response lecturesForPhrases(Request r) {
        JsonArray phrases = r.json().has("phrases") ? r.json().getAsJsonArray("phrases") : new JsonArray();
        double minimum = r.query.containsKey("m") ? Double.parseDouble(r.query.get("m")) : 0;
        JsonObject descriptions = server.data("lectures.json").getAsJsonObject("lectures");
        Map<String, Double> scores = new LinkedHashMap<>();
        for (JsonObject course : server.accounts().content().courses()) {
            for (JsonElement e : course.getAsJsonArray("lectures")) {
                String uid = e.getAsJsonObject().get("uid").getAsString();
                JsonObject own = descriptions.getAsJsonObject(uid);
                String text = " " + (e.getAsJsonObject().get("title").getAsString() + " "
                        + (own != null && own.has("description") ? own.get("description").getAsString() : ""))
                        .toLowerCase(Locale.ROOT).replaceAll("[^a-z-]+", " ") + " ";
                double score = 0;
                for (JsonElement p : phrases) {
                    JsonObject phrase = p.getAsJsonObject();
                    if (text.contains(" " + phrase.get("text").getAsString().toLowerCase(Locale.ROOT) + " ")) {
                        score += phrase.get("weight").getAsDouble();
                    }
                }
                if (score > 0 && score >= minimum) {
                    scores.put(uid, score);
                }
            }
        }
        List<Map.Entry<String, Double>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort(Map.Entry.<String, Double>comparingByValue().reversed());
        Map<String, Double> ordered = new LinkedHashMap<>();
        sorted.forEach(s -> ordered.put(s.getKey(), s.getValue()));
        return hits(r, ordered);
    }

    /** One page (query f: first, s: size) of lecture hits in the search service's form, with the total. */
    private Response hits(Request r, Map<String, Double> scores) {
        int from = Integer.parseInt(r.query.getOrDefault("f", "0"));
        int size = Integer.parseInt(r.query.getOrDefault("s", "10"));
        Content content = server.accounts().content();
        JsonArray hits = new JsonArray();
        List<String> uids = new ArrayList<>(scores.keySet());
        for (String uid : uids.subList(Math.min(from, uids.size()), Math.min(from + size, uids.size()))) {
            JsonObject lecture = content.lecture(uid);
            JsonObject source = new JsonObject();
            source.addProperty("title", lecture.get("title").getAsString());
            source.addProperty("normalized_title", lecture.get("normalizedTitle").getAsString());
            source.addProperty("duration", lecture.get("duration").getAsInt());
            source.addProperty("state", lecture.get("state").getAsString());
            JsonObject hit = new JsonObject();
            hit.addProperty("_id", uid.replaceAll("\\D+", ""));
            hit.addProperty("_type", "lecture");
            hit.addProperty("_score", scores.get(uid));
            hit.add("_source", source);
            hits.add(hit);
        }
        JsonObject page = new JsonObject();
        page.add("hits", hits);
        page.addProperty("total", uids.size());
        JsonObject o = new JsonObject();
        o.add("hits", page);
        return Response.json(200, o);
    }
}
