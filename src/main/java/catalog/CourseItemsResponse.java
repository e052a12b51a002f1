package catalog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.selvivo.android.dao.model.courses.Item;

/**
 * The courses of a catalog or category.
 */
public class CourseItemsResponse {
    @SerializedName("items")
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }
}
