/*
 * Expense from getExpenses, and its receipt_photo_url may be null.
 */
package com.torsator.online.data.network

data class ExpenseData(
    val id: Int,
    val description: String,
    val amount: Double,
    val expense_date: String,
    val receipt_photo_url: String?
)
