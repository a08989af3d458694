/*
 * Holds title, description and severity for a new incident; unlike IncidentData it has no id,
 * status or timestamp.
 */
package com.torsator.online.data.network

data class NewIncidentRequest(val title: String, val description: String, val severity: String)
