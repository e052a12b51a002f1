package phrases;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.selvivo.android.dao.model.bookmatcher.Phrase;

/**
 * The body of the lecture search by phrases.
 */
public class PhrasesRequestBody {
    @SerializedName("phrases")
    private final List<Phrase> phrases;

    public PhrasesRequestBody(List<Phrase> phrases) {
        this.phrases = phrases;
    }
}
