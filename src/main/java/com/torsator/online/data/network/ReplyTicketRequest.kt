/*
 * Bundles a ticket id and message text with an action string that defaults to "reply" when not
 * given.
 */
package com.torsator.online.data.network

data class ReplyTicketRequest(
    val action: String = "reply",
    val ticket_id: Int,
    val message: String
)
