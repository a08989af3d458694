/*
 * Keeps the ticket screen's state in three StateFlows and fills them from ApiService calls run in
 * viewModelScope. The list flow goes to Loading and then to Success or Error through fetchTickets.
 * fetchTickets runs once at construction and again after each successful create, delete or reply.
 * A second flow carries one feedback message at a time for the UI, and resetCreateState clears it.
 * Each network call catches Exception and turns it into a message instead of letting it propagate.
 */
package com.torsator.online.ui.tickets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.NewTicketRequest
import com.torsator.online.data.network.ReplyTicketRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel do módulo de Atendimentos.
 * Busca a lista de chamados do morador, envia novos chamados e respostas ao servidor e apaga chamados.
 */
@HiltViewModel
class TicketsViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private val _state = MutableStateFlow<TicketsState>(TicketsState.Loading)
    val state: StateFlow<TicketsState> = _state.asStateFlow()

    /**
     * Create, delete and reply share this feedback message, and null means nothing to show. A
     * newer message replaces an older one, so only the latest one is kept.
     */
    private val _createState = MutableStateFlow<String?>(null)
    val createState: StateFlow<String?> = _createState.asStateFlow()

    /**
     * Only selectTicket writes this value. Deleting or refreshing tickets leaves it unchanged.
     */
    private val _selectedTicketId = MutableStateFlow<Int?>(null)
    val selectedTicketId: StateFlow<Int?> = _selectedTicketId.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is created, so the UI does not need to request the
     * first load.
     */
    init {
        fetchTickets()
    }

    /** Cria um novo chamado / atendimento */
    fun createTicket(type: String, message: String) {
        // Blank input, such as "" or "   ", is rejected before any request is made, and the reason
        // is posted to createState.
        if (message.isBlank()) {
            _createState.value = "A mensagem não pode ser vazia."
            return
        }
        viewModelScope.launch {
            try {
                val response = apiService.createTicket(NewTicketRequest(type, message))
                // Success needs both an HTTP 2xx response and a body status of "success". A 200
                // response whose status is anything else goes to the else branch and shows the
                // server's message.
                if (response.isSuccessful && response.body()?.status == "success") {
                    _createState.value = "Chamado enviado com sucesso!"
                    // Refresh tickets list
                    fetchTickets()
                } else {
                    _createState.value = response.body()?.message ?: "Erro ao enviar chamado."
                }
            } catch (e: Exception) {
                _createState.value = "Sem conexão para enviar o chamado do aplicativo."
            }
        }
    }

    /** Apaga um chamado existente */
    fun deleteTicket(id: Int) {
        viewModelScope.launch {
            try {
                val response = apiService.deleteTicket(id)
                if (response.isSuccessful && response.body()?.status == "success") {
                    fetchTickets()
                } else {
                    _createState.value = response.body()?.message ?: "Erro ao apagar atendimento."
                }
            } catch (e: Exception) {
                _createState.value = "Sem conexão para apagar o atendimento."
            }
        }
    }

    /** Recarrega a lista de chamados */
    fun fetchTickets() {
        // Loading is set before the coroutine starts, so the current list is replaced at once
        // instead of staying visible during the refresh.
        _state.value = TicketsState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.getTickets()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A "success" body whose data is null is still treated as an error. It shows
                    // the body's message or the fallback text.
                    if (body?.status == "success" && body.data != null) {
                        _state.value = TicketsState.Success(body.data)
                    } else {
                        _state.value = TicketsState.Error(
                            body?.message ?: "Erro ao carregar chamados."
                        )
                    }
                } else {
                    // A non-2xx response does not read the body and always shows this fixed text.
                    _state.value = TicketsState.Error("Não foi possível conectar ao servidor.")
                }
            } catch (e: Exception) {
                _state.value = TicketsState.Error("Sem conexão com a internet no telefone.")
            }
        }
    }

    /** Envia uma mensagem de resposta a um chamado existente */
    fun replyTicket(ticketId: Int, message: String) {
        // Unlike createTicket, a blank reply is dropped silently and no feedback message is
        // posted.
        if (message.isBlank()) return
        viewModelScope.launch {
            try {
                val response = apiService.replyTicket(
                    ReplyTicketRequest(ticket_id = ticketId, message = message)
                )
                if (response.isSuccessful && response.body()?.status == "success") {
                    // fetchTickets only launches its own coroutine, so the message below is set
                    // before the refreshed list arrives.
                    fetchTickets() // Atualiza a lista para exibir a nova mensagem enviada
                    _createState.value = "Resposta enviada!"
                } else {
                    _createState.value = response.body()?.message ?: "Erro ao responder."
                }
            } catch (e: Exception) {
                _createState.value = "Sem conexão para responder."
            }
        }
    }

    /**
     * Because StateFlow ignores a value equal to its current one, clearing to null lets the same
     * message text be emitted again later.
     */
    fun resetCreateState() {
        _createState.value = null
    }

    fun selectTicket(id: Int?) {
        _selectedTicketId.value = id
    }
}
