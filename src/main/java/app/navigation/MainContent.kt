/*
 * Hosts the app's Compose UI. On first composition it starts the notification setup, and a granted
 * permission enqueues one unique periodic NotificationWorker. It then builds a NavHost with one
 * destination per entry in routes. Each destination renders through NavRouteContent with its
 * index, so the order of routes decides which screen each name shows.
 */
package app.navigation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.ui.callbacks.PermissionLauncher
import com.torsator.online.MainActivity
import com.torsator.online.data.local.TokenManager
import com.torsator.online.worker.NotificationWorker
import java.util.concurrent.TimeUnit

/**
 * Route names by NavRouteContent index; the last one is its "else" branch (NewTicketScreen).
 */
val routes = listOf(
    "chat", "incidents", "new_incident", "expenses", "services_gallery", "login", "home",
    "billing", "announcements", "gallery", "documents", "tickets", "ticket_detail", "new_ticket"
)

/**
 * The app's theme and navigation. It starts at home when a session is saved, else at login, and
 * sets up the background notifications once.
 */
@Composable
fun MainContent(tokenManager: TokenManager) {
    val activity = LocalContext.current as MainActivity
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // 15 minutes is WorkManager's smallest periodic interval; shorter intervals are raised
            // to it.
            val request = PeriodicWorkRequestBuilder<NotificationWorker>(15, TimeUnit.MINUTES).build()
            // KEEP under the unique name "notifications" leaves an already enqueued request in
            // place. Granting again on a later launch therefore doesn't restart or duplicate the
            // schedule.
            WorkManager.getInstance(activity)
                .enqueueUniquePeriodicWork("notifications", ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
    // Keyed on launcher, so the wrapper is rebuilt only when a different launcher instance comes
    // back.
    val permissionLauncher = remember(launcher) { PermissionLauncher(launcher) }
    // The Unit key runs the setup once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        NotificationSetupTask(permissionLauncher, activity).run()
    }
    MaterialTheme {
        val navController = rememberNavController()
        // Any non-null saved token opens home first; a null token opens login.
        val start = if (tokenManager.getToken() != null) "home" else "login"
        NavHost(navController = navController, startDestination = start) {
            // The index is what NavRouteContent uses to choose the screen, so moving a name within
            // routes changes what that route renders.
            routes.forEachIndexed { index, route ->
                composable(route) { entry ->
                    NavRouteContent(navController, index).renderRoute(this, entry)
                }
            }
        }
    }
}
