package app.ui.callbacks

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/**
 * Asks for the notification permission; the launcher's callback enqueues the notification work
 * once it is granted.
 */
class PermissionLauncher(private val launcher: ActivityResultLauncher<String>) {
    fun launch() {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
