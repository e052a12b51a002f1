package androidx.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Controller which connects a [b_2] registry with its [d_2] owner.
 */
class c_2(
  private val a: d_2,
) {
  private val b = b_2()

  /**
   * Returns the registry of the attached owner.
   */
  fun a(): b_2 = b

  // Set once the registry has been attached to the owner's lifecycle.
  private var c = false

  /**
   * Attaches the registry to the owner's lifecycle. The lifecycle must still be
   * in the INITIALIZED state.
   */
  fun b() {
    val lifecycle = a.getLifecycle()
    // Throws IllegalStateException once the lifecycle has moved past INITIALIZED, so attaching
    // must happen during the owner's construction.
    check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
      "Restarter must be created only during owner's initialization stage"
    }
    lifecycle.a(Recreator(a))
    b.d(lifecycle)
    // Stays false if the check above throws.
    c = true
  }

  /**
   * Restores the registry state, attaching the registry first if that has not happened yet.
   * Must not be called once the owner's lifecycle has reached STARTED.
   *
   * @param savedState The state data that was most recently supplied to [d]
   */
  fun c(savedState: Bundle?) {
    // Restore may come first, but b() still requires INITIALIZED, so a first call made later fails
    // there.
    if (!c) {
      b()
    }
    val lifecycle = a.getLifecycle()
    check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      "performRestore cannot be called when owner is ${lifecycle.currentState}"
    }
    b.e(savedState)
  }

  /**
   * Stores the registry state.
   *
   * @param outBundle Bundle in which to place a saved state
   */
  fun d(outBundle: Bundle) {
    b.f(outBundle)
  }
}
