/*
 * Base activity for screens with bottom tab navigation. onCreate calls the subclass's
 * initBottomTabs before inflating the shared layout and binding bottomNavigationView.
 * initBottomTabs therefore runs while that lateinit field is unset, and touching it there throws.
 */
package app.ui

import android.os.Bundle
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

abstract class BottomTabBaseActivity : RequestedOrientationActivity() {
    lateinit var bottomNavigationView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBottomTabs()
        // layout file containing the BottomNavigationView
        setContentView(R.layout.activity_bottom_tab_template)
        bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation)
            ?: throw RuntimeException("The activity which extends the BottomTabBaseActivity must have a BottomNavigationView with id = bottom_navigation! ")
    }

    abstract fun initBottomTabs()
    val selectedTabPosition: Int
        get() = bottomNavigationView.getSelectedItemId()

    fun selectTab(index: Int) {
        // Indexes outside 0..size-1 are ignored; with four menu items, both 4 and -1 return
        // without changing the selection.
        if (bottomNavigationView.getMenu()
                .size() - 1 < index || index < 0
        ) {
            return
        }
        bottomNavigationView.setSelectedItemId(index)
    }
}
