package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.List;

import ocr.TextAnnotation;

/**
 * What the text recognition found on a scanned page. The service answers a list of responses, one
 * per image; a single image is sent, so only the first is kept.
 */
public class ScanResponse {
    private Response responses;

    public Response getResponses() {
        return responses;
    }

    /**
     * The recognized texts: the first holds the whole text of the page, the others one word each
     * with its place on the page.
     */
    public static class Response {
        private List<TextAnnotation> textAnnotations;

        public List<TextAnnotation> getTextAnnotations() {
            return textAnnotations;
        }
    }

    /**
     * Reads the first element of "responses" into responses, with the field naming of the Gson it
     * is registered with.
     */
    public static class ScanResponseDeserializer implements JsonDeserializer<ScanResponse> {
        @Override
        public ScanResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            ScanResponse scanResponse = new ScanResponse();
            JsonObject object = json.getAsJsonObject();
            if (object.has("responses") && object.get("responses").isJsonArray()
                    && object.getAsJsonArray("responses").size() > 0) {
                scanResponse.responses = context.deserialize(object.getAsJsonArray("responses").get(0), Response.class);
            }
            return scanResponse;
        }
    }
}
