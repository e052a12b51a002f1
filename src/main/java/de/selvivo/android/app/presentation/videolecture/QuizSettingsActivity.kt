/*
 * Shows one toggle for the current user's quiz setting, under a toolbar with an up button.
 * onCreate inflates the layout, then injects the dependencies. Only after that does it read the
 * stored value for the user's uId, falling back to off when no user is present. Changes are handed
 * to QuizSettingChangeListener.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle
import android.view.MenuItem
import databinding.ToolbarLayoutBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.core.repository.user.UserRepository
import de.selvivo.android.ui.RequestedOrientationActivity
import app.ui.insets.limitWidthToShortSide
import javax.inject.Inject
import app.prefs.AppSharedPreferences

class QuizSettingsActivity :
    RequestedOrientationActivity() {

    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var preferences: AppSharedPreferences
    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        (applicationContext as SelvivoApplication)
            .appComponent
            .injectQuizSettingsActivity(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // load setting
        binding.toggle.isChecked = userRepository.currentUser?.uId?.let { userId ->
            preferences.isQuizOn(userId)
        } ?: false

        // The listener is attached only after isChecked has been set from the stored value, so
        // loading the saved state does not trigger a change callback.
        binding.toggle.setOnCheckedChangeListener(QuizSettingChangeListener(this))
        binding.content.limitWidthToShortSide()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is treated like the back button, and the event still goes on to the superclass
            // result.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
