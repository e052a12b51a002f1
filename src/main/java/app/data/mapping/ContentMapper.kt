package app.data.mapping

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Written for the project (the class was missing): maps the JSON text of a response to an object
 * of the type the mapper was made for. CompositeCallback applies it as an Rx Function.
 */
class ContentMapper(private val type: Type) {
    companion object {
        @JvmStatic
        fun map(mapper: ContentMapper?, content: String?): Any? {
            return Gson().fromJson(content, mapper!!.type)
        }
    }
}
