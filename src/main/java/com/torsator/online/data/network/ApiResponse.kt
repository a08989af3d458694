/*
 * Generic envelope with a status string, an optional message and optional payload.
 */
package com.torsator.online.data.network

data class ApiResponse<T>(
    val status: String,
    val message: String?,
    val data: T?
)
