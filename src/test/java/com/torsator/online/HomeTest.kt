/*
 * Tests Home's condominium name, its Novo badges, the return to login on an expired token and the
 * bearer header on API calls, all against the stub server. Several tests log in, close that
 * scenario and launch again, so the second start runs from the stored session instead of from the
 * login screen.
 */
package com.torsator.online

import androidx.compose.ui.test.hasText as textIs
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.navigation.SingletonComponentImpl
import com.torsator.online.data.local.TokenManager
import com.torsator.online.data.network.ApiService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class HomeTest : AppTest() {
    private val session get() = TokenManager(ApplicationProvider.getApplicationContext())

    /**
     * An entry counts as badged when a single merged node holds both its label and Novo.
     */
    private fun badged(entry: String) =
        compose.onAllNodes(textIs(entry) and textIs("Novo")).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun nameComesFromMuralAndIsCached() {
        launchLoggedIn().close()
        // Removing only the cached name makes the next start take it from the mural response, and
        // the last assert shows that it was stored again.
        session.prefs.edit().remove("condominium_name").commit()
        launch()
        waitForText("Residencial Jardim das Flores")
        assertEquals("Residencial Jardim das Flores", session.getCondominiumName())
    }

    @Test
    @Config(qualifiers = "h1000dp") // every Home entry on screen
    fun newAnnouncementBadgeShowsUntilOpened() {
        val scenario = launchLoggedIn()
        compose.waitUntil(10_000) { badged("Avisos") }
        compose.onNodeWithText("Avisos").performClick()
        waitForText("Assembleia geral ordinária")
        compose.onNodeWithContentDescription("Voltar").performClick()
        waitForText("Avisos")
        assertFalse(badged("Avisos"))

        // The seen id is kept: the next start's first poll lights Chat only.
        scenario.close()
        launch()
        compose.waitUntil(10_000) { badged("Chat com o Síndico") }
        assertFalse(badged("Avisos"))

        server.addAnnouncement("Poda das árvores", "Sábado pela manhã.")
        // Advances the main looper's clock by ten seconds, so a delayed poll posted there runs now
        // instead of after a real wait.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        compose.waitUntil(10_000) { badged("Avisos") }
    }

    /** A 401 from the mural turns Home Unauthorized: the session is dropped and login shown. */
    @Test
    fun expiredTokenReturnsToLogin() {
        launchLoggedIn().close()
        // Empties the stub's token set, so the saved token now gets a 401 on every API path.
        server.revokeTokens()
        launch()
        waitForText("Entrar")
        assertNull(session.getToken())
    }

    @Test
    fun bearerTokenGoesOnCallsOnceLoggedIn() {
        val component = ApplicationProvider.getApplicationContext<CondominioApp>().generatedComponent()
        // ApiService is taken from the app's singleton component, not built by the test.
        val api = (component as SingletonComponentImpl).apiServiceProvider.get() as ApiService
        // The same api object gets a 401 before login and a 200 after it, so the token is read
        // when each call is made, not fixed when the object was built.
        assertEquals(401, runBlocking { api.getMural() }.code())
        launchLoggedIn()
        assertEquals(200, runBlocking { api.getMural() }.code())
    }
}
