/*
 * Tests the notification permission request and NotificationWorker against the stub server. The
 * first test answers MainActivity's POST_NOTIFICATIONS request by hand and counts the scheduled
 * work; the second runs the worker directly and reads what NotificationManager posted.
 */
package com.torsator.online

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Notification
import android.app.NotificationManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.torsator.online.worker.NotificationWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class NotificationsTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<CondominioApp>()

    /**
     * WorkManager tags each request with its worker's class name, so this finds every
     * NotificationWorker request, periodic or not.
     */
    private fun scheduled() =
        WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()

    private fun answerPermission(scenario: ActivityScenario<MainActivity>, grant: Boolean) {
        // Lets the activity issue its permission request before the request is read.
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertArrayEquals(arrayOf(POST_NOTIFICATIONS), request.requestedPermissions)
            // Granting in the shadow before the callback means a later permission check sees the
            // grant, as it would on a device.
            if (grant) shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
            val result = if (grant) PERMISSION_GRANTED else PERMISSION_DENIED
            // The callback is invoked directly because Robolectric shows no dialog; a denial
            // passes PERMISSION_DENIED without granting anything.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        }
    }

    @Test
    fun grantedPermissionSchedulesWorkOnce() {
        // A test WorkManager built from the app's own configuration, so enqueued work is recorded
        // and can be queried at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        launch().use { answerPermission(it, grant = false) }
        assertTrue(scheduled().isEmpty())
        launch().use { answerPermission(it, grant = true) }
        assertEquals(1, scheduled().size)
        // The next start finds the permission granted and must not add a second periodic work.
        launch()
        compose.waitForIdle()
        assertEquals(1, scheduled().size)
    }

    @Test
    fun workerNotifiesNewAnnouncementOnce() {
        launchLoggedIn()
        val manager = app.getSystemService(NotificationManager::class.java)!!
        // Built with the app's worker factory so the worker gets its dependencies; doWork runs
        // inline and must return success on every run.
        fun runWorker() = assertEquals(ListenableWorker.Result.success(), runBlocking {
            TestListenableWorkerBuilder<NotificationWorker>(app)
                .setWorkerFactory(app.workManagerConfiguration.workerFactory).build().doWork()
        })
        runWorker()
        // The first run meets only the seeded data, and anything it posted is cleared, so the next
        // check sees only what the new announcement causes.
        manager.cancelAll()

        server.addAnnouncement("Poda das árvores", "Sábado pela manhã.")
        runWorker()
        val posted = shadowOf(manager).allNotifications.single().extras
        assertEquals("Novo aviso", posted.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Poda das árvores", posted.getCharSequence(Notification.EXTRA_TEXT).toString())
        manager.cancelAll()

        // A third run with no new announcement must post nothing, so the announcement already
        // notified is not notified again.
        runWorker()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
