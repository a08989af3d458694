/*
 * Sealed set of billing screen states: still loading, loaded billings, or an error message.
 */
package com.torsator.online.ui.billings

import com.torsator.online.data.network.BillingData

sealed class BillingState {
    object Loading : BillingState()
    data class Success(val billings: List<BillingData>) : BillingState()
    data class Error(val message: String) : BillingState()
}
