/*
 * One entry of a TicketData replies list, carrying the sender_role string and creation time.
 */
package com.torsator.online.data.network

data class TicketReply(
    val id: Int,
    val sender_role: String,
    val message: String,
    val created_at: String
)
