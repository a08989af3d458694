/*
 * Performs the login: it checks the fields, calls the login endpoint, saves the session and
 * condominium details through TokenManager, and reports each step on a LoginState flow that starts
 * at Idle. Every attempt ends in Success or in an Error carrying either a fixed message or one
 * supplied by the server.
 */
package com.torsator.online.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsator.online.data.local.TokenManager
import com.torsator.online.data.network.ApiService
import com.torsator.online.data.network.LoginRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val apiService: ApiService,
    private val tokenManager: TokenManager
) : ViewModel() {

    private val _state = MutableStateFlow<LoginState>(LoginState.Idle)
    val state: StateFlow<LoginState> = _state.asStateFlow()

    fun login(email: String, password: String) {
        // Blank fields fail here without a network call.
        if (email.isBlank() || password.isBlank()) {
            _state.value = LoginState.Error("Preencha o e-mail e a senha.")
            return
        }

        // Set before the coroutine starts, so the screen disables the button right away.
        _state.value = LoginState.Loading
        viewModelScope.launch {
            try {
                val response = apiService.login(LoginRequest(email, password))
                if (response.isSuccessful) {
                    val body = response.body()
                    val data = body?.data
                    // An HTTP success is not enough: the body must also report "success" and carry
                    // data. Otherwise the server's message, if any, is shown.
                    if (body?.status == "success" && data != null) {
                        // All saves happen before Success is published, so the screen navigates
                        // home only after the session is stored. A null logo skips
                        // saveCondominiumLogo.
                        tokenManager.saveSession(data.token, data.user.name)
                        tokenManager.saveCondominiumName(data.condominium_name)
                        data.condominium_logo?.let { tokenManager.saveCondominiumLogo(it) }
                        _state.value = LoginState.Success
                    } else {
                        _state.value = LoginState.Error(body?.message ?: "E-mail ou senha inválidos.")
                    }
                } else {
                    // Every HTTP error status gets the same connection message, whatever its code.
                    _state.value = LoginState.Error("Não foi possível conectar ao servidor.")
                }
            } catch (e: Exception) {
                // Any exception thrown by the call or by the saves, not only a network failure,
                // ends with this message.
                _state.value = LoginState.Error("Sem conexão com a internet.")
            }
        }
    }
}
