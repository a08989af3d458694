/*
 * Payload of getCheckoutUrl, holding the checkout address as a string.
 */
package com.torsator.online.data.network

data class CheckoutResponse(
    val checkout_url: String
)
