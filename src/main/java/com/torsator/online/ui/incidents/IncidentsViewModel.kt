/*
 * Loads the incident list from the API into a state flow and submits new incidents, reporting each
 * submission outcome as a message string. Loading starts on construction. A successful submission
 * triggers a reload, so the list flow passes back through Loading. The create message stays set
 * until resetCreateState clears it.
 */
package com.torsator.online.ui.incidents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.NewIncidentRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IncidentsViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private val _state = MutableStateFlow<IncidentsState>(IncidentsState.Loading)
    val state: StateFlow<IncidentsState> = _state.asStateFlow()

    /**
     * Null means no message is pending. Any non-null value is a validation error or a submission
     * result, whether success or failure.
     */
    private val _createState = MutableStateFlow<String?>(null)
    val createState: StateFlow<String?> = _createState.asStateFlow()

    init {
        fetchIncidents()
    }

    fun createIncident(title: String, description: String, severity: String) {
        // The blank checks reject empty and whitespace-only input before any network call;
        // severity is not checked.
        if (title.isBlank() || description.isBlank()) {
            _createState.value = "Título e descrição são obrigatórios."
            return
        }

        viewModelScope.launch {
            try {
                val request = NewIncidentRequest(
                    title,
                    description,
                    severity
                )

                val response = apiService.createIncident(request)

                // A 2xx response alone is not enough: the body's status field must also equal
                // "success".
                if (response.isSuccessful && response.body()?.status == "success") {
                    _createState.value = response.body()?.message ?: "Ocorrência registrada com sucesso!"
                    // Starts a separate refresh, which sets the list back to Loading before
                    // fetching.
                    fetchIncidents() // Recarrega a lista
                } else {
                    val errorMsg = response.body()?.message ?: "Erro ao registrar ocorrência."
                    _createState.value = errorMsg
                }
            } catch (e: Exception) {
                _createState.value = "Sem conexão para enviar a ocorrência."
            }
        }
    }

    fun fetchIncidents() {
        // Set synchronously before launching, so callers see Loading at once. Overlapping calls
        // each launch their own request, and the last to finish sets the state.
        _state.value = IncidentsState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.getIncidents()

                if (response.isSuccessful) {
                    // The data null check ensures the non-null assertions on the next line cannot
                    // throw.
                    if (response.body()?.status == "success" && response.body()?.data != null) {
                        val incidentsList = response.body()!!.data!!
                        _state.value = IncidentsState.Success(incidentsList)
                    } else {
                        val errorMsg = response.body()?.message ?: "Erro ao carregar ocorrências."
                        _state.value = IncidentsState.Error(errorMsg)
                    }
                } else {
                    _state.value = IncidentsState.Error("Não foi possível conectar ao servidor.")
                }
            } catch (e: Exception) {
                // Any exception from the call, not only a network failure, is shown as a
                // no-connection message.
                _state.value = IncidentsState.Error("Sem conexão com a internet.")
            }
        }
    }

    fun resetCreateState() {
        _createState.value = null
    }
}
