package de.selvivo.android.app.presentation.videolecture

/**
 * How a network load ended.
 */
enum class NetworkState {
    SUCCESS,
    FAILED,
}
