package app.bridge;

import decoding.DecoderStats;

import com.google.android.exoplayer2.util.ListenerSet;

public final class StringJoiner implements ListenerSet.Event {
    public StringJoiner(LessonShowAllClickListener.EventContext context, DecoderStats stats) {
    }

    public static String concat(String first, String second) {
        // A null argument becomes the text "null": null and "x" give "nullx".
        return first + second;
    }

    @Override // mediautil.ListenerGroup.Event
    public void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }
}
