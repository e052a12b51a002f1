/*
 * Converts between Gson JSON strings and java.util.Date in both directions. A value exactly as
 * long as the full pattern is read as date and time in UTC. Any other value is read as a plain
 * date with the device's default time zone. Writing always uses the full UTC pattern. Both
 * formatters share one lock because SimpleDateFormat keeps mutable state between calls.
 */
package de.selvivo.android.app.framework.network.converter

import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GmtDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {

    private val datePattern = "yyyy-MM-dd HH:mm:ss"

    private val dateFormat = SimpleDateFormat(datePattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * No time zone is set here, so a short date such as "2021-03-04" is read as midnight in the
     * device's default zone.
     */
    private val shortDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun deserialize(jsonElement: JsonElement, type: java.lang.reflect.Type?, context: com.google.gson.JsonDeserializationContext?): Date {
        // Example: "2021-03-04 10:20:30" has 19 characters, the same as the pattern, so the UTC
        // formatter reads it.
        try {
            synchronized(dateFormat) {
                // Values as long as the full pattern carry a time, anything else is parsed as a plain date
                return if (jsonElement.asString.length == datePattern.length)
                    dateFormat.parse(jsonElement.asString)
                else
                    shortDateFormat.parse(jsonElement.asString)
            }
        } catch (e: ParseException) {
            // Parse failures are rethrown with the raw string, so Gson reports which value was
            // rejected.
            throw JsonSyntaxException(jsonElement.asString, e)
        }

    }

    override fun serialize(date: Date?, type: java.lang.reflect.Type?, context: com.google.gson.JsonSerializationContext?): JsonPrimitive {
        synchronized(dateFormat) {
            return JsonPrimitive(dateFormat.format(date))
        }
    }
}
