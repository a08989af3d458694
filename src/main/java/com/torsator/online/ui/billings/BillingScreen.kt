/*
 * Lists the resident's billings from BillingViewModel as a loading spinner, an error message or
 * one card per billing. Unpaid billings can be paid from their card. Paying calls payBilling; when
 * the view model publishes a checkout URL, an effect opens it in an outside app and then clears
 * it. A payment error shows as red text above the list. The view model comes from Hilt unless the
 * caller passes one.
 */
package com.torsator.online.ui.billings

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Locale

/**
 * Cobranças do morador com valor, vencimento, status e código PIX; uma cobrança em aberto tem o
 * botão de pagamento, que abre o link de checkout no navegador.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillingScreen(
    navigateBack: () -> Unit,
    vm: BillingViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val state by vm.state.collectAsState()
    // checkoutUrl acts as a one-shot signal. It is cleared after use so the same page isn't opened
    // again on recomposition.
    val checkoutUrl by vm.checkoutUrl.collectAsState()
    val paymentError by vm.paymentError.collectAsState()

    // Keyed on the URL, so the effect reruns each time it changes. After clearing, it reruns with
    // null and returns at once.
    LaunchedEffect(checkoutUrl) {
        val url = checkoutUrl ?: return@LaunchedEffect
        // ACTION_VIEW lets the system pick an app that can show the link. If no installed app can
        // handle it, startActivity throws ActivityNotFoundException.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        // Clearing resets the key to null, so a later payment that returns the same URL still
        // changes the key and opens again.
        vm.clearCheckoutUrl()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = BillingTitle,
                navigationIcon = {
                    IconButton(onClick = navigateBack, content = BillingBackButton)
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Drawn above the Box, so the payment error stays visible whether the list is loading,
            // failed or loaded.
            paymentError?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(16.dp)
                )
            }
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Binding state to s lets the smart cast reach the Error and Success fields, which
                // a delegated property can't be smart-cast for.
                when (val s = state) {
                    is BillingState.Loading -> CircularProgressIndicator()
                    is BillingState.Error -> Text(s.message, modifier = Modifier.padding(16.dp))
                    is BillingState.Success -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(s.billings) { billing ->
                            Card(modifier = Modifier.fillMaxWidth()) {
                                Column(modifier = Modifier.padding(16.dp)) {
                                    // The pt-BR locale uses a comma as decimal separator, so
                                    // 1234.5 shows as "R$ 1234,50". %.2f adds no thousands
                                    // grouping.
                                    Text(
                                        String.format(Locale("pt", "BR"), "R$ %.2f", billing.amount),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                    Text("Vencimento: ${billing.due_date}")
                                    Text("Status: ${billing.status}")
                                    // Only billings that carry a PIX code show one.
                                    // SelectionContainer lets the resident select and copy it.
                                    billing.pix_code?.let { code ->
                                        SelectionContainer {
                                            Text("PIX: $code", style = MaterialTheme.typography.bodySmall)
                                        }
                                    }
                                    // Any status other than exactly "Pago" counts as open and gets
                                    // the pay button. The comparison is case-sensitive, so "pago"
                                    // would still show it.
                                    if (billing.status != "Pago") {
                                        Button(
                                            onClick = { vm.payBilling(billing.id) },
                                            content = PayBillingButtonText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
