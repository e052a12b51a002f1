/*
 * Restores MediaItem.DrmConfiguration objects from a Bundle and reports failures of the
 * schedules-card request. It also offers a static helper that writes four key-value pairs into a
 * map. The class has no fields, so every instance behaves the same.
 */
package de.selvivo.android.service.api;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;

import scheduleevents.ScheduleCardEvent;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaItem;

public final class ScheduleCardErrorListener implements Bundleable.Creator, Response.ErrorListener {
    /**
     * Each pair is written in argument order, with the value given before its key. A repeated key
     * keeps the later value, so passing key1 equal to key2 leaves value2. The ints are boxed to
     * Integer.
     */
    public static void a(int value1, HashMap hashMap, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
        hashMap.put(key1, value1);
        hashMap.put(key2, value2);
        hashMap.put(key3, value3);
        hashMap.put(key4, value4);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        return MediaItem.DrmConfiguration.CREATOR.fromBundle(bundle);
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError volleyError) {
        // The failure is reported with this schedules-card prefix and the "ApiService" tag, and a
        // fresh ScheduleCardEvent is posted on the result.
        apiresponses.ErrorEventBus.logAndGet(volleyError, new StringBuilder("Error while getting schedules card content : "), "ApiService").post(new ScheduleCardEvent());
    }
}
