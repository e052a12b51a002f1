/*
 * Acts as several callbacks at once. As a ListenerSet event it only casts each listener, as an
 * extractor factory it yields a single ADTS extractor, and as a Volley error listener it logs a
 * failed bookmark-list request and posts a BookmarkListErrorEvent. Two static helpers build
 * strings with a StringBuilder. Neither constructor stores its arguments, so every instance
 * behaves alike.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import bookmarkevents.BookmarkListErrorEvent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import de.selvivo.android.service.api.ApiService;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.Player;

public final class BookmarkListErrorListener implements ListenerSet.Event, ExtractorsFactory, Response.ErrorListener {
    public BookmarkListErrorListener(AnalyticsListener.EventTime context, Player.Commands info) {
    }

    public BookmarkListErrorListener() {
    }

    /**
     * Returns the builder's whole content, including anything it held before, so a builder holding
     * "x" with "a", "b", "c" and "d" returns "xabcd".
     */
    public static String appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Starting the builder from first makes a null first throw NullPointerException, while a null
     * second or third is appended as "null".
     */
    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // A new array and extractor are made on each call, so two callers never share extractor
        // state.
        return new Extractor[]{new AdtsExtractor()};
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // The post goes to whatever ErrorEventBus.logAndGet returns. It happens only after that call, which is given
        // the error, message prefix and tag.
        apiresponses.ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while getting bookmark list : "), "ApiService")
                .post(new BookmarkListErrorEvent());
    }
}
