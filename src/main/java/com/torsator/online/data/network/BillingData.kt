/*
 * Billing entry from getBillings, and its pix_code may be null.
 */
package com.torsator.online.data.network

data class BillingData(
    val id: Int,
    val amount: Double,
    val due_date: String,
    val status: String,
    val pix_code: String?
)
