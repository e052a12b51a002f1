package de.selvivo.android.service.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import events.BookListErrorEvent;
import events.ErrorEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * ApiService's error listeners, told apart by requestType: 1 is the book list
 * request, 2 the update of an assignment's due date.
 */
public final class BookListErrorListener implements Response.ErrorListener {
    public final int requestType;

    public BookListErrorListener(int requestType) {
        this.requestType = requestType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        switch (this.requestType) {
            case 1:
                // The book list closes on BookListErrorEvent; the maintenance screen, which retries
                // with this request, reads the status from ErrorEvent.
                EventBus.getDefault().post(new ErrorEvent(volleyError));
                EventBus.getDefault().post(new BookListErrorEvent());
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while getting book list : "), "ApiService");
                return;
            default:
                ApiResponseLogger.logError(volleyError, new StringBuilder("Error while updating assignment due date : "), "ApiService");
                return;
        }
    }
}
