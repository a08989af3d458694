/*
 * For every OkHttp request, adds a bearer Authorization header when TokenManager holds a token,
 * and otherwise forwards the request unchanged.
 */
package com.torsator.online.data.network

import com.torsator.online.data.local.TokenManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenManager: TokenManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        // The token is read on each request, so a saved or cleared token affects the next call.
        val token = tokenManager.getToken()
        if (token != null) {
            request.addHeader("Authorization", "Bearer $token")
        }
        return chain.proceed(request.build())
    }
}
