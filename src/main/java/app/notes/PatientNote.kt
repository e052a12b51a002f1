package app.notes

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class PatientNote(
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("id") val id: Int,
    @field:SerializedName("clerkship") val clerkship: String,
    @field:SerializedName("note_date") val noteDate: String,
) {
    // Notes with the same nonzero id, or with the same uuid, are equal.
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PatientNote -> false
            // An id of 0 counts as unset, so two notes with id 0 match only through their uuid.
            id != 0 && other.id == id -> true
            TextUtils.equals(uuid, other.uuid) -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Equality may rest on the id alone or on the uuid alone, so no field can feed the hash.
        return 0
    }

    override fun toString(): String {
        // The label note_date uses the serialized field name, not the property name.
        return "PatientNote(uuid=$uuid, clerkship=$clerkship, id=$id, note_date=$noteDate)"
    }
}
