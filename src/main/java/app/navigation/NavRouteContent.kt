/*
 * Maps a fixed integer route index to one screen composable, wiring each screen's navigation
 * callbacks and its Hilt view model. The index is captured at construction, so one instance
 * renders the same screen on every call to renderRoute. Child screens such as new incident, ticket
 * detail and the home subpages take their view model from a parent back-stack entry, sharing that
 * instance with the parent screen.
 */
package app.navigation

import actions.LogoutAction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.torsator.online.ui.announcements.AnnouncementsScreen
import com.torsator.online.ui.billings.BillingScreen
import com.torsator.online.ui.chat.ChatScreen
import com.torsator.online.ui.chat.ChatViewModel
import com.torsator.online.ui.documents.DocumentsScreen
import com.torsator.online.ui.expenses.ExpensesScreen
import com.torsator.online.ui.expenses.ExpensesViewModel
import com.torsator.online.ui.gallery.GalleryScreen
import com.torsator.online.ui.home.HomeScreen
import com.torsator.online.ui.home.HomeViewModel
import com.torsator.online.ui.incidents.IncidentsScreen
import com.torsator.online.ui.incidents.IncidentsViewModel
import com.torsator.online.ui.incidents.NewIncidentScreen
import com.torsator.online.ui.login.LoginScreen
import com.torsator.online.ui.services_gallery.ServicesGalleryScreen
import com.torsator.online.ui.services_gallery.ServicesGalleryViewModel
import com.torsator.online.ui.tickets.NewTicketScreen
import com.torsator.online.ui.tickets.TicketDetailScreen
import com.torsator.online.ui.tickets.TicketsScreen
import com.torsator.online.ui.tickets.TicketsViewModel
import common.NavigationCallback

/**
 * Each NavigationCallback built here gets the same controller and its own integer from 1 to 25,
 * and no other callback in this class reuses that integer.
 */
class NavRouteContent(
    private val navController: NavHostController,
    private val routeIndex: Int
) {
    // Shows the screen of the route selected by routeIndex
    @Composable
    fun renderRoute(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indices 0 to 12 pick a screen directly; any other value, including negatives, falls to
        // the new-ticket screen in the else branch.
        when (routeIndex) {
            0 -> ChatScreen(
                navigateBack = NavigationCallback(navController, 2),
                vm = hiltViewModel<ChatViewModel>()
            )

            1 -> IncidentsScreen(
                navigateBack = NavigationCallback(navController, 3),
                navigateToNew = NavigationCallback(navController, 4),
                vm = hiltViewModel<IncidentsViewModel>()
            )

            2 -> {
                // getBackStackEntry throws if no "incidents" destination is on the back stack, so
                // this screen must be reached from the incidents screen.
                val entryIncidents = navController.getBackStackEntry("incidents")
                // Scoping the view model to the incidents entry gives this screen the same
                // IncidentsViewModel instance as route 1, so state changed here is seen by the
                // incidents screen.
                NewIncidentScreen(
                    navigateBack = NavigationCallback(navController, 5),
                    vm = hiltViewModel<IncidentsViewModel>(entryIncidents)
                )
            }

            3 -> ExpensesScreen(
                vm = hiltViewModel<ExpensesViewModel>(),
                navigateBack = NavigationCallback(navController, 6)
            )

            4 -> ServicesGalleryScreen(
                navigateBack = NavigationCallback(navController, 7),
                viewModel = hiltViewModel<ServicesGalleryViewModel>()
            )

            5 -> LoginScreen(
                navigateToHome = NavigationCallback(navController, 1)
            )

            6 -> {
                // The model is resolved once and used for the user name, the screen and the logout
                // action, so HomeScreen and LogoutAction share one instance scoped to this entry.
                val model = hiltViewModel<HomeViewModel>()
                HomeScreen(
                    userName = model.userName,
                    homeVM = model,
                    navigateToChat = NavigationCallback(navController, 8),
                    navigateToIncidents = NavigationCallback(navController, 9),
                    navigateToExpenses = NavigationCallback(navController, 10),
                    navigateToServices = NavigationCallback(navController, 11),
                    navigateToBilling = NavigationCallback(navController, 12),
                    navigateToTickets = NavigationCallback(navController, 13),
                    navigateToAnnouncements = NavigationCallback(navController, 14),
                    navigateToGallery = NavigationCallback(navController, 15),
                    navigateToDocuments = NavigationCallback(navController, 16),
                    logout = LogoutAction(18, model, navController)
                )
            }

            7 -> BillingScreen(
                navigateBack = NavigationCallback(navController, 17)
            )

            8 -> {
                // Routes 8, 9 and 10 all look up the "home" entry, so each requires home on the
                // back stack and shares its HomeViewModel rather than creating its own.
                val entryHome = navController.getBackStackEntry("home")
                AnnouncementsScreen(
                    navigateBack = NavigationCallback(navController, 18),
                    vm = hiltViewModel<HomeViewModel>(entryHome)
                )
            }

            9 -> {
                val entryHome = navController.getBackStackEntry("home")
                GalleryScreen(
                    navigateBack = NavigationCallback(navController, 19),
                    vm = hiltViewModel<HomeViewModel>(entryHome)
                )
            }

            10 -> {
                val entryHome = navController.getBackStackEntry("home")
                DocumentsScreen(
                    navigateBack = NavigationCallback(navController, 20),
                    vm = hiltViewModel<HomeViewModel>(entryHome)
                )
            }

            // Tickets gets callbacks 21 to 23, while the detail and new-ticket screens reuse its
            // view model through the "tickets" entry.
            11 -> TicketsScreen(
                navigateToNew = NavigationCallback(navController, 21),
                navigateToDetail = NavigationCallback(navController, 22),
                navigateBack = NavigationCallback(navController, 23),
                vm = hiltViewModel<TicketsViewModel>()
            )

            12 -> {
                // Throws unless a "tickets" entry is on the back stack; route 12 and the fallback
                // branch both share the TicketsViewModel of route 11.
                val entryTickets = navController.getBackStackEntry("tickets")
                TicketDetailScreen(
                    navigateBack = NavigationCallback(navController, 24),
                    vm = hiltViewModel<TicketsViewModel>(entryTickets)
                )
            }

            else -> {
                val entryTickets = navController.getBackStackEntry("tickets")
                NewTicketScreen(
                    navigateBack = NavigationCallback(navController, 25),
                    vm = hiltViewModel<TicketsViewModel>(entryTickets)
                )
            }
        }
    }
}
