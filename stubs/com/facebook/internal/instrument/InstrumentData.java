// Stand-in for the Facebook SDK's InstrumentData: a crash or ANR report that the SDK keeps as a JSON
// file in the app's cache until it has been sent to Facebook.
package com.facebook.internal.instrument;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class InstrumentData implements Comparable<InstrumentData> {
    private final String filename;
    private final Type type;
    private final String cause;
    private final String stackTrace;
    private final Long timestamp;

    /** An ANR report. */
    public InstrumentData(String anrCause, String stackTrace) {
        this(Type.AnrReport, anrCause, stackTrace, System.currentTimeMillis() / 1000);
    }

    /** A report of a throwable caught by the SDK. */
    public InstrumentData(Throwable throwable, Type type) {
        this(type, throwable == null ? null : throwable.toString(), stackTraceOf(throwable),
                System.currentTimeMillis() / 1000);
    }

    /** A report read back from its file; invalid when the file cannot be read. */
    public InstrumentData(File file) {
        filename = file.getName();
        JSONObject json = read(file);
        type = filename.startsWith("anr_log_") ? Type.AnrReport : filename.startsWith("shield_log_") ? Type.CrashShield
                : Type.Unknown;
        cause = json == null ? null : json.optString("reason", null);
        stackTrace = json == null ? null : json.optString("callstack", null);
        timestamp = json == null || !json.has("timestamp") ? null : json.optLong("timestamp");
    }

    private InstrumentData(Type type, String cause, String stackTrace, long timestamp) {
        this.type = type;
        this.cause = cause;
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
        this.filename = type.prefix + timestamp + ".json";
    }

    public boolean isValid() {
        // Unlike the Facebook SDK, an ANR report without a cause still counts as valid here, and a
        // crash-shield report needs a stack trace rather than feature names.
        return timestamp != null && stackTrace != null && type != Type.Unknown;
    }

    public void save() {
        if (!isValid()) {
            return;
        }
        File dir = InstrumentUtility.getInstrumentReportDir();
        try (FileOutputStream out = new FileOutputStream(new File(dir, filename))) {
            out.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public void clear() {
        new File(InstrumentUtility.getInstrumentReportDir(), filename).delete();
    }

    /** Newer reports first. */
    @Override
    public int compareTo(InstrumentData other) {
        if (timestamp == null) {
            return -1;
        }
        if (other.timestamp == null) {
            return 1;
        }
        return Long.compare(other.timestamp, timestamp);
    }

    @Override
    public String toString() {
        // The SDK's ANR report also records app version, OS version and device model, which this
        // stub never writes.
        JSONObject json = new JSONObject();
        try {
            json.put("reason", cause);
            json.put("callstack", stackTrace);
            json.put("timestamp", timestamp);
            json.put("type", type.name());
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static String stackTraceOf(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : throwable.getStackTrace()) {
            builder.append(element).append('\n');
        }
        return builder.toString();
    }

    private static JSONObject read(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int length = in.read(bytes);
            return new JSONObject(new String(bytes, 0, Math.max(0, length), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public enum Type {
        /**
         * This stub has no analysis, crash or thread-check report types, which the Facebook SDK
         * defines.
         */
        Unknown("unknown_log_"), AnrReport("anr_log_"), CrashShield("shield_log_");

        final String prefix;

        Type(String prefix) {
            this.prefix = prefix;
        }
    }
}
