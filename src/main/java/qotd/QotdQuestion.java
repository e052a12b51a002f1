package qotd;

import com.google.gson.annotations.SerializedName;

/**
 * The question of the day: its title and the web page that shows it.
 */
public class QotdQuestion {
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "QotdQuestion{title='" + title + "', url='" + url + "'}";
    }
}
