/*
 * Shows a settings screen with one toggle for the current user's summary-note mode, read from
 * preferences by user id. Toggle changes go to NotesCheckedListener, which gets this activity.
 */
package de.selvivo.android.app.presentation.videolecture.notes

import android.os.Bundle
import android.view.MenuItem
import databinding.ToolbarLayoutBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.ui.RequestedOrientationActivity
import app.ui.insets.limitWidthToShortSide
import javax.inject.Inject
import app.prefs.AppSharedPreferences

class NotesSettingsActivity : RequestedOrientationActivity () {

	@Inject
	lateinit var userRepository: UserRepository

	@Inject
	lateinit var preferences: AppSharedPreferences

	private lateinit var binding: ToolbarLayoutBinding

	override fun onCreate (savedInstanceState: Bundle?) {

		super.onCreate (savedInstanceState)

		binding = ToolbarLayoutBinding.inflate (layoutInflater)

		setContentView (binding.rootLayout)

		(applicationContext as SelvivoApplication).appComponent.inject (this)

		setSupportActionBar (binding.toolbar)

		supportActionBar?.setDisplayHomeAsUpEnabled (true)
		supportActionBar?.setHomeButtonEnabled (true)

		// userRepository and preferences are usable only after the inject call above. Read before
		// it, the lateinit fields would throw.
		val uId:String? = userRepository.currentUser?.uId
		// With no current user (null uId), the toggle starts off and preferences are not read.
		val autonomousNotesMode:Boolean = uId  !=  null && preferences.isSummaryNoteOn (uId)

		binding.toggle.isChecked = autonomousNotesMode
		binding.toggle.setOnCheckedChangeListener (NotesCheckedListener (this))

		binding.content.limitWidthToShortSide ()
	}

	override fun onOptionsItemSelected (item: MenuItem): Boolean {

		// The toolbar's up arrow acts as back, and the result of super is still returned.
		if (item.itemId  ==  android.R.id.home) {

			onBackPressedDispatcher.onBackPressed ()
		}

		return super.onOptionsItemSelected (item)
	}

	companion object {
		const val DEFAULT_POSITION:Int = 0
	}
}
