package responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import de.selvivo.android.dao.model.assignments.MetaDatas;
import de.selvivo.android.dao.model.courses.Item;

/**
 * The items of the library's last activity, with the catalog and category they belong to.
 */
public class CatalogItemsResponse {
    @SerializedName("items")
    private List<Item> items;
    @SerializedName("metaDatas")
    private MetaDatas metaDatas;

    public List<Item> getItems() {
        return items;
    }

    public MetaDatas getMetaDatas() {
        return metaDatas;
    }
}
