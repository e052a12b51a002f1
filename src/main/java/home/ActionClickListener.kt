/*
 * Dispatches a view click to one of two targets held as Any, choosing by the integer given at
 * construction; the caller must pair each type with the matching target class, since both branches
 * cast unchecked.
 */
package home

class ActionClickListener(private val target: Any, private val type: Int) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        // Type 0 opens the settings from the home fragment, any other type advances a NextLectureView
        when (type) {
            0 -> {
                // Throws ClassCastException if the target passed with type 0 is not a
                // HomeFragment.
                val fragmentRef = target as home.HomeFragment
                val context = fragmentRef.context
                // A detached fragment has no context, and the click is then ignored.
                if (context != null) {
                    context.startActivity(
                        android.content.Intent(fragmentRef.context, de.selvivo.android.app.presentation.home.SettingsActivity::class.java)
                    )
                }
            }
            else -> (target as de.selvivo.android.app.presentation.videolecture.NextLectureView).triggerNextClick()
        }
    }
}
