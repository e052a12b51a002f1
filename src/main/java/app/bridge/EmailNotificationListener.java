/*
 * Combines a Volley success listener that logs an email-notification toggle, a factory yielding
 * one Matroska extractor, and a ListenerSet event that only casts the listener. Three static
 * helpers write a Realm object's key into an OsList and append values to StringBuilders. Neither
 * constructor keeps anything.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import android.util.Log;

import com.android.volley.Response;
import com.google.android.exoplayer2.Tracks;

import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import com.google.android.exoplayer2.util.ListenerSet;

import org.json.JSONObject;

/**
 * @brief Listener for email notification enable and disabled.
 */
public final class EmailNotificationListener implements ListenerSet.Event, ExtractorsFactory, Response.Listener<JSONObject> {
    public EmailNotificationListener(AnalyticsListener.EventTime context, Tracks player) {
    }

    public EmailNotificationListener() {
    }

    /**
     * Stores the proxy's row object key at index in list, then returns base plus offset, which
     * does not depend on the write: base 3 and offset 2 give 5. The sum wraps on int overflow.
     */
    public static int setRowAndSum(RealmObjectProxy proxy, OsList list, long index, int base, int offset) {
        list.setRow(index, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
        return base + offset;
    }

    /**
     * Returns the builder's whole content, so an empty builder with 12 and "ms" gives "12ms".
     */
    public static String appendLong(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The value goes through append(Object), so null becomes "null"; "a" with ';' gives "a;".
     */
    public static String appendChar(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public Extractor[] createExtractors() {
        // A fresh extractor is made on each call.
        return new Extractor[]{new MatroskaExtractor()};
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject json) {
        // Only logs.
        Log.d("c", "Success email notifications enable/disable");
    }
}
