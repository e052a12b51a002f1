/*
 * Hosts the course detail screen. It copies the course id, title, description and URL from the
 * launching intent into an arguments bundle and attaches a CourseInformationFragment to the
 * container. The toolbar's home button acts as back.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.os.Bundle
import android.view.MenuItem

import de.selvivo.android.R
import de.selvivo.android.ui.RequestedOrientationActivity

class CourseInformationActivity : RequestedOrientationActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_detail)
        // A missing id extra becomes 0, and a missing string extra is stored as null.
        val args = Bundle()
        args.putInt("arg_course_uid", intent.getIntExtra("arg_course_uid", 0))
        args.putString("courseTitle", intent.getStringExtra("courseTitle"))
        args.putString("courseDescription", intent.getStringExtra("courseDescription"))
        args.putString("courseUrl", intent.getStringExtra("courseUrl"))
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one under its tag, and adding again would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = CourseInformationFragment()
            fragment.arguments = args
            ft.add(R.id.container, fragment, "fragment_course")
            ft.commit()
        }
    }

    /**
     * Home is forwarded to the back dispatcher, and the call still falls through to super, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
