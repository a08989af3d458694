package com.torsator.online.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The resident's session, kept in SharedPreferences. HomeViewModel also keeps its last-seen
 * notification ids in the same prefs.
 */
class TokenManager(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("condominio_session", Context.MODE_PRIVATE)

    fun saveSession(token: String, userName: String) {
        prefs.edit().putString("token", token).putString("user_name", userName).apply()
    }

    fun getToken(): String? = prefs.getString("token", null)

    fun getUserName(): String? = prefs.getString("user_name", null)

    fun saveCondominiumName(name: String) {
        prefs.edit().putString("condominium_name", name).apply()
    }

    fun getCondominiumName(): String? = prefs.getString("condominium_name", null)

    fun saveCondominiumLogo(logo: String) {
        prefs.edit().putString("condominium_logo", logo).apply()
    }

    fun getCondominiumLogo(): String? = prefs.getString("condominium_logo", null)

    /** Logout: drops the session and everything kept beside it. */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
