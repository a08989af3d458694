package com.torsator.online

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import condominio.stub.StubServer
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app as its host does: the stub server on 127.0.0.1, the base URL setting pointed at it,
 * MainActivity launched with CondominioApp from the manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Runs what the main looper still holds once the compose rule is done. Robolectric drops that
     * queue between tests, and a dropped callback of AndroidUiDispatcher.Main (one per JVM) would
     * stop state changes from reaching the screen in every later test.
     */
    @get:Rule(order = 0)
    val flushMainLooper = object : ExternalResource() {
        override fun after() = shadowOf(Looper.getMainLooper()).idle()
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("condominio.api.url", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

    fun logIn(email: String = "ana@residencial.test", password: String = "senha123") {
        compose.onNodeWithText("E-mail").performTextInput(email)
        compose.onNodeWithText("Senha").performTextInput(password)
        compose.onNodeWithText("Entrar").performClick()
    }

    /** Starts at login and logs the seeded resident in; returns once Home greets her. */
    fun launchLoggedIn(): ActivityScenario<MainActivity> = launch().also {
        logIn()
        waitForText("Olá, Ana Souza")
    }

    fun waitForText(text: String, substring: Boolean = false) {
        compose.waitUntil(10_000) { hasText(text, substring) }
    }

    fun hasText(text: String, substring: Boolean = false) =
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /** Logs in and opens an area by tapping its entry on Home, as the user does. */
    fun openArea(label: String): ActivityScenario<MainActivity> = launchLoggedIn().also {
        waitForText("Avisos")
        compose.onNode(hasScrollAction()).performScrollToNode(withText(label))
        compose.onNodeWithText(label).performClick()
    }

    /** Waits for the app to open a link (an ACTION_VIEW intent) and returns its URL. */
    fun viewedUrl(scenario: ActivityScenario<MainActivity>): String? {
        var intent: Intent? = null
        compose.waitUntil(10_000) {
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
            intent?.action == Intent.ACTION_VIEW
        }
        return intent!!.dataString
    }
}
