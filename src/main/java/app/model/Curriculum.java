package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.selvivo.android.dao.model.qbank.QbankItem;

/**
 * The question banks the user can choose from.
 */
public class Curriculum {
    @SerializedName("items")
    private List<QbankItem> items;

    public List<QbankItem> getItems() {
        return items;
    }
}
