/*
 * Adapts a Volley JSON response into a Boolean callback by reading the response's "state" field
 * and passing it to the supplied handler.
 */
package app.notifications

import android.util.Log
import com.android.volley.Response
import org.json.JSONObject

class EmailNotificationsResponseListener(
    private val successHandler: (Boolean) -> Unit
) : Response.Listener<JSONObject> {

    override fun onResponse(response: JSONObject) {
        Log.d("c", "Success email notifications get")

        val state = response.getBoolean("state")
        successHandler(state)
    }
}
