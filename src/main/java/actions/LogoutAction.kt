package actions

import androidx.navigation.NavHostController
import com.torsator.online.ui.home.HomeViewModel

/**
 * HomeScreen's logout (lambda [id] of NavRouteContent): clears the session and opens login with an
 * empty back stack.
 */
class LogoutAction(
    private val id: Int,
    private val homeViewModel: HomeViewModel,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        homeViewModel.tokenManager.clear()
        navController.navigate("login") {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
}
