package com.torsator.online.ui.login

import util.functions.e_2
import com.torsator.online.R
import f0.e4_2
import h0.n_2
import h0.r_2
import h0.t_2
import p0.d_2

internal object `ComposableSingletons$LoginScreenKt` {
    /** Text content showing the e-mail field hint. */
    val lambda_1: e_2 = d_2(false, 459445858) { composer: n_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        val skip = if ((changed and 0xb) == 2) {
            // Only bits 0, 1 and 3 of changed are tested, so a value of 2 or 6 reaches this cast
            // but 3 or 10 does not. The cast throws ClassCastException for any other composer
            // type.
            val composerImpl = composer as r_2
            if (composerImpl.B()) {
                composerImpl.P()
                true
            } else {
                false
            }
        } else {
            false
        }
        // Skip is true only when both the mask test and B() succeed, so the text is emitted in
        // every other case.
        if (!skip) {
            e4_2.b(
                t_2.a1(R.string.login_email_hint, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }

    /** Text content showing the password field hint. */
    val lambda_2: e_2 = d_2(false, -1223498791) { composer: n_2, changed: Int ->
        // Skip when nothing changed and the composer allows skipping.
        val skip = if ((changed and 0xb) == 2) {
            val composerImpl = composer as r_2
            if (composerImpl.B()) {
                composerImpl.P()
                true
            } else {
                false
            }
        } else {
            false
        }
        if (!skip) {
            // This matches lambda_1 except for the string resource and the key passed to d_2.
            e4_2.b(
                t_2.a1(R.string.login_password_hint, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
