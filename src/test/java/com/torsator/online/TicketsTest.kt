/*
 * Drives the support ticket area against the stub's seeded tickets: opening a new ticket, replying
 * in a ticket's detail, deleting one, and a closed ticket's notice.
 */
package com.torsator.online

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertFalse
import org.junit.Test

class TicketsTest : AppTest() {
    /**
     * Text of the seeded ticket with no replies; waiting for it also shows the list has loaded.
     */
    private val bare = "Poderíamos instalar um bicicletário na garagem?"

    private fun openTickets() {
        openArea("Atendimento")
        waitForText(bare)
    }

    @Test
    fun newTicketAppearsInList() {
        openTickets()
        compose.onNodeWithContentDescription("Novo Chamado").performClick()
        compose.onNodeWithText("Descreva aqui...").performTextInput("Portão da garagem rangendo.")
        compose.onNodeWithText("Enviar").performClick()
        // The seeded ticket must still be listed beside the new one, and the form's title must be
        // gone.
        compose.waitUntil(10_000) { hasText(bare) && hasText("Portão da garagem rangendo.") }
        assertFalse(hasText("Nova Solicitação"))
    }

    @Test
    fun replyAppearsInDetail() {
        openTickets()
        compose.onNodeWithText("A lâmpada do corredor do 1º andar está queimada.").performClick()
        waitForText("A lâmpada nova já foi comprada.")
        compose.onNodeWithText("Nova mensagem...").performTextInput("Obrigada!")
        compose.onNodeWithContentDescription("Enviar").performClick()
        // the history reloads from the server; the new reply is below the fold
        val list = compose.onNode(hasScrollAction())
        // performScrollToNode throws until the reloaded history holds the reply, so runCatching
        // turns it into a condition that waitUntil can retry.
        compose.waitUntil(10_000) { runCatching { list.performScrollToNode(withText("Obrigada!")) }.isSuccess }
    }

    @Test
    fun deleteIconRemovesTicket() {
        openTickets()
        // The stub lists tickets by id, newest first, so the first Apagar belongs to the highest
        // seeded id, the bare ticket; the wait expects it gone and another ticket still listed.
        compose.onAllNodesWithContentDescription("Apagar")[0].performClick()
        compose.waitUntil(10_000) { !hasText(bare) && hasText("A lâmpada do corredor do 1º andar está queimada.") }
    }

    @Test
    fun closedTicketShowsNoticeInsteadOfReplyField() {
        openTickets()
        compose.onNodeWithText("Barulho excessivo no apartamento 202 depois das 22h.").performClick()
        waitForText("Esta solicitação foi resolvida e encerrada.")
        compose.onNodeWithText("Nova mensagem...").assertDoesNotExist()
    }
}
