/*
 * Holds the billing screen's state. fetchBillings loads the list into state. payBilling requests a
 * checkout URL for one billing and publishes either that URL or a payment error. clearCheckoutUrl
 * resets the URL to null and leaves the error as it is.
 */
package com.torsator.online.ui.billings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.network.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BillingViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private val _state = MutableStateFlow<BillingState>(BillingState.Loading)
    val state = _state.asStateFlow()

    /**
     * Null means no checkout link is pending; it is set only on a fully successful payBilling
     * response.
     */
    private val _checkoutUrl = MutableStateFlow<String?>(null)
    val checkoutUrl: StateFlow<String?> = _checkoutUrl

    private val _paymentError = MutableStateFlow<String?>(null)
    val paymentError: StateFlow<String?> = _paymentError

    /**
     * The first load starts as soon as the view model is created.
     */
    init {
        fetchBillings()
    }

    fun fetchBillings() {
        // Set before launching, so a retry shows Loading at once, even before the coroutine runs.
        _state.value = BillingState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.getBillings()
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs a body, a status of exactly "success" and non-null data;
                    // anything else is treated as a server-side error.
                    if (body != null && body.status == "success" && body.data != null) {
                        _state.value = BillingState.Success(body.data)
                    } else {
                        // Uses the server's message; falls back to fixed text when the body or its
                        // message is null.
                        _state.value = BillingState.Error(body?.message ?: "Erro ao carregar cobranças no aplicativo.")
                    }
                } else {
                    _state.value = BillingState.Error("Não foi possível conectar. Verifique a internet do telefone.")
                }
            } catch (e: Exception) {
                _state.value = BillingState.Error("Sem conexão com o servidor.")
            }
        }
    }

    fun payBilling(billingId: Int) {
        viewModelScope.launch {
            // Both outputs are cleared first, so an earlier URL or error is not left alongside the
            // new result.
            _paymentError.value = null
            _checkoutUrl.value = null
            try {
                val response = apiService.getCheckoutUrl(billingId)
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.status == "success" && body.data != null) {
                        _checkoutUrl.value = body.data.checkout_url
                    } else {
                        _paymentError.value = body?.message ?: "Erro ao gerar link de pagamento."
                    }
                } else {
                    _paymentError.value = "Erro na comunicação ao gerar pagamento."
                }
            } catch (e: Exception) {
                _paymentError.value = "Falha de conexão: ${e.message}"
            }
        }
    }

    /**
     * Only the URL is reset; paymentError keeps its last value until the next payBilling call.
     */
    fun clearCheckoutUrl() {
        _checkoutUrl.value = null
    }
}
