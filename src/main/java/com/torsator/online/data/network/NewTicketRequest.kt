/*
 * Pairs a ticket type string with its message text as one immutable request value.
 */
package com.torsator.online.data.network

data class NewTicketRequest(val type: String, val message: String)
