/*
 * Immutable incident record: id, title and description, plus severity, status and creation time
 * kept as plain strings.
 */
package com.torsator.online.data.network

data class IncidentData(val id: Int, val title: String, val description: String, val severity: String, val status: String, val created_at: String)
