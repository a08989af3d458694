/*
 * Carries an email and password pair as one immutable value for a login request.
 */
package com.torsator.online.data.network

data class LoginRequest(val email: String, val password: String)
