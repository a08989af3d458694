/*
 * Shows the condominium's expenses from ExpensesViewModel, with a full-screen viewer for receipt
 * photos. The fetch starts when the screen enters composition. The body then shows a spinner while
 * loading, the error text if one is set, or one card per expense. The local receiptUrl drives the
 * viewer: a receipt button sets it, and dismissing the dialog or tapping its close button sets it
 * back to null.
 */
package com.torsator.online.ui.expenses

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import java.util.Locale

/**
 * Prestação de contas: as despesas do condomínio com descrição, valor e data; quando a despesa tem
 * comprovante, "Ver Comprovante" abre a foto em tela cheia.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpensesScreen(
    vm: ExpensesViewModel,
    navigateBack: () -> Unit
) {
    val expenses by vm.expenses.collectAsState()
    val isLoading by vm.isLoading.collectAsState()
    val error by vm.error.collectAsState()
    // Held in composition rather than in the view model, so an open receipt is dropped when the
    // screen leaves composition.
    var receiptUrl by remember { mutableStateOf<String?>(null) }

    // The Unit key fetches on each entry into composition, not on recomposition, so returning to
    // this screen fetches again.
    LaunchedEffect(Unit) {
        vm.fetchExpenses()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonsExpensesScreenKt.titleText,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = ComposableSingletonsExpensesScreenKt.backIcon)
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentAlignment = Alignment.Center
        ) {
            // Copied into a local val so the non-null smart cast works; the delegated error
            // property can't be smart-cast.
            val message = error
            // Order matters here. Loading wins over an error, and the list shows only when neither
            // is set, even when it is empty.
            when {
                isLoading -> CircularProgressIndicator()
                message != null -> Text(message, modifier = Modifier.padding(16.dp))
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    items(expenses) { expense ->
                        Card(modifier = Modifier.fillMaxWidth()) {
                            Column(modifier = Modifier.padding(16.dp)) {
                                Text(expense.description, style = MaterialTheme.typography.titleMedium)
                                // pt-BR formatting uses a comma as decimal separator, so 89.9
                                // shows as "R$ 89,90".
                                Text(String.format(Locale("pt", "BR"), "R$ %.2f", expense.amount))
                                Text(expense.expense_date, style = MaterialTheme.typography.bodySmall)
                                // Only expenses with a receipt URL get the button; tapping it
                                // stores that URL and opens the viewer.
                                expense.receipt_photo_url?.let { url ->
                                    TextButton(
                                        onClick = { receiptUrl = url },
                                        content = ComposableSingletonsExpensesScreenKt.receiptButtonContent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // While receiptUrl is non-null the dialog stays shown. usePlatformDefaultWidth = false lets
    // the black box fill the screen width instead of the narrower default dialog width.
    receiptUrl?.let { url ->
        Dialog(
            onDismissRequest = { receiptUrl = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                // ContentScale.Fit shows the whole receipt without cropping, letterboxed on the
                // black background.
                AsyncImage(
                    model = url,
                    contentDescription = "Comprovante",
                    contentScale = ContentScale.Fit,
                    modifier = Modifier.fillMaxSize()
                )
                // Declared after the image inside the Box, so it is drawn on top of it in the
                // top-end corner.
                IconButton(
                    onClick = { receiptUrl = null },
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                    content = ComposableSingletonsExpensesScreenKt.closeIcon
                )
            }
        }
    }
}
