/*
 * Holds the filter screen's chosen type and status strings, both starting at ALL.
 */
package calvonix

import androidx.lifecycle.ViewModel
import de.selvivo.android.app.presentation.studyplanerfilter.Status
import de.selvivo.android.app.presentation.studyplanerfilter.Types

class CalvoNixViewModel: ViewModel() {
    var type: String = Types.ALL.type
    var status: String = Status.ALL.status
}
