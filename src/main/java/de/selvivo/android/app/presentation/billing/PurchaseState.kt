package de.selvivo.android.app.presentation.billing

/**
 * Steps of restoring purchases that the restore screen shows.
 */
enum class PurchaseState {
    RESTORE_CHECK,
}
