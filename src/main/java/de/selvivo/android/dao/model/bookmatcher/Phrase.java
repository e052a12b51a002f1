package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A phrase the lecture search looks for, with its weight.
 */
public class Phrase {
    @SerializedName("text")
    private final String text;
    @SerializedName("weight")
    private final double weight;

    public Phrase(String text, double weight) {
        this.text = text;
        this.weight = weight;
    }

    /**
     * One phrase per entity of the response, in its order; empty when it has none.
     */
    public static List<Phrase> getPhrasesFromScanResponse(PhrasesResponse phrasesResponse) {
        List<Phrase> phrases = new ArrayList<>();
        if (phrasesResponse.getEntities() != null) {
            for (PhrasesResponse.Entity entity : phrasesResponse.getEntities()) {
                phrases.add(new Phrase(entity.getName(), entity.getSalience()));
            }
        }
        return phrases;
    }
}
