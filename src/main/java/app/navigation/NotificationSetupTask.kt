package app.navigation

import android.os.Build
import app.ui.callbacks.PermissionLauncher
import com.torsator.online.MainActivity
import java.util.concurrent.TimeUnit
import x3.v_2
import y3.g0_2

class NotificationSetupTask(
    private val permissionLauncher: PermissionLauncher,
    private val activity: MainActivity
) {
    suspend fun run() {
        // API 33 and later only launch the permission request. Earlier versions skip it and submit
        // a request built with minutes as its time unit.
        if (Build.VERSION.SDK_INT >= 33) {
            permissionLauncher.launch()
        } else {
            val unit = TimeUnit.MINUTES
            val request = v_2(unit).a()
            g0_2.K(activity).J(request)
        }
    }
}
