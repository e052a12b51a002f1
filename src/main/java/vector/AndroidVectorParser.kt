/*
 * Wraps an XML resource parser that reads vector drawable attributes, and merges the
 * changing-configuration mask of every TypedArray it reads into one running value. Callers get a
 * TypedArray through obtainAttributes and then pass it to the read helpers. Each helper returns
 * the value it reads and ORs the array's mask into the running value. Equality, hashing and the
 * string form all use the parser together with that mask.
 */
package vector

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.AttributeSet
import androidx.core.content.res.TypedArrayUtils
import org.xmlpull.v1.XmlPullParser

internal class AndroidVectorParser(parser: XmlResourceParser) {

    val parser: XmlPullParser = parser

    private var changingConfigurations = 0

    fun obtainAttributes(res: Resources, theme: Resources.Theme?, attrs: AttributeSet, id: IntArray): TypedArray =
        TypedArrayUtils.obtainAttributes(res, theme, attrs, id).also { updateConfig(it.changingConfigurations) }

    private fun updateConfig(config: Int) {
        // OR keeps every bit seen so far: masks 0x1 and then 0x4 give 0x5, and another 0x1 changes
        // nothing.
        changingConfigurations = changingConfigurations or config
    }

    fun readString(a: TypedArray, id: Int) =
        a.getString(id).also { updateConfig(a.changingConfigurations) }

    fun readFloat(a: TypedArray, id: Int) =
        a.getFloat(id, 0f).also { updateConfig(a.changingConfigurations) }

    /**
     * If the parser has no attribute with this name, the default is returned and the array is not
     * read.
     */
    fun readFloatOrDefault(a: TypedArray, name: String, id: Int, defaultValue: Float): Float =
        TypedArrayUtils.getNamedFloat(a, parser, name, id, defaultValue).also { updateConfig(a.changingConfigurations) }

    fun readInt(a: TypedArray) =
        a.getInt(6, -1).also { updateConfig(a.changingConfigurations) }

    fun readIntOrDefault(a: TypedArray, name: String, id: Int, defaultValue: Int) =
        TypedArrayUtils.getNamedInt(a, parser, name, id, defaultValue).also { updateConfig(a.changingConfigurations) }

    /**
     * If the parser has no autoMirrored attribute, the result is false without reading the array,
     * but the mask is still merged.
     */
    fun readAutoMirrored(a: TypedArray) =
        (if (TypedArrayUtils.hasAttribute(parser, "autoMirrored")) a.getBoolean(5, false) else false)
            .also { updateConfig(a.changingConfigurations) }

    fun readDimension(a: TypedArray, id: Int) =
        a.getDimension(id, 0f).also { updateConfig(a.changingConfigurations) }

    fun readComplexColor(a: TypedArray, theme: Resources.Theme?, name: String, id: Int) =
        TypedArrayUtils.getNamedComplexColor(a, parser, theme, name, id, 0).also { updateConfig(a.changingConfigurations) }

    /**
     * Returns null if the parser has no tint attribute.
     */
    fun readColorStateList(a: TypedArray, theme: Resources.Theme?) =
        TypedArrayUtils.getNamedColorStateList(a, parser, theme, "tint", 1).also { updateConfig(a.changingConfigurations) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false
        if (parser != other.parser) return false
        return changingConfigurations == other.changingConfigurations
    }

    override fun hashCode(): Int {
        return parser.hashCode() * 31 + changingConfigurations.hashCode()
    }

    override fun toString(): String {
        return "AndroidVectorParser(xmlParser=$parser, config=$changingConfigurations)"
    }
}
