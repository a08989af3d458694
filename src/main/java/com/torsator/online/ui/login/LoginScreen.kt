/*
 * Shows the login form and drives it from LoginViewModel's state. The button sends the typed
 * e-mail and password to login. Loading disables the button and swaps its text for a spinner,
 * Error shows the message below it, and Success triggers navigation home from an effect. The typed
 * fields live only in this composable; the view model sees them only when the button is pressed.
 */
package com.torsator.online.ui.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsator.online.R

/**
 * Login form: e-mail and password, the "Entrar" button and the error of the last attempt. Goes
 * home once the session is saved. Every composable lambda here captures state: a captureless one
 * would make the compiler generate its own `ComposableSingletons$LoginScreenKt`, which clashes with
 * the hand-written one.
 */
@Composable
fun LoginScreen(
    navigateToHome: () -> Unit,
    vm: LoginViewModel = hiltViewModel()
) {
    val state by vm.state.collectAsState()
    // Plain remember is used, so the typed e-mail and password are lost when the activity is
    // recreated.
    var email by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }

    LaunchedEffect(state) {
        // Keyed on state, so navigateToHome is called once each time Success arrives rather than
        // on every recomposition.
        if (state is LoginState.Success) navigateToHome()
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.app_name),
                style = MaterialTheme.typography.headlineMedium
            )
            // KeyboardType.Email only changes the keyboard layout. The text itself is not checked
            // here, and the view model rejects only blank values.
            OutlinedTextField(
                value = email,
                onValueChange = { email = it },
                label = `ComposableSingletons$LoginScreenKt`.emailLabel,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            // PasswordVisualTransformation masks the characters on screen; the password value
            // itself stays plain text.
            OutlinedTextField(
                value = password,
                onValueChange = { password = it },
                label = `ComposableSingletons$LoginScreenKt`.passwordLabel,
                singleLine = true,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                modifier = Modifier.fillMaxWidth()
            )
            // Disabling the button while loading stops a second login call from starting before
            // the first one ends.
            Button(
                onClick = { vm.login(email, password) },
                enabled = state !is LoginState.Loading,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (state is LoginState.Loading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp))
                } else {
                    Text("Entrar")
                }
            }
            (state as? LoginState.Error)?.let {
                // The error stays visible until the state changes, which happens at the next press
                // of the button.
                Text(it.message, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
