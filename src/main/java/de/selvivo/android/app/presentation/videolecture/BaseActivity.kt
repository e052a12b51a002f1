/*
 * Base activity that injects itself from the application's component on creation, then injects the
 * lecture view model it sets up.
 */
package de.selvivo.android.app.presentation.videolecture

import android.os.Bundle

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.ui.RequestedOrientationActivity

abstract class BaseActivity : RequestedOrientationActivity() {

    lateinit var viewModel: LectureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as SelvivoApplication).appComponent.inject(this)

        // Runs before the second inject, which reads the lateinit viewModel and throws if it is
        // still unassigned.
        initViewModel(LectureViewModel::class.java)
        (applicationContext as SelvivoApplication).appComponent.inject(viewModel)
    }
}
