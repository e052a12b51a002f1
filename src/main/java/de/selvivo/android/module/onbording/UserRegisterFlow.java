/*
 * Gson model of one node in a registration flow tree. It maps the JSON keys named in
 * @SerializedName and nests child nodes of the same type under "items". It is Serializable so it
 * can travel in an Intent or Bundle.
 */
package de.selvivo.android.module.onbording;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserRegisterFlow implements Serializable {

    @SerializedName("heading_text") private String headingText;
    @SerializedName("id") private int id;
    /**
     * Gson leaves this null when "items" is missing from the JSON. Leaf nodes may therefore return
     * null instead of an empty list.
     */
    @SerializedName("items") private List<UserRegisterFlow> items;
    @SerializedName("name") private String name;
    /**
     * Left at 0 when the key is absent, and the same holds for id.
     */
    @SerializedName("topic_id") private int topicId;
    @SerializedName("type") private String type;

    public String getHeadingText() {
        return this.headingText;
    }

    public int getId() {
        return this.id;
    }

    public List<UserRegisterFlow> getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    public int getTopicId() {
        return this.topicId;
    }

    public String getType() {
        return this.type;
    }
}
