package com.torsator.online.ui.tickets

import com.torsator.online.data.network.TicketData

/**
 * Loading is also the initial state and comes back on every reload. Error carries a message ready
 * to show to the user.
 */
sealed class TicketsState {
    object Loading : TicketsState()
    data class Success(val tickets: List<TicketData>) : TicketsState()
    data class Error(val message: String) : TicketsState()
}
