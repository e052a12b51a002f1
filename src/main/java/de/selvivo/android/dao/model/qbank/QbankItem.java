package de.selvivo.android.dao.model.qbank;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A question bank, test or attempt that a qbank web page is opened for (see
 * ApiUrls.getQbankItemUrl).
 */
public class QbankItem implements Serializable {
    @SerializedName("id")
    private Integer id;
    @SerializedName("title")
    private String title;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
