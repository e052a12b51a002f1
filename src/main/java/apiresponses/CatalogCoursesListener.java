package apiresponses;

import com.android.volley.Response;
import com.google.gson.Gson;

import courseevents.CatalogItemsEvent;

import events.LoadingStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import responses.CatalogItemsResponse;

/**
 * One page of the courses of a library catalog (and category): the items and the paging meta
 * data go out as CatalogItemsEvent, then the loading state that the request started with is posted
 * again, finished.
 */
public final class CatalogCoursesListener implements Response.Listener<JSONObject> {
    private final int categoryId;
    private final int pageNumber;
    private final int catalogId;
    private final LoadingStateEvent loadingEvent;

    public CatalogCoursesListener(int categoryId, int pageNumber, int catalogId, LoadingStateEvent loadingEvent) {
        this.categoryId = categoryId;
        this.pageNumber = pageNumber;
        this.catalogId = catalogId;
        this.loadingEvent = loadingEvent;
    }

    @Override
    public void onResponse(JSONObject response) {
        CatalogItemsResponse catalogItems = new Gson().fromJson(response.toString(), CatalogItemsResponse.class);
        CatalogItemsEvent event = new CatalogItemsEvent();
        event.setItems(catalogItems.getItems());
        event.setMetaDatas(catalogItems.getMetaDatas());
        EventBus.getDefault().post(event);
        loadingEvent.setLoading(false);
        EventBus.getDefault().post(loadingEvent);
    }
}
