package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController

/**
 * Opens the destination of [route] in the controller's graph with [extras] as its arguments.
 * Throws IllegalArgumentException when the graph has no such route.
 */
fun NavController.navigateWithExtras(route: String, extras: Map<String, Any?>) {
    val destination = graph.findNode(route) ?: throw IllegalArgumentException("No destination for route $route")
    navigate(destination.id, bundleOf(*extras.toList().toTypedArray()))
}

object NavigationHelper {
    /** Same as [navigateWithExtras], for callers that hold the controller. */
    fun navigate(navController: NavController, route: String, extras: Map<String, Any?>) {
        navController.navigateWithExtras(route, extras)
    }
}
