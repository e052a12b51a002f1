package de.selvivo.android.module.onbording;

import C6.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * A recursive node: items holds nested flows of the same type. Nothing here initialises any field,
 * so items and the strings can be null.
 */
public class UserRegisterFlow implements Serializable {

    @c_2("heading_text") private String headingText;
    @c_2("id") private int id;
    @c_2("items") private List<UserRegisterFlow> items;
    @c_2("name") private String name;
    @c_2("topic_id") private int topicId;
    @c_2("type") private String type;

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
