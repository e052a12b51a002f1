package clicklisteners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.RefreshableFragment

class SliderPageTwoFragment : RefreshableFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached here, since the fragment manager places the view into container.
        return inflater.inflate(2131558654, container, false /* attachToRoot */)
    }
}
