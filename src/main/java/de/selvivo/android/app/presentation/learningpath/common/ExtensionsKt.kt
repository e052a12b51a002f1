/*
 * Lets a composable react to its host activity's lifecycle events by adding an observer on
 * entering composition and removing it on leaving.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

@Composable
fun AppCompatActivity.LifecycleEventListener(event: (Lifecycle.Event) -> Unit) {
        // Keeping the latest lambda in state means a new callback takes effect without
        // re-registering the observer.
        val currentEvent = rememberUpdatedState(newValue = event)
        val lifecycle = this@LifecycleEventListener.lifecycle

        // Keyed on the lifecycle, so the observer is replaced only when the lifecycle object
        // changes.
        DisposableEffect(key1 = lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                currentEvent.value.invoke(event)
            }
            lifecycle.addObserver(observer)

            // Removing the observer stops the lifecycle from calling into a composable that has
            // left composition.
            onDispose {
                lifecycle.removeObserver(observer)
            }
        }
}
