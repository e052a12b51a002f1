/*
 * Specialises MedAppMediator for the white-label build. Five lifecycle-named hooks throw
 * IllegalAccessError at once, so any call to them fails loudly. onAttach instead starts the slider
 * module as a fresh task on the application context, passing along any bundle the caller gave. The
 * fields it uses (serviceBindState, session, application) come from the parent class.
 */
package de.selvivo.android.app.modules.module_mediators

import android.content.Intent
import android.os.Bundle
import de.selvivo.android.app.modules.ModuleIdentifier

class MedWhiteLabelMediator : MedAppMediator() {

    override fun onStop() =
            throw IllegalAccessError("Medical White Label has no Payments.")


    override fun onPostCreate(savedInstanceState: Bundle?) =
            throw IllegalAccessError("Medical White Label has no Confirmation Screen.")

    override fun onDestroy() =
            throw IllegalAccessError("Medical White Label has no Payments.")

    override fun onPostResume(savedInstanceState: Bundle?) =
            throw IllegalAccessError("Medical White Label has no Onbording.")

    override fun onConfigChanged(savedInstanceState: Bundle?) =
            throw IllegalAccessError("Medical White Label has no Payments.")

    override fun onAttach(savedInstanceState: Bundle?) {
        serviceBindState.apply {
            // Opens the slider screen in a new, cleared task
            intent = session.createIntent()
            // NEW_TASK is required when starting an activity from the application context, and
            // CLEAR_TASK removes whatever task stack was there before.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.setClassName(application, ModuleIdentifier.SLIDER.getModuleName())
            // the caller's extras (is_forced_logout) go with it
            savedInstanceState?.let { intent.putExtras(it) }
            application.startActivity(intent)
        }
    }
}
