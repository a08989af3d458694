/*
 * Runs as a Hilt-injected background worker that polls the server and posts local notifications.
 * doWork reads the stored token, calls checkNotifications with it, and passes each of the four
 * latest ids to notifyIfNew. notifyIfNew compares each id with the last one notified, which is
 * stored under its own key in TokenManager's prefs. It posts the notification under a fixed id for
 * that kind and then stores the new id, so each item is notified only once.
 */
package com.torsator.online.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.torsator.online.data.local.TokenManager
import com.torsator.online.data.network.ApiService
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Checks the server for news in the background and posts a notification for each kind whose
 * latest id is above the last one notified; those ids are remembered in the session's prefs.
 */
@HiltWorker
class NotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val apiService: ApiService,
    private val tokenManager: TokenManager
) : CoroutineWorker(context, params) {

    /**
     * Result.retry makes WorkManager run this work again later under its backoff policy;
     * Result.success ends this run.
     */
    override suspend fun doWork(): Result {
        // Without a session there is nothing to ask the server.
        val token = tokenManager.getToken() ?: return Result.success()
        return try {
            // The token is sent as a Bearer authorization value.
            val response = apiService.checkNotifications("Bearer $token")
            // A body without data is treated like an HTTP failure and retried.
            val data = response.body()?.data
            if (!response.isSuccessful || data == null) return Result.retry()
            // Notification ids 1 to 4 are fixed, one per kind, so a newer item of the same kind
            // replaces the earlier notification. A null title becomes empty text.
            notifyIfNew(1, "notified_announcement_id", data.latest_announcement_id, "Novo aviso", data.latest_announcement_title ?: "")
            // A null ticket type leaves only the prefix text.
            notifyIfNew(2, "notified_ticket_id", data.latest_ticket_id, "Atendimento", "Nova solicitação: ${data.latest_ticket_type ?: ""}")
            notifyIfNew(3, "notified_reply_id", data.latest_reply_id, "Atendimento", "Nova resposta em uma solicitação")
            notifyIfNew(4, "notified_chat_id", data.latest_chat_id, "Síndico Online", "Nova mensagem no chat")
            Result.success()
        } catch (e: Exception) {
            // Any exception asks for a retry. Ids already stored by earlier checks stay stored, so
            // the retry does not repeat those notifications.
            Result.retry()
        }
    }

    /**
     * Example: with 7 stored, a latest id of 9 notifies and stores 9, while 7 or 5 does nothing. A
     * missing key reads as 0, so the first positive id always notifies.
     */
    private fun notifyIfNew(notificationId: Int, key: String, latestId: Int?, title: String, text: String) {
        if (latestId == null || latestId <= tokenManager.prefs.getInt(key, 0)) return
        // The !! throws if the service is unavailable, and doWork's catch turns that into a retry.
        val manager = applicationContext.getSystemService(NotificationManager::class.java)!!
        // Runs before every notification. Creating a channel that already exists keeps it along
        // with the user's settings for it.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Avisos do condomínio", NotificationManager.IMPORTANCE_DEFAULT))
        // Auto-cancel removes the notification when it is tapped. No content intent is set, so a
        // tap opens nothing.
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(notificationId, notification)
        // Stored only after notify has run. apply writes to disk in the background.
        tokenManager.prefs.edit().putInt(key, latestId).apply()
    }

    private companion object {
        /**
         * The channel id shared by every notification from this worker.
         */
        const val CHANNEL_ID = "condominio_news"
    }
}
