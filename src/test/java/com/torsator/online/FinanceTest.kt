/*
 * Tests the expense report and billing areas against the stub server's seeded data, including a
 * billing paid outside the app.
 */
package com.torsator.online

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText as withText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FinanceTest : AppTest() {
    @Test
    fun receiptOnlyForExpenseThatHasOne() {
        openArea("Prestação de Contas")
        waitForText("Conserto do portão eletrônico")
        assertTrue(hasText("Material de limpeza"))
        // Of the listed expenses exactly one is expected to have a receipt button.
        compose.onAllNodesWithText("Ver Comprovante").assertCountEquals(1)
        compose.onNodeWithText("Ver Comprovante").performClick()
        compose.onNodeWithContentDescription("Comprovante").assertExists()
        compose.onNodeWithContentDescription("Fechar").performClick()
        compose.onNodeWithContentDescription("Comprovante").assertDoesNotExist()
    }

    @Test
    fun payOpensCheckoutAndPaidBillingShowsItsError() {
        val scenario = openArea("Faturas")
        // Waits on the start of the shown pix text, so the billing list has loaded before the
        // first tap.
        waitForText("PIX: 00020126", substring = true)
        compose.onAllNodesWithText("Pagar Fatura")[0].performClick()
        val checkout = viewedUrl(scenario)!!
        // The stub builds checkout_url as its base URL plus pagamento/ and the billing id, so this
        // also shows that the first pay button belongs to billing 1.
        assertEquals(server.baseUrl() + "pagamento/1", checkout)
        URL(checkout).readText() // paid in the browser; the list on screen still shows it open
        // The second tap asks checkout.php again; the stub now finds the billing paid and answers
        // with its already-paid error, which the screen is expected to show.
        compose.onAllNodesWithText("Pagar Fatura")[0].performClick()
        waitForText("Esta fatura já foi paga.")
        compose.onNode(hasScrollAction()).performScrollToNode(withText("Status: Pago"))
        // The paid billing's status must have no pay button beside it.
        compose.onNode(withText("Status: Pago") and hasAnySibling(withText("Pagar Fatura"))).assertDoesNotExist()
    }
}
