/*
 * Tests where the app starts with and without a saved session, login as the stub's seeded
 * resident, the wrong-password and blank-field refusals, and logout.
 */
package com.torsator.online

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.torsator.online.data.local.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StartAndLoginTest : AppTest() {
    @Test
    fun withoutSessionStartsAtLogin() {
        launch()
        compose.onNodeWithText("Entrar").assertExists()
        compose.onNodeWithText("E-mail").assertExists()
    }

    @Test
    fun savedSessionStartsAtHome() {
        // Logging in once and closing the scenario leaves the session saved, so the second launch
        // starts from it.
        launchLoggedIn().close()
        launch()
        waitForText("Residencial Jardim das Flores")
        assertFalse(hasText("Entrar"))
    }

    @Test
    fun seededResidentLogsIn() {
        launchLoggedIn()
        val tokenManager = TokenManager(ApplicationProvider.getApplicationContext())
        assertEquals("Ana Souza", tokenManager.getUserName())
        assertEquals("Residencial Jardim das Flores", tokenManager.getCondominiumName())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        launch()
        logIn(password = "errada")
        // The text is the stub's own error for a wrong password, shown as the server sent it.
        waitForText("E-mail ou senha inválidos.")
        compose.onNodeWithText("Entrar").assertExists()
    }

    @Test
    fun blankFieldIsRefusedWithoutRequest() {
        launch()
        logIn(password = "")
        // The stub would answer a blank password with its own different message; this text and the
        // zero count show the app refused before sending.
        waitForText("Preencha o e-mail e a senha.")
        assertEquals(0, server.requestCount("login.php"))
    }

    @Test
    fun logoutGoesToLoginAndBackDoesNotReturn() {
        val scenario = launchLoggedIn()
        compose.onNodeWithContentDescription("Sair").performClick()
        waitForText("Entrar")
        // Back after logout must not bring Home back, and the stored token must stay cleared.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertFalse(hasText("Olá, Ana Souza"))
        assertTrue(TokenManager(ApplicationProvider.getApplicationContext()).getToken() == null)
    }
}
