/*
 * Opens each area fed by the mural and gallery data by tapping its entry on Home, then checks the
 * seeded items, the full-size photo view and the link that a download opens.
 */
package com.torsator.online

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MuralAreasTest : AppTest() {
    @Test
    fun announcementsListTheMural() {
        openArea("Avisos")
        waitForText("Manutenção da caixa d'água")
        assertTrue(hasText("Assembleia geral ordinária"))
    }

    @Test
    fun galleryPhotoOpensFullViewUntilClosed() {
        openArea("Galeria")
        waitForText("Festa junina")
        compose.onNodeWithText("Novo playground").performClick()
        // While the full view is open there are two nodes, the grid photo and the enlarged one;
        // after closing there is one, and the close button is gone.
        compose.onAllNodesWithContentDescription("Novo playground").assertCountEquals(2)
        compose.onNodeWithContentDescription("Fechar").performClick()
        compose.onAllNodesWithContentDescription("Novo playground").assertCountEquals(1)
        compose.onNodeWithContentDescription("Fechar").assertDoesNotExist()
    }

    @Test
    fun documentDownloadViewsItsUrl() {
        val scenario = openArea("Documentos")
        waitForText("Regimento interno")
        compose.onAllNodesWithText("Baixar")[0].performClick()
        // Compared against the stub's base URL, so the test holds on whatever free port the server
        // bound.
        assertEquals(server.baseUrl() + "files/regimento.pdf", viewedUrl(scenario))
    }

    @Test
    fun servicesGalleryShowsPhotoTitles() {
        openArea("Galeria de Serviços")
        waitForText("Pintura da fachada")
        assertTrue(hasText("Reforma do portão"))
    }
}
