/*
 * Checks how the book matcher reads a text recognition answer and builds a phrase request.
 * OCR_GSON maps snake_case keys such as text_annotations to camelCase fields and hands
 * ScanResponse to its own deserializer, which exposes one response out of the JSON array. A second
 * path parses language entities with plain Gson and turns them into phrases for the request body.
 */
package de.selvivo.android.dao.model.bookmatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import ocr.TextAnnotation;

import org.junit.Test;

/** The book matcher reads the text recognition's answer and turns the phrases found into a search. */
public class ScanResponseTest {

    /** Built as PhotoUploadResponseListener builds it. */
    private static final Gson OCR_GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(ScanResponse.class, new ScanResponse.ScanResponseDeserializer())
            .create();

    @Test
    public void theFirstResponseGivesThePageTextAndTheWordsWithTheirPlaces() {
        ScanResponse scanResponse = OCR_GSON.fromJson("{\"responses\":[{\"text_annotations\":["
                + "{\"text\":\"Mitral valve\"},"
                + "{\"text\":\"Mitral\",\"bounding_poly\":{\"vertices\":[{\"x\":1,\"y\":2},{\"y\":5}]}}]}]}",
                ScanResponse.class);

        // getResponses() yields a single response object rather than the array, and its
        // annotations keep their JSON order.
        List<TextAnnotation> annotations = scanResponse.getResponses().getTextAnnotations();
        assertEquals("Mitral valve", annotations.get(0).getText());
        assertEquals(Integer.valueOf(1), annotations.get(1).getBoundingPoly().getVertices().get(0).getX());
        // The second vertex has no x, so the getter returns null instead of 0, which a boxed
        // Integer allows.
        assertNull(annotations.get(1).getBoundingPoly().getVertices().get(1).getX());
    }

    @Test
    public void anAnswerWithoutResponsesHasNone() {
        // An empty responses array gives null, not an empty response, so callers must check for
        // null.
        assertNull(OCR_GSON.fromJson("{\"responses\":[]}", ScanResponse.class).getResponses());
    }

    @Test
    public void eachEntityBecomesAPhraseWithItsWeight() {
        PhrasesResponse response = new Gson().fromJson(
                "{\"entities\":[{\"name\":\"mitral valve\",\"salience\":0.75},{\"name\":\"stenosis\",\"salience\":0.25}]}",
                PhrasesResponse.class);

        // Each entity's name becomes the phrase text and its salience the weight, in the order
        // given.
        String body = new Gson().toJson(new phrases.PhrasesRequestBody(Phrase.getPhrasesFromScanResponse(response)));

        assertEquals("{\"phrases\":[{\"text\":\"mitral valve\",\"weight\":0.75},{\"text\":\"stenosis\",\"weight\":0.25}]}", body);
    }
}
