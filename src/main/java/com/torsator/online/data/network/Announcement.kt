/*
 * Announcement record whose created_at stays an unparsed string from the server.
 */
package com.torsator.online.data.network

data class Announcement(
    val id: Int,
    val title: String,
    val content: String,
    val created_at: String
)
