/*
 * Sets up notification polling: on Android 13 and later it only launches the permission request,
 * and on older versions it schedules NotificationWorker directly.
 */
package app.navigation

import android.os.Build
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.ui.callbacks.PermissionLauncher
import com.torsator.online.MainActivity
import com.torsator.online.worker.NotificationWorker
import java.util.concurrent.TimeUnit

class NotificationSetupTask(
    private val permissionLauncher: PermissionLauncher,
    private val activity: MainActivity
) {
    suspend fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch()
        } else {
            // Fifteen minutes is the shortest repeat interval WorkManager allows for periodic
            // work.
            val request = PeriodicWorkRequestBuilder<NotificationWorker>(15, TimeUnit.MINUTES).build()
            WorkManager.getInstance(activity).enqueue(request)
        }
    }
}
