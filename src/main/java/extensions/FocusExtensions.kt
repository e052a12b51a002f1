package extensions

import app.bridge.LectureListHelper
import com.google.android.material.textfield.TextInputEditText

/**
 * Shows the keyboard when the field gets the focus; see [LectureListHelper.attachFocusListener].
 */
fun TextInputEditText.attachFocusListener() {
    LectureListHelper.attachFocusListener(this)
}
