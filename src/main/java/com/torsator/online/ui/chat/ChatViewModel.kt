/*
 * Polls the chat API every three seconds from creation until cleared and publishes the message
 * list through state. Send and clear requests run separately and report their outcome text through
 * actionState. Polling failures only replace Loading with an error, so a list already shown stays
 * after later failures.
 */
package com.torsator.online.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.ChatMessageRequest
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
class ChatViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    /**
     * Starts as Loading, and the first poll moves it to Success or Error. After that, only a
     * Success from polling or a cleared chat overwrites it.
     */
    private val _state = MutableStateFlow<ChatState>(ChatState.Loading)
    val state: StateFlow<ChatState> = _state.asStateFlow()

    /**
     * Null means no pending notice. Each send or clear outcome overwrites any text not yet reset.
     */
    private val _actionState = MutableStateFlow<String?>(null)
    val actionState: StateFlow<String?> = _actionState.asStateFlow()

    private var pollingJob: Job? = null

    init {
        startPolling()
    }

    private suspend fun fetchMessagesSilently() {
        try {
            val response = apiService.getChatMessages()
            // A 2xx response whose body status is not "success" counts as a failure. A null data
            // list becomes an empty Success.
            if (response.isSuccessful && response.body()?.status == "success") {
                val list = response.body()?.data ?: emptyList()
                _state.value = ChatState.Success(list)
            } else {
                // Later failures keep what is shown; for example, a dropped connection mid-polling
                // leaves the last Success.
                if (_state.value is ChatState.Loading) {
                    _state.value = ChatState.Error("Erro ao carregar chat")
                }
            }
        } catch (e: Exception) {
            if (_state.value is ChatState.Loading) {
                _state.value = ChatState.Error("Sem conexão com a internet")
            }
        }
    }

    fun startPolling() {
        // A second call while the loop runs does nothing. After stopPolling the job is inactive,
        // so a new loop starts.
        if (pollingJob?.isActive == true) return
        pollingJob = viewModelScope.launch {
            while (isActive) {
                fetchMessagesSilently()
                delay(3000) // short polling every 3 seconds
            }
        }
    }

    fun stopPolling() {
        pollingJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    fun sendMessage(message: String) {
        // Blank input such as "   " sends no request and sets no notice.
        if (message.isBlank()) return
        viewModelScope.launch {
            try {
                val resp = apiService.sendChatMessage(ChatMessageRequest(message))
                if (resp.isSuccessful && resp.body()?.status == "success") {
                    // The new message appears without waiting up to three seconds for the next
                    // poll.
                    fetchMessagesSilently() // refresh immediately
                } else {
                    // Uses the server's message when present, otherwise a fixed text.
                    _actionState.value = resp.body()?.message ?: "Erro ao enviar"
                }
            } catch (e: Exception) {
                _actionState.value = "Sem conexão para enviar"
            }
        }
    }

    fun clearChat() {
        viewModelScope.launch {
            try {
                val resp = apiService.clearChat()
                if (resp.isSuccessful && resp.body()?.status == "success") {
                    // Empties the list locally without re-fetching; the next poll reloads whatever
                    // the server returns.
                    _state.value = ChatState.Success(emptyList())
                    _actionState.value = "Conversa apagada com sucesso"
                } else {
                    _actionState.value = "Erro ao apagar conversa"
                }
            } catch (e: Exception) {
                _actionState.value = "Sem conexão para apagar"
            }
        }
    }

    fun resetActionState() {
        _actionState.value = null
    }
}
