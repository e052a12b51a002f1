package api.course

import model.CourseInfo
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.json.JSONObject

class TrendResponseListener(val successHandler: (CourseInfo) -> Unit,
                            val failureHandler: (Throwable) -> Unit)
    : Response.Listener<JSONObject> {


    /**
     * A null result is parsed from the string "null". Only a JSONException or a JsonSyntaxException reaches failureHandler;
     * other exceptions propagate.
     */
    override fun onResponse(result: JSONObject?) {

        try {
            //Handle the result data here.
            successHandler(Gson().fromJson(result.toString(), CourseInfo::class.java))
        } catch (error: JSONException) {
            failureHandler(error)
        } catch (error: JsonSyntaxException) {
            failureHandler(error)
        }

    }
}
