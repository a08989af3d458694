/*
 * Bundles a login result of token, user data and condominium name, where only the logo may be
 * null.
 */
package com.torsator.online.data.network

data class LoginData(val token: String, val user: UserData, val condominium_name: String, val condominium_logo: String?)
