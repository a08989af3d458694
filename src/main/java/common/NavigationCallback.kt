package common

import androidx.navigation.NavHostController

/**
 * The navigation callbacks NavRouteContent hands to its screens, by id: 1 goes home and drops login
 * from the back stack, the ids in [forward] open their screen, every other id goes back.
 */
class NavigationCallback(
    private val navController: NavHostController,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        val route = forward[id]
        when {
            id == 1 -> navController.navigate("home") { popUpTo("login") { inclusive = true } }
            route != null -> navController.navigate(route)
            else -> navController.popBackStack()
        }
    }

    private companion object {
        val forward = mapOf(
            4 to "new_incident", 8 to "chat", 9 to "incidents", 10 to "expenses",
            11 to "services_gallery", 12 to "billing", 13 to "tickets", 14 to "announcements",
            15 to "gallery", 16 to "documents", 21 to "new_ticket", 22 to "ticket_detail"
        )
    }
}
