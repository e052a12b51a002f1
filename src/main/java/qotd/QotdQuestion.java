package qotd;

import com.google.gson.annotations.SerializedName;

/**
 * The question of the day: its id ("qotd_" and the date, e.g. "qotd_20240501"), its title and the
 * web page that shows it.
 */
public class QotdQuestion {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "QotdQuestion{id='" + id + "', title='" + title + "', url='" + url + "'}";
    }
}
