/*
 * Shows the sign-in slider: a pager of intro pages with a linked page indicator, a main button,
 * and buttons for registration and institution sign-on. A forced-logout flag in the starting
 * intent makes it show a warning dialog once and then clear the flag. The mediator is supplied by
 * dependency injection after the layout is set.
 */
package de.selvivo.android.app.presentation.authentication

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.PagerLayoutBinding
import clicklisteners.SliderClickListener
import clicklisteners.SliderDialogListener
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.module.authentication.RegisterActivity
import de.selvivo.android.module.authentication.SSOLoginActivity
import de.selvivo.android.ui.RequestedOrientationActivity
import javax.inject.Inject
import pagers.SliderPagerAdapter

class SliderActivity : RequestedOrientationActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: PagerLayoutBinding

    @Inject
    lateinit var mediator: ActivityMediator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PagerLayoutBinding.inflate(layoutInflater)

        setContentView(binding.rootLayout)
        (applicationContext as SelvivoApplication).appComponent.injectSliderActivity(this)

        // The adapter gets this activity and the fragment manager, and the pager shows its pages.
        val sliderPagerAdapter = SliderPagerAdapter(this, supportFragmentManager)
        binding.viewPager.apply {
            adapter = sliderPagerAdapter
            // Up to five pages on each side of the current one stay created, so swiping back does
            // not rebuild them.
            offscreenPageLimit = 5
            // The indicator follows the pager's position and page count.
            binding.pageIndicator.setViewPager(this)
        }

        // The flag is set back to false on this activity's intent, so later checks of the same
        // intent do not show the dialog again.
        if (intent.getBooleanExtra("is_forced_logout", false)) {
            intent.putExtra("is_forced_logout", false)
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.confirmation_service_warning_title)).setMessage(getString(R.string.activity_slides_forced_logout_warning)).setPositiveButton(
                    getString(R.string.btn_ok), SliderDialogListener()
                ).create().show()
        }

        // The main button's handler gets this activity and the number 0.
        binding.button.setOnClickListener(SliderClickListener(this, 0))
        // Registration and the institution sign-on, which nothing else opens, sit below the log-in.
        findViewById<View>(R.id.slider_register_button).setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        findViewById<View>(R.id.slider_sso_button).setOnClickListener { startActivity(Intent(this, SSOLoginActivity::class.java)) }
    }
}
