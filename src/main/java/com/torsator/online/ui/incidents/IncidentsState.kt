/*
 * Models the incident list's load status: loading, a fetched list, or a user-facing error message.
 */
package com.torsator.online.ui.incidents

import com.torsator.online.data.network.IncidentData

sealed class IncidentsState {
    object Loading : IncidentsState()
    data class Success(val incidents: List<IncidentData>) : IncidentsState()
    data class Error(val message: String) : IncidentsState()
}
