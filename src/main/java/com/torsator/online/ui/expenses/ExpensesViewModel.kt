/*
 * Loads expenses from the injected API service and publishes them, a loading flag and an error
 * message as read-only state flows; nothing loads until fetchExpenses is called.
 */
package com.torsator.online.ui.expenses

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.ExpenseData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExpensesViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private val _expenses = MutableStateFlow<List<ExpenseData>>(emptyList())
    val expenses: StateFlow<List<ExpenseData>> = _expenses

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error

    /**
     * Each call launches a new coroutine; a failed load sets an error but keeps the previous
     * expense list.
     */
    fun fetchExpenses() {
        viewModelScope.launch {
            _isLoading.value = true
            _error.value = null
            try {
                val response = apiService.getExpenses()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A success status with null data yields an empty list, while any other status
                    // falls back to the server message or a default text.
                    if (body != null && body.status == "success") {
                        _expenses.value = body.data ?: emptyList()
                    } else {
                        _error.value = body?.message ?: "Erro desconhecido ao carregar despesas."
                    }
                } else {
                    _error.value = "Erro na comunica\u00e7\u00e3o com o servidor."
                }
            } catch (e: Exception) {
                _error.value = "Falha na conex\u00e3o: " + e.message
            } finally {
                _isLoading.value = false
            }
        }
    }
}
