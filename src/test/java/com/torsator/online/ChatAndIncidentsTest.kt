/*
 * Tests the chat and incident areas through the UI against the stub server, checking what the
 * screen shows and, through server.requestCount, which requests actually left the app. Each test
 * reaches its area with openArea and waits for a seeded item before acting, so no step runs
 * against a list that is still loading.
 */
package com.torsator.online

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ChatAndIncidentsTest : AppTest() {
    /**
     * hasClickAction narrows the match to a clickable node, because onNode fails when more than
     * one node carries the same text.
     */
    private val register get() = compose.onNode(withText("Registrar Ocorrência") and hasClickAction())

    @Test
    fun chatSendsIgnoresBlankAndClears() {
        openArea("Chat com o Síndico")
        waitForText("Bom dia! A piscina abre no feriado?")
        // Counted only after the history has loaded, so the GET that filled the screen is already
        // included and the later assert isolates what the two sends caused.
        val requests = server.requestCount("chat.php")
        compose.onNode(hasSetTextAction()).performTextInput("   ")
        compose.onNodeWithContentDescription("Enviar").performClick()
        // Replacement rather than input: if the blank send left the spaces in the field, input
        // would append to them.
        compose.onNode(hasSetTextAction()).performTextReplacement("Olá, síndico")
        compose.onNodeWithContentDescription("Enviar").performClick()
        waitForText("Olá, síndico")
        // one POST and the refresh after it: the blank text never went out
        assertEquals(requests + 2, server.requestCount("chat.php"))
        compose.onNodeWithContentDescription("Limpar Conversa").performClick()
        compose.waitUntil(10_000) { !hasText("Olá, síndico") }
        assertFalse(hasText("Bom dia! A piscina abre no feriado?"))
    }

    @Test
    fun newIncidentAppearsInList() {
        openArea("Ocorrências")
        waitForText("Vazamento na garagem")
        compose.onNodeWithContentDescription("Nova Ocorrência").performClick()
        compose.onNodeWithText("Título / Assunto").performTextInput("Lâmpada queimada")
        compose.onNodeWithText("Descrição detalhada do problema").performTextInput("No corredor do 2º andar.")
        register.performClick()
        compose.waitUntil(10_000) { hasText("Vazamento na garagem") && hasText("Lâmpada queimada") }
        assertFalse(hasText("Título / Assunto"))
    }

    @Test
    fun blankIncidentTitleIsRefusedOnTheForm() {
        openArea("Ocorrências")
        waitForText("Vazamento na garagem")
        compose.onNodeWithContentDescription("Nova Ocorrência").performClick()
        compose.onNodeWithText("Descrição detalhada do problema").performTextInput("Sem título.")
        // Taken just before the tap, so only a request caused by Register could raise the count.
        val requests = server.requestCount("ocorrencias.php")
        register.performClick()
        // still on the form, with the ViewModel's message and no request sent
        compose.waitUntil(10_000) { hasText("Título / Assunto") && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Título e descrição são obrigatórios.", ShadowToast.getTextOfLatestToast())
        assertEquals(requests, server.requestCount("ocorrencias.php"))
    }
}
