package com.torsator.online.ui.login

/**
 * Idle until the first attempt; Success means the session is saved and the app can go home.
 */
sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    object Success : LoginState()
    data class Error(val message: String) : LoginState()
}
