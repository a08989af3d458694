/*
 * Holds the latest announcement, ticket, reply and chat ids, plus the announcement title and
 * ticket type; every field is nullable, so callers must check each one before use.
 */
package com.torsator.online.data.network

data class NotificationData(val latest_announcement_id: Int?, val latest_announcement_title: String?, val latest_ticket_id: Int?, val latest_ticket_type: String?, val latest_reply_id: Int?, val latest_chat_id: Int?)
