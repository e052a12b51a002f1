/*
 * Inflates the third slider page's fixed layout and returns it unattached, because the fragment
 * machinery attaches it to the container, which may be null.
 */
package clicklisteners

import de.selvivo.android.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.RefreshableFragment

class SliderPageThreeFragment : RefreshableFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_slider_page_three, container, false /* attachToRoot */)
    }
}
