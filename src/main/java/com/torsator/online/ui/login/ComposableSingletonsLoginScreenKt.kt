package com.torsator.online.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsator.online.R

internal object `ComposableSingletons$LoginScreenKt` {
    /** Text content showing the e-mail field hint. */
    val emailLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.login_email_hint))
    }

    /** Text content showing the password field hint. */
    val passwordLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.login_password_hint))
    }
}
