/*
 * Runs the home screen: it loads the mural into a HomeState and polls a notification endpoint
 * every ten seconds to set badge flags for announcements, tickets and chat. Each poll keeps the
 * newest ids from the server in memory and compares them with last-seen ids stored in the token
 * manager's preferences. A badge is on when the server id is larger. The mark-as-read methods
 * clear a badge and save the in-memory ids as last seen.
 */
package com.torsator.online.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.local.TokenManager
import com.torsator.online.data.network.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val apiService: ApiService,
    val tokenManager: TokenManager
) : ViewModel() {

    /**
     * Read once at construction and not a flow, so later changes to the stored name are not
     * reflected here.
     */
    val userName = tokenManager.getUserName()
    
    /**
     * Seeded from the stored value so the screen has a name before fetchMural returns; a
     * successful fetch that carries a name replaces it.
     */
    private val _condominiumName = MutableStateFlow(tokenManager.getCondominiumName())
    val condominiumName: StateFlow<String?> = _condominiumName.asStateFlow()
    
    private val _condominiumLogo = MutableStateFlow(tokenManager.getCondominiumLogo())
    val condominiumLogo: StateFlow<String?> = _condominiumLogo.asStateFlow()

    private val _hasNewAnnouncement = MutableStateFlow(false)
    val hasNewAnnouncement: StateFlow<Boolean> = _hasNewAnnouncement.asStateFlow()

    private val _hasNewTicket = MutableStateFlow(false)
    val hasNewTicket: StateFlow<Boolean> = _hasNewTicket.asStateFlow()

    private val _hasNewChat = MutableStateFlow(false)
    val hasNewChat: StateFlow<Boolean> = _hasNewChat.asStateFlow()

    /**
     * Newest ids from the last successful poll. A value of 0 means no poll has succeeded yet or
     * the server sent null, and the mark methods do not write 0.
     */
    private var fetchedAnnouncementId = 0
    private var fetchedTicketId = 0
    private var fetchedReplyId = 0
    private var fetchedChatId = 0
    
    private var pollingJob: Job? = null

    /**
     * Launches its own coroutine and returns at once. With no token, a failed response or a null
     * body, the flags keep their previous values, and exceptions are swallowed.
     */
    private fun checkBadges() {
        viewModelScope.launch {
            try {
                val token = tokenManager.getToken() ?: return@launch
                val response = apiService.checkNotifications("Bearer $token")
                if (response.isSuccessful) {
                    response.body()?.data?.let { data ->
                        fetchedAnnouncementId = data.latest_announcement_id ?: 0
                        fetchedTicketId = data.latest_ticket_id ?: 0
                        fetchedReplyId = data.latest_reply_id ?: 0
                        fetchedChatId = data.latest_chat_id ?: 0

                        val lastSeenAnnouncement = tokenManager.prefs.getInt("latest_announcement_id", 0)
                        val lastSeenTicket = tokenManager.prefs.getInt("latest_ticket_id", 0)
                        val lastSeenReply = tokenManager.prefs.getInt("latest_reply_id", 0)
                        val lastSeenChat = tokenManager.prefs.getInt("latest_chat_id", 0)

                        // A null id becomes 0, which never exceeds a stored value, because only
                        // positive ids are ever written.
                        _hasNewAnnouncement.value = fetchedAnnouncementId > lastSeenAnnouncement
                        // Either a newer ticket or a newer reply turns the badge on: with ticket 5
                        // against seen 5 and reply 12 against seen 9, the result is true.
                        _hasNewTicket.value = fetchedTicketId > lastSeenTicket || fetchedReplyId > lastSeenReply
                        _hasNewChat.value = fetchedChatId > lastSeenChat
                    }
                }
            } catch (e: Exception) {
                // Silently fail polling
            }
        }
    }

    /**
     * Cancelling the old job keeps a single loop running. Because checkBadges launches separately,
     * the 10-second delay counts from when the request starts, not from when it finishes, so a
     * slow request can overlap the next one.
     */
    private fun startPollingBadges() {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            while (isActive) {
                checkBadges()
                delay(10000)
            }
        }
    }

    private val _homeState = MutableStateFlow<HomeState>(HomeState.Loading)
    val homeState: StateFlow<HomeState> = _homeState.asStateFlow()

    /**
     * _homeState is declared above this block so that it is already initialised when fetchMural
     * assigns to it.
     */
    init {
        fetchMural()
        startPollingBadges()
    }

    /**
     * Success needs HTTP success, status "success" and non-null data. Otherwise, HTTP 401 or 403
     * gives Unauthorized and everything else gives Error.
     */
    fun fetchMural() {
        _homeState.value = HomeState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.getMural()
                if (response.isSuccessful) {
                    val body = response.body()
                    val data = body?.data
                    if (body?.status == "success" && data != null) {
                        // A null name or logo leaves the current value in place.
                        data.condominium_name?.let { name ->
                            _condominiumName.value = name
                            tokenManager.saveCondominiumName(name)
                        }
                        data.condominium_logo?.let { logo ->
                            _condominiumLogo.value = logo
                            tokenManager.saveCondominiumLogo(logo)
                        }
                        _homeState.value = HomeState.Success(data)
                    } else {
                        _homeState.value = HomeState.Error(
                            body?.message ?: "Erro ao carregar o mural do aplicativo."
                        )
                    }
                } else {
                    if (response.code() == 401 || response.code() == 403) {
                        _homeState.value = HomeState.Unauthorized
                    } else {
                        _homeState.value = HomeState.Error(
                            "Não foi possível conectar ao servidor. Verifique a internet do seu telefone."
                        )
                    }
                }
            } catch (e: Exception) {
                _homeState.value = HomeState.Error("Sem conexão. Tente novamente mais tarde.")
            }
        }
    }

    fun markAnnouncementsAsRead() {
        _hasNewAnnouncement.value = false
        // Before any poll succeeds, this only clears the flag, so the next poll can turn it back
        // on.
        if (fetchedAnnouncementId > 0) {
            tokenManager.prefs.edit().putInt("latest_announcement_id", fetchedAnnouncementId).apply()
        }
    }

    fun markChatAsRead() {
        _hasNewChat.value = false
        if (fetchedChatId > 0) {
            tokenManager.prefs.edit().putInt("latest_chat_id", fetchedChatId).apply()
        }
    }

    fun markTicketsAsRead() {
        _hasNewTicket.value = false
        // Both ticket keys go through one editor, and each is written only when it is positive.
        tokenManager.prefs.edit().apply {
            if (fetchedTicketId > 0) putInt("latest_ticket_id", fetchedTicketId)
            if (fetchedReplyId > 0) putInt("latest_reply_id", fetchedReplyId)
            apply()
        }
    }
}
