/*
 * Ticket record whose response may be null and whose replies list is null unless passed to the
 * constructor.
 */
package com.torsator.online.data.network

data class TicketData(
    val id: Int,
    val type: String,
    val message: String,
    val status: String,
    val response: String?,
    val created_at: String,
    val replies: List<TicketReply>? = null
)
